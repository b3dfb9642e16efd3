/*
 * Sets the preferences of a BenefitsActivity. The provider is stored by the constructor and
 * queried only inside injectMembers, whose result goes to the static setter that assigns the
 * activity's field directly.
 */
package eu.lorvetro.mportal.activities;

import com.cioccarellia.ksprefs.KsPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills only the KsPrefs field of a BenefitsActivity.
 */
public final class BenefitsActivity_MembersInjector implements MembersInjector<BenefitsActivity> {
  private final Provider<KsPrefs> sharedPreferencesProvider;

  public BenefitsActivity_MembersInjector(Provider<KsPrefs> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<BenefitsActivity> create(
      Provider<KsPrefs> sharedPreferencesProvider) {
    return new BenefitsActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(BenefitsActivity instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Static so the preferences can be assigned without a provider; calling it again replaces the
   * earlier value.
   */
  public static void injectSharedPreferences(BenefitsActivity instance,
      KsPrefs sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
