/*
 * Dagger members injector for SmallNewsActivity. It holds providers for KsPrefs and RssFeedDao,
 * and on each injectMembers call it takes a value from each and assigns it to the matching field
 * of the activity through a static setter.
 */
package eu.lorvetro.mportal.activities;

import com.cioccarellia.ksprefs.KsPrefs;

import dagger.MembersInjector;

import eu.lorvetro.mportal.persistance.user.RssFeedDao;

import javax.inject.Provider;

public final class SmallNewsActivity_MembersInjector implements MembersInjector<SmallNewsActivity> {
  private final Provider<KsPrefs> sharedPreferencesProvider;

  private final Provider<RssFeedDao> rssDaoProvider;

  public SmallNewsActivity_MembersInjector(Provider<KsPrefs> sharedPreferencesProvider,
      Provider<RssFeedDao> rssDaoProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.rssDaoProvider = rssDaoProvider;
  }

  public static MembersInjector<SmallNewsActivity> create(Provider<KsPrefs> sharedPreferencesProvider,
      Provider<RssFeedDao> rssDaoProvider) {
    return new SmallNewsActivity_MembersInjector(sharedPreferencesProvider, rssDaoProvider);
  }

  @Override
  public void injectMembers(SmallNewsActivity instance) {
    // Each call asks the providers afresh, so whether two activities share one KsPrefs or one DAO
    // depends on how the providers are scoped, not on this class.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectRssDao(instance, rssDaoProvider.get());
  }

  public static void injectSharedPreferences(SmallNewsActivity instance, KsPrefs sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectRssDao(SmallNewsActivity instance, RssFeedDao rssDao) {
    instance.rssDao = rssDao;
  }
}
