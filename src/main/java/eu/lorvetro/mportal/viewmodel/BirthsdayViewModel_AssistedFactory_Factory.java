/*
 * A Dagger Factory that produces the Birthsday assisted factory; it only stores the two providers
 * and forwards them unchanged.
 */
package eu.lorvetro.mportal.viewmodel;

import com.cioccarellia.ksprefs.KsPrefs;

import dagger.internal.Factory;

import eu.lorvetro.mportal.api.MPortalApiService;

import javax.inject.Provider;

public final class BirthsdayViewModel_AssistedFactory_Factory implements Factory<BirthsdayViewModel_AssistedFactory> {
  private final Provider<MPortalApiService> apiServiceProvider;

  private final Provider<KsPrefs> sharedPreferencesProvider;

  public BirthsdayViewModel_AssistedFactory_Factory(Provider<MPortalApiService> apiServiceProvider,
      Provider<KsPrefs> sharedPreferencesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public BirthsdayViewModel_AssistedFactory get() {
    // Returns a new assisted factory on every call. The providers themselves are passed on, so no
    // API service or preferences object is fetched at this point.
    return newInstance(apiServiceProvider, sharedPreferencesProvider);
  }

  /**
   * Static entry point that wraps the given providers in this Factory.
   */
  public static BirthsdayViewModel_AssistedFactory_Factory create(
      Provider<MPortalApiService> apiServiceProvider, Provider<KsPrefs> sharedPreferencesProvider) {
    return new BirthsdayViewModel_AssistedFactory_Factory(apiServiceProvider, sharedPreferencesProvider);
  }

  /**
   * Builds the assisted factory directly from the providers, without needing a Factory object.
   */
  public static BirthsdayViewModel_AssistedFactory newInstance(
      Provider<MPortalApiService> apiService, Provider<KsPrefs> sharedPreferences) {
    return new BirthsdayViewModel_AssistedFactory(apiService, sharedPreferences);
  }
}
