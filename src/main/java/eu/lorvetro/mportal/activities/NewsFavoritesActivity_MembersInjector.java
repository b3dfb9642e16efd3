/*
 * Sets a NewsFavoritesActivity's KsPrefs field, taking the value from the stored provider in
 * injectMembers or from the caller in the static setter.
 */
package eu.lorvetro.mportal.activities;

import com.cioccarellia.ksprefs.KsPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFavoritesActivity_MembersInjector implements MembersInjector<NewsFavoritesActivity> {
  /**
   * Queried only when injectMembers runs, not at construction.
   */
  private final Provider<KsPrefs> sharedPreferencesProvider;

  public NewsFavoritesActivity_MembersInjector(Provider<KsPrefs> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<NewsFavoritesActivity> create(Provider<KsPrefs> sharedPreferencesProvider) {
    return new NewsFavoritesActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(NewsFavoritesActivity instance) {
    // A fresh get per call; whether it is the same KsPrefs each time rests on the provider.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(NewsFavoritesActivity instance, KsPrefs sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
