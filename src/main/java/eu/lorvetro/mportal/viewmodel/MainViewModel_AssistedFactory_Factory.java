/*
 * A Dagger Factory for the Main assisted factory. It keeps six providers and hands them on
 * unchanged, so building the assisted factory never triggers database or network objects to be
 * created.
 */
package eu.lorvetro.mportal.viewmodel;

import com.cioccarellia.ksprefs.KsPrefs;

import dagger.internal.Factory;

import eu.lorvetro.mportal.api.MPortalApiService;
import eu.lorvetro.mportal.persistance.user.ImageNewsDao;
import eu.lorvetro.mportal.persistance.user.NewsDao;
import eu.lorvetro.mportal.persistance.user.RssFeedDao;
import eu.lorvetro.mportal.persistance.user.UserDao;

import javax.inject.Provider;

public final class MainViewModel_AssistedFactory_Factory implements Factory<MainViewModel_AssistedFactory> {
  private final Provider<MPortalApiService> apiServiceProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<NewsDao> newsDaoProvider;

  private final Provider<RssFeedDao> rssDaoProvider;

  private final Provider<ImageNewsDao> imageNewsDaoProvider;

  private final Provider<KsPrefs> sharedPreferencesProvider;

  /**
   * Stores the providers as given; none of them is called here.
   */
  public MainViewModel_AssistedFactory_Factory(Provider<MPortalApiService> apiServiceProvider,
      Provider<UserDao> userDaoProvider, Provider<NewsDao> newsDaoProvider,
      Provider<RssFeedDao> rssDaoProvider, Provider<ImageNewsDao> imageNewsDaoProvider,
      Provider<KsPrefs> sharedPreferencesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.userDaoProvider = userDaoProvider;
    this.newsDaoProvider = newsDaoProvider;
    this.rssDaoProvider = rssDaoProvider;
    this.imageNewsDaoProvider = imageNewsDaoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public MainViewModel_AssistedFactory get() {
    // Returns a new assisted factory on every call, passing the same provider objects each time.
    // Whether the resolved dependencies are shared is therefore decided by the providers, not by
    // this class.
    return newInstance(apiServiceProvider, userDaoProvider, newsDaoProvider, rssDaoProvider, imageNewsDaoProvider, sharedPreferencesProvider);
  }

  /**
   * Static entry point that wraps the six providers in this Factory, in the same order as the
   * constructor.
   */
  public static MainViewModel_AssistedFactory_Factory create(
      Provider<MPortalApiService> apiServiceProvider, Provider<UserDao> userDaoProvider,
      Provider<NewsDao> newsDaoProvider, Provider<RssFeedDao> rssDaoProvider,
      Provider<ImageNewsDao> imageNewsDaoProvider, Provider<KsPrefs> sharedPreferencesProvider) {
    return new MainViewModel_AssistedFactory_Factory(apiServiceProvider, userDaoProvider, newsDaoProvider, rssDaoProvider, imageNewsDaoProvider, sharedPreferencesProvider);
  }

  /**
   * Builds the assisted factory directly from providers, bypassing this Factory. Argument order
   * must match the assisted factory's constructor, whose last three slots take the RSS DAO, the
   * image news DAO and preferences.
   */
  public static MainViewModel_AssistedFactory newInstance(
      Provider<MPortalApiService> apiService, Provider<UserDao> userDao, Provider<NewsDao> newsDao,
      Provider<RssFeedDao> rssDao, Provider<ImageNewsDao> imageNewsDao,
      Provider<KsPrefs> sharedPreferences) {
    return new MainViewModel_AssistedFactory(apiService, userDao, newsDao, rssDao, imageNewsDao, sharedPreferences);
  }
}
