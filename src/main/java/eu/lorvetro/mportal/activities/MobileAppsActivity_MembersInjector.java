/*
 * Fills a MobileAppsActivity with a KsPrefs instance and an AppsHelper. Both providers are held
 * from construction or create. injectMembers takes one value from each, preferences first, and
 * writes them through the static setters, which also serve callers that already hold the values.
 */
package eu.lorvetro.mportal.activities;

import apps.AppsHelper;

import com.cioccarellia.ksprefs.KsPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies preferences and the apps helper to MobileAppsActivity.
 */
public final class MobileAppsActivity_MembersInjector implements MembersInjector<MobileAppsActivity> {
  private final Provider<KsPrefs> sharedPreferencesProvider;

  private final Provider<AppsHelper> appsHelperProvider;

  public MobileAppsActivity_MembersInjector(Provider<KsPrefs> sharedPreferencesProvider,
      Provider<AppsHelper> appsHelperProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.appsHelperProvider = appsHelperProvider;
  }

  public static MembersInjector<MobileAppsActivity> create(
      Provider<KsPrefs> sharedPreferencesProvider, Provider<AppsHelper> appsHelperProvider) {
    return new MobileAppsActivity_MembersInjector(sharedPreferencesProvider, appsHelperProvider);
  }

  /**
   * Each call asks both providers again; repeated injection may replace the fields with new
   * instances, depending on provider scope.
   */
  @Override
  public void injectMembers(MobileAppsActivity instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectAppsHelper(instance, appsHelperProvider.get());
  }

  public static void injectSharedPreferences(MobileAppsActivity instance,
      KsPrefs sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  /**
   * Assigns the field directly; it needs package access on MobileAppsActivity.
   */
  public static void injectAppsHelper(MobileAppsActivity instance, AppsHelper appsHelper) {
    instance.appsHelper = appsHelper;
  }
}
