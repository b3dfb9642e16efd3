/*
 * Fills a NewsDetailsActivity's KsPrefs, NewsDao and UserDao fields from three providers kept
 * since construction. injectMembers reads each provider once per call and passes the value to a
 * static setter. Each setter assigns only its own field, so the order of the calls has no effect
 * on the result. No null checks are made on the fetched values.
 */
package eu.lorvetro.mportal.activities;

import com.cioccarellia.ksprefs.KsPrefs;

import dagger.MembersInjector;

import eu.lorvetro.mportal.persistance.user.NewsDao;
import eu.lorvetro.mportal.persistance.user.UserDao;

import javax.inject.Provider;

public final class NewsDetailsActivity_MembersInjector implements MembersInjector<NewsDetailsActivity> {
  private final Provider<KsPrefs> sharedPreferencesProvider;

  /**
   * Providers come in the order preferences, news, user. This differs from the user-before-news
   * order in the other activity injectors, so callers must follow this signature. The DAO types
   * differ, so a swap fails to compile.
   */
  private final Provider<NewsDao> newsDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  public NewsDetailsActivity_MembersInjector(Provider<KsPrefs> sharedPreferencesProvider,
      Provider<NewsDao> newsDaoProvider, Provider<UserDao> userDaoProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.newsDaoProvider = newsDaoProvider;
    this.userDaoProvider = userDaoProvider;
  }

  public static MembersInjector<NewsDetailsActivity> create(
      Provider<KsPrefs> sharedPreferencesProvider, Provider<NewsDao> newsDaoProvider,
      Provider<UserDao> userDaoProvider) {
    return new NewsDetailsActivity_MembersInjector(sharedPreferencesProvider, newsDaoProvider, userDaoProvider);
  }

  @Override
  public void injectMembers(NewsDetailsActivity instance) {
    // All three values are fetched at injection time, so each injected activity gets whatever its
    // bindings' scopes dictate.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectNewsDao(instance, newsDaoProvider.get());
    injectUserDao(instance, userDaoProvider.get());
  }

  public static void injectSharedPreferences(NewsDetailsActivity instance,
      KsPrefs sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectNewsDao(NewsDetailsActivity instance, NewsDao newsDao) {
    instance.newsDao = newsDao;
  }

  public static void injectUserDao(NewsDetailsActivity instance, UserDao userDao) {
    instance.userDao = userDao;
  }
}
