/*
 * Gives Dagger BenefitDetailsViewModel_AssistedFactory. The static create() stores the API-service
 * provider, and each get() builds a new assisted factory through newInstance.
 */
package viewmodels;

import dagger.internal.Factory;

import eu.lorvetro.mportal.api.MPortalApiService;

import javax.inject.Provider;

public final class BenefitDetailsViewModel_AssistedFactory_Factory implements Factory<BenefitDetailsViewModel_AssistedFactory> {
  private final Provider<MPortalApiService> apiServiceProvider;

  public BenefitDetailsViewModel_AssistedFactory_Factory(Provider<MPortalApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public BenefitDetailsViewModel_AssistedFactory get() {
    // Nothing is cached, so two get() calls give two assisted factories sharing the same provider.
    return newInstance(apiServiceProvider);
  }

  public static BenefitDetailsViewModel_AssistedFactory_Factory create(
      Provider<MPortalApiService> apiServiceProvider) {
    return new BenefitDetailsViewModel_AssistedFactory_Factory(apiServiceProvider);
  }

  /**
   * Static, so the assisted factory can be built from a provider without an instance of this
   * class.
   */
  public static BenefitDetailsViewModel_AssistedFactory newInstance(Provider<MPortalApiService> apiService) {
    return new BenefitDetailsViewModel_AssistedFactory(apiService);
  }
}
