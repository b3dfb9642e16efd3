/*
 * Produces an MPortalApiService by passing a KsPrefs and an MPortalSyncApiService, both drawn from
 * providers, to the ApiService module's provideApiService. get() resolves both inputs, then goes
 * through the static provideApiService, which rejects a null result. This means the sync service
 * must be obtainable before an API service can be built here.
 */
package eu.lorvetro.mportal.api;

import com.cioccarellia.ksprefs.KsPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiService_ProvideApiServiceFactory implements Factory<MPortalApiService> {
  private final ApiService module;

  private final Provider<KsPrefs> sharedPreferencesProvider;

  private final Provider<MPortalSyncApiService> syncApiServiceProvider;

  public ApiService_ProvideApiServiceFactory(ApiService module,
      Provider<KsPrefs> sharedPreferencesProvider,
      Provider<MPortalSyncApiService> syncApiServiceProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.syncApiServiceProvider = syncApiServiceProvider;
  }

  @Override
  public MPortalApiService get() {
    // Both providers are queried on every get() and nothing is cached in this class, so each call
    // invokes the module method again.
    return provideApiService(module, sharedPreferencesProvider.get(), syncApiServiceProvider.get());
  }

  public static ApiService_ProvideApiServiceFactory create(ApiService module,
      Provider<KsPrefs> sharedPreferencesProvider,
      Provider<MPortalSyncApiService> syncApiServiceProvider) {
    return new ApiService_ProvideApiServiceFactory(module, sharedPreferencesProvider, syncApiServiceProvider);
  }

  public static MPortalApiService provideApiService(ApiService instance,
      KsPrefs sharedPreferences, MPortalSyncApiService syncApiService) {
    // If the module method returns null, this throws a NullPointerException with the given message
    // instead of passing null on to whatever depends on the service.
    return Preconditions.checkNotNull(instance.provideApiService(sharedPreferences, syncApiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
