/*
 * Dagger members injector for SmallNewsDetailsActivity. The constructor and create both just store
 * the two providers. injectMembers pulls one value from each and sets sharedPreferences first,
 * then rssDao. The static setters assign the fields directly, so component code may call them with
 * values it obtained itself.
 */
package eu.lorvetro.mportal.activities;

import com.cioccarellia.ksprefs.KsPrefs;

import dagger.MembersInjector;

import eu.lorvetro.mportal.persistance.user.RssFeedDao;

import javax.inject.Provider;

/**
 * Supplies preferences and the RSS DAO to SmallNewsDetailsActivity.
 */
public final class SmallNewsDetailsActivity_MembersInjector implements MembersInjector<SmallNewsDetailsActivity> {
  private final Provider<KsPrefs> sharedPreferencesProvider;

  private final Provider<RssFeedDao> rssDaoProvider;

  public SmallNewsDetailsActivity_MembersInjector(Provider<KsPrefs> sharedPreferencesProvider,
      Provider<RssFeedDao> rssDaoProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.rssDaoProvider = rssDaoProvider;
  }

  public static MembersInjector<SmallNewsDetailsActivity> create(
      Provider<KsPrefs> sharedPreferencesProvider, Provider<RssFeedDao> rssDaoProvider) {
    return new SmallNewsDetailsActivity_MembersInjector(sharedPreferencesProvider, rssDaoProvider);
  }

  @Override
  public void injectMembers(SmallNewsDetailsActivity instance) {
    // Order matters only on failure: if the first provider throws, rssDao stays unset.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectRssDao(instance, rssDaoProvider.get());
  }

  public static void injectSharedPreferences(SmallNewsDetailsActivity instance,
      KsPrefs sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectRssDao(SmallNewsDetailsActivity instance, RssFeedDao rssDao) {
    instance.rssDao = rssDao;
  }
}
