/*
 * Builds ProfileViewModel instances for Hilt's ViewModel factory, combining the injected API
 * service and preferences with the SavedStateHandle supplied for each ViewModel.
 */
package eu.lorvetro.mportal.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.cioccarellia.ksprefs.KsPrefs;

import eu.lorvetro.mportal.api.MPortalApiService;

import javax.inject.Inject;
import javax.inject.Provider;

public final class ProfileViewModel_AssistedFactory implements ViewModelAssistedFactory<ProfileViewModel> {
  private final Provider<MPortalApiService> apiService;

  private final Provider<KsPrefs> sharedPreferences;

  @Inject
  ProfileViewModel_AssistedFactory(Provider<MPortalApiService> apiService,
      Provider<KsPrefs> sharedPreferences) {
    this.apiService = apiService;
    this.sharedPreferences = sharedPreferences;
  }

  @Override
  @NonNull
  public ProfileViewModel create(@NonNull SavedStateHandle handle) {
    // Both providers are resolved here, on each create call, so their dependencies are obtained
    // only when a ViewModel is actually requested.
    return new ProfileViewModel(apiService.get(), sharedPreferences.get(), handle);
  }
}
