/*
 * Writes a KsPrefs value into an AnswersActivity. The provider given to create or the constructor
 * is only stored; injectMembers calls its get() at each injection and passes the result to the
 * static setter, which assigns the activity's field directly.
 */
package eu.lorvetro.mportal.activities;

import com.cioccarellia.ksprefs.KsPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills only the KsPrefs field of an AnswersActivity.
 */
public final class AnswersActivity_MembersInjector implements MembersInjector<AnswersActivity> {
  private final Provider<KsPrefs> sharedPreferencesProvider;

  public AnswersActivity_MembersInjector(Provider<KsPrefs> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<AnswersActivity> create(
      Provider<KsPrefs> sharedPreferencesProvider) {
    return new AnswersActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(AnswersActivity instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Static so a caller that already holds a KsPrefs can set it without a provider; the field must
   * be accessible from this class.
   */
  public static void injectSharedPreferences(AnswersActivity instance,
      KsPrefs sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
