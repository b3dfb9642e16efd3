/*
 * Builds a SmallNewsViewModel for each handle it is given, taking the API service from its
 * provider.
 */
package viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import eu.lorvetro.mportal.api.MPortalApiService;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SmallNewsViewModel_AssistedFactory implements ViewModelAssistedFactory<SmallNewsViewModel> {
  private final Provider<MPortalApiService> api;

  @Inject
  SmallNewsViewModel_AssistedFactory(Provider<MPortalApiService> api) {
    this.api = api;
  }

  @Override
  @NonNull
  public SmallNewsViewModel create(@NonNull SavedStateHandle handle) {
    // Calls get() anew on every create, so the service comes from the provider at creation time.
    return new SmallNewsViewModel(api.get(), handle);
  }
}
