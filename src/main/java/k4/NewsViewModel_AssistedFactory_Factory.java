/*
 * Dagger's factory for NewsViewModel_AssistedFactory: create wraps the API service provider, and
 * each get builds a new assisted factory over it through newInstance.
 */
package k4;

import dagger.internal.Factory;

import eu.lorvetro.mportal.api.MPortalApiService;

import javax.inject.Provider;

public final class NewsViewModel_AssistedFactory_Factory implements Factory<NewsViewModel_AssistedFactory> {
  private final Provider<MPortalApiService> apiProvider;

  public NewsViewModel_AssistedFactory_Factory(Provider<MPortalApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public NewsViewModel_AssistedFactory get() {
    // Hands on the provider, not its value, so the service is only fetched when a view model is
    // created.
    return newInstance(apiProvider);
  }

  public static NewsViewModel_AssistedFactory_Factory create(
      Provider<MPortalApiService> apiProvider) {
    return new NewsViewModel_AssistedFactory_Factory(apiProvider);
  }

  public static NewsViewModel_AssistedFactory newInstance(
      Provider<MPortalApiService> api) {
    return new NewsViewModel_AssistedFactory(api);
  }
}
