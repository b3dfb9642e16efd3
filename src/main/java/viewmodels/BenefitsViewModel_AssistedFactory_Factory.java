/*
 * Supplies BenefitsViewModel_AssistedFactory to Dagger. create() wraps the API-service provider,
 * and get() routes it through newInstance into a new assisted factory each time.
 */
package viewmodels;

import dagger.internal.Factory;

import eu.lorvetro.mportal.api.MPortalApiService;

import javax.inject.Provider;

public final class BenefitsViewModel_AssistedFactory_Factory implements Factory<BenefitsViewModel_AssistedFactory> {
  private final Provider<MPortalApiService> apiServiceProvider;

  public BenefitsViewModel_AssistedFactory_Factory(Provider<MPortalApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public BenefitsViewModel_AssistedFactory get() {
    // The provider, not its value, is passed on, so nothing is resolved when this runs.
    return newInstance(apiServiceProvider);
  }

  public static BenefitsViewModel_AssistedFactory_Factory create(
      Provider<MPortalApiService> apiServiceProvider) {
    return new BenefitsViewModel_AssistedFactory_Factory(apiServiceProvider);
  }

  /**
   * Static, so no instance of this class is needed.
   */
  public static BenefitsViewModel_AssistedFactory newInstance(Provider<MPortalApiService> apiService) {
    return new BenefitsViewModel_AssistedFactory(apiService);
  }
}
