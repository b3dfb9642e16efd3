/*
 * Gives a ContactsActivity its KsPrefs. The stored provider is asked for a value only when
 * injectMembers runs, and the static setter assigns that value to the activity's field directly.
 */
package eu.lorvetro.mportal.activities;

import com.cioccarellia.ksprefs.KsPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills only the KsPrefs field of a ContactsActivity.
 */
public final class ContactsActivity_MembersInjector implements MembersInjector<ContactsActivity> {
  private final Provider<KsPrefs> sharedPreferencesProvider;

  public ContactsActivity_MembersInjector(Provider<KsPrefs> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<ContactsActivity> create(
      Provider<KsPrefs> sharedPreferencesProvider) {
    return new ContactsActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ContactsActivity instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Can be called with a ready value instead of a provider; a second call replaces the field's
   * earlier value.
   */
  public static void injectSharedPreferences(ContactsActivity instance,
      KsPrefs sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
