/*
 * Builds PinViewModel for Hilt, taking the API service and the KsPrefs store from the graph and
 * the SavedStateHandle from the caller of create.
 */
package k4;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.cioccarellia.ksprefs.KsPrefs;

import eu.lorvetro.mportal.api.MPortalApiService;

import javax.inject.Inject;
import javax.inject.Provider;

public final class PinViewModel_AssistedFactory implements ViewModelAssistedFactory<PinViewModel> {
  private final Provider<MPortalApiService> apiService;

  private final Provider<KsPrefs> sharedPreferences;

  @Inject
  PinViewModel_AssistedFactory(Provider<MPortalApiService> apiService,
      Provider<KsPrefs> sharedPreferences) {
    this.apiService = apiService;
    this.sharedPreferences = sharedPreferences;
  }

  @Override
  @NonNull
  public PinViewModel create(@NonNull SavedStateHandle handle) {
    // Both providers are read once per create call; the order, service then preferences, follows
    // PinViewModel's constructor.
    return new PinViewModel(apiService.get(), sharedPreferences.get(), handle);
  }
}
