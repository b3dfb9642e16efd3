/*
 * Wires a SetPinActivity with five dependencies: a KsPrefs store plus DAOs for users, news, RSS
 * feeds and image news. All five Providers arrive through the constructor, or through create, and
 * are kept unchanged. injectMembers pulls one value from each provider and passes it to a static
 * setter that assigns the matching activity field. The assignments run in a fixed sequence:
 * preferences, user, news, RSS, then image news.
 */
package eu.lorvetro.mportal.activities;

import com.cioccarellia.ksprefs.KsPrefs;

import dagger.MembersInjector;

import eu.lorvetro.mportal.persistance.user.ImageNewsDao;
import eu.lorvetro.mportal.persistance.user.NewsDao;
import eu.lorvetro.mportal.persistance.user.RssFeedDao;
import eu.lorvetro.mportal.persistance.user.UserDao;

import javax.inject.Provider;

public final class SetPinActivity_MembersInjector implements MembersInjector<SetPinActivity> {
  private final Provider<KsPrefs> sharedPreferencesProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<NewsDao> newsDaoProvider;

  private final Provider<RssFeedDao> rssDaoProvider;

  private final Provider<ImageNewsDao> imageNewsDaoProvider;

  public SetPinActivity_MembersInjector(Provider<KsPrefs> sharedPreferencesProvider,
      Provider<UserDao> userDaoProvider, Provider<NewsDao> newsDaoProvider,
      Provider<RssFeedDao> rssDaoProvider, Provider<ImageNewsDao> imageNewsDaoProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.userDaoProvider = userDaoProvider;
    this.newsDaoProvider = newsDaoProvider;
    this.rssDaoProvider = rssDaoProvider;
    this.imageNewsDaoProvider = imageNewsDaoProvider;
  }

  /**
   * Only forwards to the constructor. Its parameters follow the same positional order as the
   * constructor and the fields.
   */
  public static MembersInjector<SetPinActivity> create(
      Provider<KsPrefs> sharedPreferencesProvider, Provider<UserDao> userDaoProvider,
      Provider<NewsDao> newsDaoProvider, Provider<RssFeedDao> rssDaoProvider,
      Provider<ImageNewsDao> imageNewsDaoProvider) {
    return new SetPinActivity_MembersInjector(sharedPreferencesProvider, userDaoProvider, newsDaoProvider, rssDaoProvider, imageNewsDaoProvider);
  }

  @Override
  public void injectMembers(SetPinActivity instance) {
    // Each get() runs at injection time. If any one of them throws, every field after it in this
    // sequence stays unassigned, while the earlier ones are already written.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectUserDao(instance, userDaoProvider.get());
    injectNewsDao(instance, newsDaoProvider.get());
    injectRssDao(instance, rssDaoProvider.get());
    injectImageNewsDao(instance, imageNewsDaoProvider.get());
  }

  public static void injectSharedPreferences(SetPinActivity instance,
      KsPrefs sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectUserDao(SetPinActivity instance, UserDao userDao) {
    instance.userDao = userDao;
  }

  public static void injectNewsDao(SetPinActivity instance, NewsDao newsDao) {
    instance.newsDao = newsDao;
  }

  /**
   * The field is named rssDao while its type is RssFeedDao; the setter's name follows the field,
   * not the type.
   */
  public static void injectRssDao(SetPinActivity instance, RssFeedDao rssDao) {
    instance.rssDao = rssDao;
  }

  public static void injectImageNewsDao(SetPinActivity instance, ImageNewsDao imageNewsDao) {
    instance.imageNewsDao = imageNewsDao;
  }
}
