/*
 * Builds a JobsViewModel for each SavedStateHandle given, with the API service taken from its
 * provider.
 */
package viewmodels;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import eu.lorvetro.mportal.api.MPortalApiService;

import javax.inject.Inject;
import javax.inject.Provider;

public final class JobsViewModel_AssistedFactory implements ViewModelAssistedFactory<JobsViewModel> {
  private final Provider<MPortalApiService> apiService;

  /**
   * The constructor is package-private, and Dagger supplies the provider.
   */
  @Inject
  JobsViewModel_AssistedFactory(Provider<MPortalApiService> apiService) {
    this.apiService = apiService;
  }

  @Override
  @NonNull
  public JobsViewModel create(@NonNull SavedStateHandle handle) {
    // The provider is asked again on every create.
    return new JobsViewModel(apiService.get(), handle);
  }
}
