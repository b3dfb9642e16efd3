/*
 * Places a KsPrefs instance into a NewsSearchActivity's field, either from the provider during
 * injectMembers or from a caller through the static setter.
 */
package eu.lorvetro.mportal.activities;

import com.cioccarellia.ksprefs.KsPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsSearchActivity_MembersInjector implements MembersInjector<NewsSearchActivity> {
  private final Provider<KsPrefs> sharedPreferencesProvider;

  public NewsSearchActivity_MembersInjector(Provider<KsPrefs> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<NewsSearchActivity> create(Provider<KsPrefs> sharedPreferencesProvider) {
    return new NewsSearchActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(NewsSearchActivity instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Writes straight into the field, so NewsSearchActivity must keep it visible within this
   * package; null is stored as given.
   */
  public static void injectSharedPreferences(NewsSearchActivity instance, KsPrefs sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
