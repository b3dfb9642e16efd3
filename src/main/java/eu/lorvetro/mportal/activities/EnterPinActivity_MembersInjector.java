/*
 * Fills EnterPinActivity's five fields: shared preferences plus user, news, RSS feed and image
 * news DAOs. Each value comes from a provider stored at construction. injectMembers reads each
 * provider once per call and passes the value to a public static setter that assigns exactly one
 * field. Because the setters are independent, their order carries no data between steps. Nothing
 * here checks for null, so a provider returning null simply leaves that field null.
 */
package eu.lorvetro.mportal.activities;

import com.cioccarellia.ksprefs.KsPrefs;

import dagger.MembersInjector;

import eu.lorvetro.mportal.persistance.user.ImageNewsDao;
import eu.lorvetro.mportal.persistance.user.NewsDao;
import eu.lorvetro.mportal.persistance.user.RssFeedDao;
import eu.lorvetro.mportal.persistance.user.UserDao;

import javax.inject.Provider;

public final class EnterPinActivity_MembersInjector implements MembersInjector<EnterPinActivity> {
  private final Provider<KsPrefs> sharedPreferencesProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<NewsDao> newsDaoProvider;

  /**
   * Feeds the activity field named rssDao, whose type is RssFeedDao.
   */
  private final Provider<RssFeedDao> rssDaoProvider;

  private final Provider<ImageNewsDao> imageNewsDaoProvider;

  /**
   * Parameter order must match create and the generated caller. Every parameter has a distinct
   * type, so a swapped pair fails to compile instead of crossing wires.
   */
  public EnterPinActivity_MembersInjector(Provider<KsPrefs> sharedPreferencesProvider,
      Provider<UserDao> userDaoProvider, Provider<NewsDao> newsDaoProvider,
      Provider<RssFeedDao> rssDaoProvider, Provider<ImageNewsDao> imageNewsDaoProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.userDaoProvider = userDaoProvider;
    this.newsDaoProvider = newsDaoProvider;
    this.rssDaoProvider = rssDaoProvider;
    this.imageNewsDaoProvider = imageNewsDaoProvider;
  }

  public static MembersInjector<EnterPinActivity> create(
      Provider<KsPrefs> sharedPreferencesProvider, Provider<UserDao> userDaoProvider,
      Provider<NewsDao> newsDaoProvider, Provider<RssFeedDao> rssDaoProvider,
      Provider<ImageNewsDao> imageNewsDaoProvider) {
    return new EnterPinActivity_MembersInjector(sharedPreferencesProvider, userDaoProvider, newsDaoProvider, rssDaoProvider, imageNewsDaoProvider);
  }

  @Override
  public void injectMembers(EnterPinActivity instance) {
    // Each get call happens at injection time, not at construction, so objects are resolved fresh
    // for every activity instance that is injected.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectUserDao(instance, userDaoProvider.get());
    injectNewsDao(instance, newsDaoProvider.get());
    injectRssDao(instance, rssDaoProvider.get());
    // The image news DAO is set last, but no earlier setter reads it.
    injectImageNewsDao(instance, imageNewsDaoProvider.get());
  }

  public static void injectSharedPreferences(EnterPinActivity instance,
      KsPrefs sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectUserDao(EnterPinActivity instance, UserDao userDao) {
    instance.userDao = userDao;
  }

  public static void injectNewsDao(EnterPinActivity instance, NewsDao newsDao) {
    instance.newsDao = newsDao;
  }

  public static void injectRssDao(EnterPinActivity instance, RssFeedDao rssDao) {
    instance.rssDao = rssDao;
  }

  public static void injectImageNewsDao(EnterPinActivity instance, ImageNewsDao imageNewsDao) {
    instance.imageNewsDao = imageNewsDao;
  }
}
