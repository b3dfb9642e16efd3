/*
 * Builds SetPinViewModel instances for Hilt: the API service and preferences are stored as
 * Providers when injected and resolved only in create, alongside the SavedStateHandle passed for
 * that ViewModel.
 */
package eu.lorvetro.mportal.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.cioccarellia.ksprefs.KsPrefs;

import eu.lorvetro.mportal.api.MPortalApiService;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SetPinViewModel_AssistedFactory implements ViewModelAssistedFactory<SetPinViewModel> {
  private final Provider<MPortalApiService> apiService;

  private final Provider<KsPrefs> sharedPreferences;

  @Inject
  SetPinViewModel_AssistedFactory(Provider<MPortalApiService> apiService,
      Provider<KsPrefs> sharedPreferences) {
    this.apiService = apiService;
    this.sharedPreferences = sharedPreferences;
  }

  @Override
  public SetPinViewModel create(SavedStateHandle arg0) {
    // Both providers are queried on every call, so whether instances are shared across ViewModels
    // depends on the scope of their bindings.
    return new SetPinViewModel(apiService.get(), sharedPreferences.get(), arg0);
  }
}
