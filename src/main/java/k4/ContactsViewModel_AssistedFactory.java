/*
 * Builds ContactsViewModel for Hilt from the API service provider and the caller's
 * SavedStateHandle.
 */
package k4;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import eu.lorvetro.mportal.api.MPortalApiService;

import javax.inject.Inject;
import javax.inject.Provider;

public final class ContactsViewModel_AssistedFactory implements ViewModelAssistedFactory<ContactsViewModel> {
  private final Provider<MPortalApiService> apiService;

  @Inject
  ContactsViewModel_AssistedFactory(Provider<MPortalApiService> apiService) {
    this.apiService = apiService;
  }

  @Override
  @NonNull
  public ContactsViewModel create(@NonNull SavedStateHandle handle) {
    // The service is read from the provider once per create call; ContactsViewModel starts its
    // request as soon as it is built.
    return new ContactsViewModel(apiService.get(), handle);
  }
}
