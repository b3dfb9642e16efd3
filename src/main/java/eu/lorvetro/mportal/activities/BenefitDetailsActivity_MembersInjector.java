/*
 * Puts a KsPrefs value into a BenefitDetailsActivity. create and the constructor only keep the
 * provider; each injectMembers call asks it for a value through get() and hands that to
 * injectSharedPreferences, which writes the activity's field directly.
 */
package eu.lorvetro.mportal.activities;

import com.cioccarellia.ksprefs.KsPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills only the KsPrefs field of a BenefitDetailsActivity.
 */
public final class BenefitDetailsActivity_MembersInjector implements MembersInjector<BenefitDetailsActivity> {
  private final Provider<KsPrefs> sharedPreferencesProvider;

  public BenefitDetailsActivity_MembersInjector(Provider<KsPrefs> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<BenefitDetailsActivity> create(
      Provider<KsPrefs> sharedPreferencesProvider) {
    return new BenefitDetailsActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(BenefitDetailsActivity instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Usable on its own with a value already in hand; it overwrites whatever the field held before.
   */
  public static void injectSharedPreferences(BenefitDetailsActivity instance,
      KsPrefs sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
