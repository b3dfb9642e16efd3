/*
 * Gives a SplashActivity its KsPrefs store. A single Provider is held from construction, and
 * injectMembers resolves it and assigns the result through the static setter. The setter can also
 * be used directly to plant a chosen instance.
 */
package eu.lorvetro.mportal.activities;

import com.cioccarellia.ksprefs.KsPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<KsPrefs> sharedPreferencesProvider;

  public SplashActivity_MembersInjector(Provider<KsPrefs> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<KsPrefs> sharedPreferencesProvider) {
    return new SplashActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Resolved on every injection call rather than once at construction.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(SplashActivity instance,
      KsPrefs sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
