/*
 * Dagger factory for SetPinViewModel_AssistedFactory. It holds the service and preferences
 * providers and passes those providers, not their values, into each assisted factory it creates,
 * so no dependency is resolved until a SetPinViewModel is built.
 */
package eu.lorvetro.mportal.viewmodel;

import com.cioccarellia.ksprefs.KsPrefs;

import dagger.internal.Factory;

import eu.lorvetro.mportal.api.MPortalApiService;

import javax.inject.Provider;

public final class SetPinViewModel_AssistedFactory_Factory implements Factory<SetPinViewModel_AssistedFactory> {
  private final Provider<MPortalApiService> apiServiceProvider;

  private final Provider<KsPrefs> sharedPreferencesProvider;

  public SetPinViewModel_AssistedFactory_Factory(Provider<MPortalApiService> apiServiceProvider,
      Provider<KsPrefs> sharedPreferencesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SetPinViewModel_AssistedFactory get() {
    // Every get returns a new assisted factory; nothing is cached.
    return newInstance(apiServiceProvider, sharedPreferencesProvider);
  }

  public static SetPinViewModel_AssistedFactory_Factory create(
      Provider<MPortalApiService> apiServiceProvider,
      Provider<KsPrefs> sharedPreferencesProvider) {
    return new SetPinViewModel_AssistedFactory_Factory(apiServiceProvider, sharedPreferencesProvider);
  }

  /**
   * Static, so the assisted factory can be built straight from the two providers without an
   * instance of this Factory.
   */
  public static SetPinViewModel_AssistedFactory newInstance(
      Provider<MPortalApiService> apiService, Provider<KsPrefs> sharedPreferences) {
    return new SetPinViewModel_AssistedFactory(apiService, sharedPreferences);
  }
}
