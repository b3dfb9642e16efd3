/*
 * Makes a BenefitsViewModel for each SavedStateHandle and takes the API service from the provider
 * given at injection.
 */
package viewmodels;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import eu.lorvetro.mportal.api.MPortalApiService;

import javax.inject.Inject;
import javax.inject.Provider;

public final class BenefitsViewModel_AssistedFactory implements ViewModelAssistedFactory<BenefitsViewModel> {
  private final Provider<MPortalApiService> apiService;

  /**
   * The constructor is package-private, and Dagger supplies the provider.
   */
  @Inject
  BenefitsViewModel_AssistedFactory(Provider<MPortalApiService> apiService) {
    this.apiService = apiService;
  }

  @Override
  @NonNull
  public BenefitsViewModel create(@NonNull SavedStateHandle handle) {
    // Calls get() on each create, so this class holds only the provider, never a service.
    return new BenefitsViewModel(apiService.get(), handle);
  }
}
