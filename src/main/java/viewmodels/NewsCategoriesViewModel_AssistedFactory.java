/*
 * Builds NewsCategoriesViewModel from two stored providers plus the SavedStateHandle passed to
 * create. The API service and rubrics DAO are resolved only when create runs, not when this
 * factory is built.
 */
package viewmodels;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import eu.lorvetro.mportal.api.MPortalApiService;
import eu.lorvetro.mportal.persistance.user.RubricsDao;

import javax.inject.Inject;
import javax.inject.Provider;

public final class NewsCategoriesViewModel_AssistedFactory implements ViewModelAssistedFactory<NewsCategoriesViewModel> {
  private final Provider<MPortalApiService> apiService;

  private final Provider<RubricsDao> rubricsDao;

  @Inject
  NewsCategoriesViewModel_AssistedFactory(Provider<MPortalApiService> apiService,
      Provider<RubricsDao> rubricsDao) {
    this.apiService = apiService;
    this.rubricsDao = rubricsDao;
  }

  @Override
  @NonNull
  public NewsCategoriesViewModel create(@NonNull SavedStateHandle handle) {
    // Each call asks both providers again, so what it receives depends on how those types are
    // bound.
    return new NewsCategoriesViewModel(apiService.get(), rubricsDao.get(), handle);
  }
}
