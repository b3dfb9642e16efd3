/*
 * Supplies a DocumentsActivity with its KsPrefs. create and the constructor keep the provider
 * unused until injectMembers, which calls get() and hands the result to the static setter that
 * writes the activity's field.
 */
package eu.lorvetro.mportal.activities;

import com.cioccarellia.ksprefs.KsPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills only the KsPrefs field of a DocumentsActivity.
 */
public final class DocumentsActivity_MembersInjector implements MembersInjector<DocumentsActivity> {
  private final Provider<KsPrefs> sharedPreferencesProvider;

  public DocumentsActivity_MembersInjector(Provider<KsPrefs> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<DocumentsActivity> create(
      Provider<KsPrefs> sharedPreferencesProvider) {
    return new DocumentsActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(DocumentsActivity instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Static so tests or other injectors can assign a KsPrefs directly; the field must be accessible
   * from this class.
   */
  public static void injectSharedPreferences(DocumentsActivity instance,
      KsPrefs sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
