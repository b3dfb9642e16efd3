/*
 * Dagger members injector with a single provider: injectMembers takes a KsPrefs from it on each
 * call and stores it in the SurveyActivity's sharedPreferences field.
 */
package eu.lorvetro.mportal.activities;

import com.cioccarellia.ksprefs.KsPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills only the KsPrefs field of a SurveyActivity, which its idle check reads.
 */
public final class SurveyActivity_MembersInjector implements MembersInjector<SurveyActivity> {
  private final Provider<KsPrefs> sharedPreferencesProvider;

  public SurveyActivity_MembersInjector(Provider<KsPrefs> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<SurveyActivity> create(
      Provider<KsPrefs> sharedPreferencesProvider) {
    return new SurveyActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(SurveyActivity instance) {
    // The field is assigned directly, so it stays null until this call and cannot be private in
    // the activity.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(SurveyActivity instance,
      KsPrefs sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
