/*
 * Dagger's factory for ContactsViewModel_AssistedFactory: create wraps the API service provider,
 * and each get builds a new assisted factory over it through newInstance.
 */
package k4;

import dagger.internal.Factory;

import eu.lorvetro.mportal.api.MPortalApiService;

import javax.inject.Provider;

public final class ContactsViewModel_AssistedFactory_Factory implements Factory<ContactsViewModel_AssistedFactory> {
  private final Provider<MPortalApiService> apiServiceProvider;

  public ContactsViewModel_AssistedFactory_Factory(Provider<MPortalApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ContactsViewModel_AssistedFactory get() {
    // The provider itself is passed on, so the service is not fetched until a view model is
    // created.
    return newInstance(apiServiceProvider);
  }

  public static ContactsViewModel_AssistedFactory_Factory create(
      Provider<MPortalApiService> apiServiceProvider) {
    return new ContactsViewModel_AssistedFactory_Factory(apiServiceProvider);
  }

  public static ContactsViewModel_AssistedFactory newInstance(Provider<MPortalApiService> apiService) {
    return new ContactsViewModel_AssistedFactory(apiService);
  }
}
