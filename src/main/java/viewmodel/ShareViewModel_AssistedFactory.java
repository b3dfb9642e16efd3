/*
 * Builds a ShareViewModel for each SavedStateHandle given, taking the API service from the
 * injected provider.
 */
package viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import eu.lorvetro.mportal.api.MPortalApiService;

import javax.inject.Inject;
import javax.inject.Provider;

public final class ShareViewModel_AssistedFactory implements ViewModelAssistedFactory<ShareViewModel> {
  private final Provider<MPortalApiService> apiService;

  @Inject
  ShareViewModel_AssistedFactory(Provider<MPortalApiService> apiService) {
    this.apiService = apiService;
  }

  @Override
  @NonNull
  public ShareViewModel create(@NonNull SavedStateHandle handle) {
    // The provider is asked on every create, not once when this factory is injected.
    return new ShareViewModel(apiService.get(), handle);
  }
}
