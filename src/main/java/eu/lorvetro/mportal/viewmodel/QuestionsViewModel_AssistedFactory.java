/*
 * Builds QuestionsViewModel instances for Hilt: the API service and preferences arrive as
 * Providers at injection time and are resolved only when create runs, which adds the
 * SavedStateHandle supplied for that ViewModel.
 */
package eu.lorvetro.mportal.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.cioccarellia.ksprefs.KsPrefs;

import eu.lorvetro.mportal.api.MPortalApiService;

import javax.inject.Inject;
import javax.inject.Provider;

public final class QuestionsViewModel_AssistedFactory implements ViewModelAssistedFactory<QuestionsViewModel> {
  private final Provider<MPortalApiService> apiService;

  private final Provider<KsPrefs> sharedPreferences;

  @Inject
  QuestionsViewModel_AssistedFactory(Provider<MPortalApiService> apiService,
      Provider<KsPrefs> sharedPreferences) {
    this.apiService = apiService;
    this.sharedPreferences = sharedPreferences;
  }

  @Override
  public QuestionsViewModel create(SavedStateHandle arg0) {
    // Each call asks both providers for a value, so whether ViewModels share one service or
    // preferences object depends on how those bindings are scoped.
    return new QuestionsViewModel(apiService.get(), sharedPreferences.get(), arg0);
  }
}
