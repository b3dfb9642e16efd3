/*
 * Lets Dagger get ShareViewModel_AssistedFactory. The static create() wraps the API-service
 * provider, and each get() calls newInstance with it.
 */
package viewmodel;

import dagger.internal.Factory;

import eu.lorvetro.mportal.api.MPortalApiService;

import javax.inject.Provider;

/**
 * Supplies the assisted factory from the providers, passed through unchanged.
 */
public final class ShareViewModel_AssistedFactory_Factory implements Factory<ShareViewModel_AssistedFactory> {
  private final Provider<MPortalApiService> apiServiceProvider;

  public ShareViewModel_AssistedFactory_Factory(Provider<MPortalApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ShareViewModel_AssistedFactory get() {
    // Nothing is cached, so two get() calls yield two assisted factories over one provider.
    return newInstance(apiServiceProvider);
  }

  public static ShareViewModel_AssistedFactory_Factory create(Provider<MPortalApiService> apiServiceProvider) {
    return new ShareViewModel_AssistedFactory_Factory(apiServiceProvider);
  }

  /**
   * Static, so the assisted factory can be built from a provider without an instance of this
   * class.
   */
  public static ShareViewModel_AssistedFactory newInstance(Provider<MPortalApiService> apiService) {
    return new ShareViewModel_AssistedFactory(apiService);
  }
}
