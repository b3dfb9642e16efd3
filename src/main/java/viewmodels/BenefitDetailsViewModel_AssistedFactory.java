/*
 * Creates a BenefitDetailsViewModel for each SavedStateHandle passed in and pairs it with the API
 * service from the injected provider.
 */
package viewmodels;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import eu.lorvetro.mportal.api.MPortalApiService;

import javax.inject.Inject;
import javax.inject.Provider;

public final class BenefitDetailsViewModel_AssistedFactory implements ViewModelAssistedFactory<BenefitDetailsViewModel> {
  private final Provider<MPortalApiService> apiService;

  /**
   * Not public, so only Dagger or code in this package can build it.
   */
  @Inject
  BenefitDetailsViewModel_AssistedFactory(Provider<MPortalApiService> apiService) {
    this.apiService = apiService;
  }

  @Override
  @NonNull
  public BenefitDetailsViewModel create(@NonNull SavedStateHandle handle) {
    // The provider is queried anew on each create.
    return new BenefitDetailsViewModel(apiService.get(), handle);
  }
}
