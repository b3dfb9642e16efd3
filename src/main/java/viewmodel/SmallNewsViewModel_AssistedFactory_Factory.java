/*
 * Lets Dagger obtain SmallNewsViewModel_AssistedFactory. create() wraps the API-service provider,
 * and every get() makes a new assisted factory from it through newInstance.
 */
package viewmodel;

import dagger.internal.Factory;

import eu.lorvetro.mportal.api.MPortalApiService;

import javax.inject.Provider;

public final class SmallNewsViewModel_AssistedFactory_Factory implements Factory<SmallNewsViewModel_AssistedFactory> {
  private final Provider<MPortalApiService> apiProvider;

  public SmallNewsViewModel_AssistedFactory_Factory(Provider<MPortalApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SmallNewsViewModel_AssistedFactory get() {
    // Passes the provider itself, so the API service is not resolved here.
    return newInstance(apiProvider);
  }

  public static SmallNewsViewModel_AssistedFactory_Factory create(
      Provider<MPortalApiService> apiProvider) {
    return new SmallNewsViewModel_AssistedFactory_Factory(apiProvider);
  }

  /**
   * Static, so code holding the provider needs no instance of this class.
   */
  public static SmallNewsViewModel_AssistedFactory newInstance(
      Provider<MPortalApiService> api) {
    return new SmallNewsViewModel_AssistedFactory(api);
  }
}
