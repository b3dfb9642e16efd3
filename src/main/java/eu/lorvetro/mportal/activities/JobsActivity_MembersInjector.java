/*
 * Sets a JobsActivity's KsPrefs field from the stored provider when injectMembers runs; the static
 * setter can assign a given instance directly.
 */
package eu.lorvetro.mportal.activities;

import com.cioccarellia.ksprefs.KsPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills only the KsPrefs field of a JobsActivity.
 */
public final class JobsActivity_MembersInjector implements MembersInjector<JobsActivity> {
  private final Provider<KsPrefs> sharedPreferencesProvider;

  public JobsActivity_MembersInjector(Provider<KsPrefs> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<JobsActivity> create(
      Provider<KsPrefs> sharedPreferencesProvider) {
    return new JobsActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(JobsActivity instance) {
    // One provider get per injection; the value is stored as returned, null included.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Direct field write, so the field must remain reachable from this package.
   */
  public static void injectSharedPreferences(JobsActivity instance,
      KsPrefs sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
