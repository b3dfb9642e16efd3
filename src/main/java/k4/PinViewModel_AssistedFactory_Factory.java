/*
 * Dagger's factory for PinViewModel_AssistedFactory: create stores the API service and KsPrefs
 * providers, and get passes them to newInstance, which calls the assisted factory's
 * package-private constructor. Each get returns a new assisted factory over the same two
 * providers.
 */
package k4;

import com.cioccarellia.ksprefs.KsPrefs;

import dagger.internal.Factory;

import eu.lorvetro.mportal.api.MPortalApiService;

import javax.inject.Provider;

public final class PinViewModel_AssistedFactory_Factory implements Factory<PinViewModel_AssistedFactory> {
  private final Provider<MPortalApiService> apiServiceProvider;

  private final Provider<KsPrefs> sharedPreferencesProvider;

  public PinViewModel_AssistedFactory_Factory(Provider<MPortalApiService> apiServiceProvider,
      Provider<KsPrefs> sharedPreferencesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PinViewModel_AssistedFactory get() {
    // The providers themselves are passed, so neither the service nor the preferences store is
    // fetched until a view model is created.
    return newInstance(apiServiceProvider, sharedPreferencesProvider);
  }

  public static PinViewModel_AssistedFactory_Factory create(
      Provider<MPortalApiService> apiServiceProvider, Provider<KsPrefs> sharedPreferencesProvider) {
    return new PinViewModel_AssistedFactory_Factory(apiServiceProvider, sharedPreferencesProvider);
  }

  public static PinViewModel_AssistedFactory newInstance(
      Provider<MPortalApiService> apiService, Provider<KsPrefs> sharedPreferences) {
    return new PinViewModel_AssistedFactory(apiService, sharedPreferences);
  }
}
