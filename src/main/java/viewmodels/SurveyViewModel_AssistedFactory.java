package viewmodels;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import eu.lorvetro.mportal.api.MPortalApiService;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Holds the provider rather than an instance, so every create call asks it again for the API
 * service.
 */
public final class SurveyViewModel_AssistedFactory implements ViewModelAssistedFactory<SurveyViewModel> {
  /**
   * Asked again on each create. Whether it returns a new service each time depends on the scope of
   * its binding.
   */
  private final Provider<MPortalApiService> apiService;

  @Inject
  SurveyViewModel_AssistedFactory(Provider<MPortalApiService> apiService) {
    this.apiService = apiService;
  }

  @Override
  @NonNull
  public SurveyViewModel create(@NonNull SavedStateHandle handle) {
    // The SavedStateHandle comes from the caller, not from injection.
    return new SurveyViewModel(apiService.get(), handle);
  }
}
