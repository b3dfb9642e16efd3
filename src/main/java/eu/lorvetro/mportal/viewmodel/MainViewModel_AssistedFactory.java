/*
 * Builds MainViewModel instances for Hilt's ViewModel factory from six injected dependencies: the
 * API service, the user, news, RSS feed and image news DAOs, and preferences. These are combined
 * with the SavedStateHandle supplied for each ViewModel. The factory holds only providers, so
 * nothing is resolved until create runs.
 */
package eu.lorvetro.mportal.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.cioccarellia.ksprefs.KsPrefs;

import eu.lorvetro.mportal.api.MPortalApiService;
import eu.lorvetro.mportal.persistance.user.ImageNewsDao;
import eu.lorvetro.mportal.persistance.user.NewsDao;
import eu.lorvetro.mportal.persistance.user.RssFeedDao;
import eu.lorvetro.mportal.persistance.user.UserDao;

import javax.inject.Inject;
import javax.inject.Provider;

public final class MainViewModel_AssistedFactory implements ViewModelAssistedFactory<MainViewModel> {
  private final Provider<MPortalApiService> apiService;

  private final Provider<UserDao> userDao;

  private final Provider<NewsDao> newsDao;

  private final Provider<RssFeedDao> rssDao;

  private final Provider<ImageNewsDao> imageNewsDao;

  private final Provider<KsPrefs> sharedPreferences;

  @Inject
  MainViewModel_AssistedFactory(Provider<MPortalApiService> apiService,
      Provider<UserDao> userDao, Provider<NewsDao> newsDao, Provider<RssFeedDao> rssDao,
      Provider<ImageNewsDao> imageNewsDao, Provider<KsPrefs> sharedPreferences) {
    this.apiService = apiService;
    this.userDao = userDao;
    this.newsDao = newsDao;
    this.rssDao = rssDao;
    this.imageNewsDao = imageNewsDao;
    this.sharedPreferences = sharedPreferences;
  }

  @Override
  @NonNull
  public MainViewModel create(@NonNull SavedStateHandle handle) {
    // Each provider's get runs here, once per ViewModel created. The order matches the
    // MainViewModel constructor: API service, user, news, RSS and image news DAOs, preferences,
    // then the handle.
    return new MainViewModel(apiService.get(), userDao.get(), newsDao.get(), rssDao.get(), imageNewsDao.get(), sharedPreferences.get(), handle);
  }
}
