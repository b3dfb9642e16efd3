/*
 * Builds DocumentsViewModel for Hilt from the API service provider and the caller's
 * SavedStateHandle.
 */
package k4;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import eu.lorvetro.mportal.api.MPortalApiService;

import javax.inject.Inject;
import javax.inject.Provider;

public final class DocumentsViewModel_AssistedFactory implements ViewModelAssistedFactory<DocumentsViewModel> {
  private final Provider<MPortalApiService> apiService;

  @Inject
  DocumentsViewModel_AssistedFactory(Provider<MPortalApiService> apiService) {
    this.apiService = apiService;
  }

  @Override
  @NonNull
  public DocumentsViewModel create(@NonNull SavedStateHandle handle) {
    // The provider is read once per create call, not when this factory is injected.
    return new DocumentsViewModel(apiService.get(), handle);
  }
}
