/*
 * Dagger members injector for RssActivity. create wraps a KsPrefs provider. injectMembers asks
 * that provider for a value on every call and writes it into the activity's sharedPreferences
 * field through the static setter, which component code can also call directly with a value it
 * already holds.
 */
package eu.lorvetro.mportal.activities;

import com.cioccarellia.ksprefs.KsPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RssActivity_MembersInjector implements MembersInjector<RssActivity> {
  private final Provider<KsPrefs> sharedPreferencesProvider;

  public RssActivity_MembersInjector(Provider<KsPrefs> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<RssActivity> create(Provider<KsPrefs> sharedPreferencesProvider) {
    return new RssActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(RssActivity instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(RssActivity instance, KsPrefs sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
