/*
 * Copies an RSS feed DAO and a KsPrefs instance into a HomeActivity's fields. The constructor or
 * create stores the two providers. injectMembers pulls one value from each, DAO first, and writes
 * it through the static setters, which can also be called on their own.
 */
package eu.lorvetro.mportal.activities;

import com.cioccarellia.ksprefs.KsPrefs;

import dagger.MembersInjector;

import eu.lorvetro.mportal.persistance.user.RssFeedDao;

import javax.inject.Provider;

/**
 * Fills the RSS DAO and the KsPrefs fields of a HomeActivity.
 */
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<RssFeedDao> rssDaoProvider;

  private final Provider<KsPrefs> sharedPreferencesProvider;

  public HomeActivity_MembersInjector(Provider<RssFeedDao> rssDaoProvider,
      Provider<KsPrefs> sharedPreferencesProvider) {
    this.rssDaoProvider = rssDaoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<HomeActivity> create(Provider<RssFeedDao> rssDaoProvider,
      Provider<KsPrefs> sharedPreferencesProvider) {
    return new HomeActivity_MembersInjector(rssDaoProvider, sharedPreferencesProvider);
  }

  /**
   * Calls get on both providers each time, so whether instances are shared depends on the
   * providers' scopes.
   */
  @Override
  public void injectMembers(HomeActivity instance) {
    injectRssDao(instance, rssDaoProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Writes the field directly, so it must stay non-private in HomeActivity.
   */
  public static void injectRssDao(HomeActivity instance, RssFeedDao rssDao) {
    instance.rssDao = rssDao;
  }

  public static void injectSharedPreferences(HomeActivity instance, KsPrefs sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
