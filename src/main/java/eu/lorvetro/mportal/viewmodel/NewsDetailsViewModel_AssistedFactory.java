/*
 * Builds NewsDetailsViewModel instances for Hilt's ViewModel factory, joining the injected API
 * service, user DAO, news DAO and preferences with the SavedStateHandle supplied for each
 * ViewModel.
 */
package eu.lorvetro.mportal.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.cioccarellia.ksprefs.KsPrefs;

import eu.lorvetro.mportal.api.MPortalApiService;
import eu.lorvetro.mportal.persistance.user.NewsDao;
import eu.lorvetro.mportal.persistance.user.UserDao;

import javax.inject.Inject;
import javax.inject.Provider;

public final class NewsDetailsViewModel_AssistedFactory implements ViewModelAssistedFactory<NewsDetailsViewModel> {
  private final Provider<MPortalApiService> apiService;

  private final Provider<UserDao> userDao;

  private final Provider<NewsDao> newsDao;

  private final Provider<KsPrefs> sharedPreferences;

  @Inject
  NewsDetailsViewModel_AssistedFactory(Provider<MPortalApiService> apiService,
      Provider<UserDao> userDao, Provider<NewsDao> newsDao, Provider<KsPrefs> sharedPreferences) {
    this.apiService = apiService;
    this.userDao = userDao;
    this.newsDao = newsDao;
    this.sharedPreferences = sharedPreferences;
  }

  @Override
  @NonNull
  public NewsDetailsViewModel create(@NonNull SavedStateHandle handle) {
    // The four providers are resolved on each create call. Arguments follow the
    // NewsDetailsViewModel constructor order: API service, user DAO, news DAO, preferences, then
    // the handle.
    return new NewsDetailsViewModel(apiService.get(), userDao.get(), newsDao.get(), sharedPreferences.get(), handle);
  }
}
