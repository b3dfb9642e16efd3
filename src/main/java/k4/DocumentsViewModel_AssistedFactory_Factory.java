/*
 * Dagger's factory for DocumentsViewModel_AssistedFactory: create wraps the API service provider,
 * and each get builds a new assisted factory over it through newInstance.
 */
package k4;

import dagger.internal.Factory;

import eu.lorvetro.mportal.api.MPortalApiService;

import javax.inject.Provider;

public final class DocumentsViewModel_AssistedFactory_Factory implements Factory<DocumentsViewModel_AssistedFactory> {
  private final Provider<MPortalApiService> apiServiceProvider;

  public DocumentsViewModel_AssistedFactory_Factory(Provider<MPortalApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DocumentsViewModel_AssistedFactory get() {
    // The provider itself is handed on, so the service is only fetched when a view model is
    // created.
    return newInstance(apiServiceProvider);
  }

  public static DocumentsViewModel_AssistedFactory_Factory create(
      Provider<MPortalApiService> apiServiceProvider) {
    return new DocumentsViewModel_AssistedFactory_Factory(apiServiceProvider);
  }

  public static DocumentsViewModel_AssistedFactory newInstance(Provider<MPortalApiService> apiService) {
    return new DocumentsViewModel_AssistedFactory(apiService);
  }
}
