/*
 * A Dagger Factory for the NewsDetails assisted factory. It stores four providers and forwards
 * them without calling any of them.
 */
package eu.lorvetro.mportal.viewmodel;

import com.cioccarellia.ksprefs.KsPrefs;

import dagger.internal.Factory;

import eu.lorvetro.mportal.api.MPortalApiService;
import eu.lorvetro.mportal.persistance.user.NewsDao;
import eu.lorvetro.mportal.persistance.user.UserDao;

import javax.inject.Provider;

public final class NewsDetailsViewModel_AssistedFactory_Factory implements Factory<NewsDetailsViewModel_AssistedFactory> {
  private final Provider<MPortalApiService> apiServiceProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<NewsDao> newsDaoProvider;

  private final Provider<KsPrefs> sharedPreferencesProvider;

  public NewsDetailsViewModel_AssistedFactory_Factory(
      Provider<MPortalApiService> apiServiceProvider, Provider<UserDao> userDaoProvider,
      Provider<NewsDao> newsDaoProvider, Provider<KsPrefs> sharedPreferencesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.userDaoProvider = userDaoProvider;
    this.newsDaoProvider = newsDaoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public NewsDetailsViewModel_AssistedFactory get() {
    // Returns a new assisted factory on every call. The providers go through unchanged, so the
    // DAOs and API service are only obtained later, inside create.
    return newInstance(apiServiceProvider, userDaoProvider, newsDaoProvider, sharedPreferencesProvider);
  }

  /**
   * Static entry point that wraps the four providers in this Factory, in constructor order.
   */
  public static NewsDetailsViewModel_AssistedFactory_Factory create(
      Provider<MPortalApiService> apiServiceProvider, Provider<UserDao> userDaoProvider,
      Provider<NewsDao> newsDaoProvider, Provider<KsPrefs> sharedPreferencesProvider) {
    return new NewsDetailsViewModel_AssistedFactory_Factory(apiServiceProvider, userDaoProvider, newsDaoProvider, sharedPreferencesProvider);
  }

  /**
   * Builds the assisted factory directly from the providers, keeping the order API service, user
   * DAO, news DAO, preferences.
   */
  public static NewsDetailsViewModel_AssistedFactory newInstance(
      Provider<MPortalApiService> apiService, Provider<UserDao> userDao,
      Provider<NewsDao> newsDao, Provider<KsPrefs> sharedPreferences) {
    return new NewsDetailsViewModel_AssistedFactory(apiService, userDao, newsDao, sharedPreferences);
  }
}
