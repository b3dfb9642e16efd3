/*
 * Builds NewsViewModel for Hilt from the API service provider and the caller's SavedStateHandle.
 */
package k4;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import eu.lorvetro.mportal.api.MPortalApiService;

import javax.inject.Inject;
import javax.inject.Provider;

public final class NewsViewModel_AssistedFactory implements ViewModelAssistedFactory<NewsViewModel> {
  private final Provider<MPortalApiService> api;

  @Inject
  NewsViewModel_AssistedFactory(Provider<MPortalApiService> api) {
    this.api = api;
  }

  @Override
  @NonNull
  public NewsViewModel create(@NonNull SavedStateHandle handle) {
    // Reads the provider once per create call; the service becomes the view model's public api
    // field.
    return new NewsViewModel(api.get(), handle);
  }
}
