/*
 * Fills MainActivity's five fields: shared preferences plus user, news, RSS feed and image news
 * DAOs. The values come from providers kept since construction. injectMembers reads each provider
 * once per call and hands the value to a public static setter that assigns one field and nothing
 * else. The setters do not depend on one another. No value is checked, so a null from a provider
 * ends up as a null field.
 */
package eu.lorvetro.mportal.activities;

import com.cioccarellia.ksprefs.KsPrefs;

import dagger.MembersInjector;

import eu.lorvetro.mportal.persistance.user.ImageNewsDao;
import eu.lorvetro.mportal.persistance.user.NewsDao;
import eu.lorvetro.mportal.persistance.user.RssFeedDao;
import eu.lorvetro.mportal.persistance.user.UserDao;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<KsPrefs> sharedPreferencesProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<NewsDao> newsDaoProvider;

  /**
   * Supplies the field named rssDao, typed RssFeedDao.
   */
  private final Provider<RssFeedDao> rssDaoProvider;

  private final Provider<ImageNewsDao> imageNewsDaoProvider;

  /**
   * Parameter types are all distinct, so an argument passed in the wrong position is rejected at
   * compile time.
   */
  public MainActivity_MembersInjector(Provider<KsPrefs> sharedPreferencesProvider,
      Provider<UserDao> userDaoProvider, Provider<NewsDao> newsDaoProvider,
      Provider<RssFeedDao> rssDaoProvider, Provider<ImageNewsDao> imageNewsDaoProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.userDaoProvider = userDaoProvider;
    this.newsDaoProvider = newsDaoProvider;
    this.rssDaoProvider = rssDaoProvider;
    this.imageNewsDaoProvider = imageNewsDaoProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<KsPrefs> sharedPreferencesProvider,
      Provider<UserDao> userDaoProvider, Provider<NewsDao> newsDaoProvider,
      Provider<RssFeedDao> rssDaoProvider, Provider<ImageNewsDao> imageNewsDaoProvider) {
    return new MainActivity_MembersInjector(sharedPreferencesProvider, userDaoProvider, newsDaoProvider, rssDaoProvider, imageNewsDaoProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Providers are consulted at injection time, not at construction, so the injector itself holds
    // no DAO or preference instances.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectUserDao(instance, userDaoProvider.get());
    injectNewsDao(instance, newsDaoProvider.get());
    injectRssDao(instance, rssDaoProvider.get());
    // Each assignment writes the activity field directly, so renaming or privatizing a field
    // breaks this class.
    injectImageNewsDao(instance, imageNewsDaoProvider.get());
  }

  public static void injectSharedPreferences(MainActivity instance, KsPrefs sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectUserDao(MainActivity instance, UserDao userDao) {
    instance.userDao = userDao;
  }

  public static void injectNewsDao(MainActivity instance, NewsDao newsDao) {
    instance.newsDao = newsDao;
  }

  public static void injectRssDao(MainActivity instance, RssFeedDao rssDao) {
    instance.rssDao = rssDao;
  }

  public static void injectImageNewsDao(MainActivity instance, ImageNewsDao imageNewsDao) {
    instance.imageNewsDao = imageNewsDao;
  }
}
