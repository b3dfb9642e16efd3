/*
 * Dagger members injector for ShareActivity, holding one provider per injected field.
 * injectMembers asks each provider for a value on every call, preferences before navigator, and
 * writes them through the static setters. Those setters assign the fields directly, so the fields
 * cannot be private.
 */
package eu.lorvetro.mportal.activities;

import com.cioccarellia.ksprefs.KsPrefs;
import navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies preferences and the navigator to ShareActivity.
 */
public final class ShareActivity_MembersInjector implements MembersInjector<ShareActivity> {
  private final Provider<KsPrefs> sharedPreferencesProvider;

  private final Provider<Navigator> navigatorProvider;

  public ShareActivity_MembersInjector(Provider<KsPrefs> sharedPreferencesProvider,
      Provider<Navigator> navigatorProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<ShareActivity> create(Provider<KsPrefs> sharedPreferencesProvider,
      Provider<Navigator> navigatorProvider) {
    return new ShareActivity_MembersInjector(sharedPreferencesProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(ShareActivity instance) {
    // Until this runs both fields are null, so nothing in the activity may read them earlier; if
    // the first provider throws, navigator is left unset as well.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectSharedPreferences(ShareActivity instance, KsPrefs sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectNavigator(ShareActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
