/*
 * Fills a MenuActivity's KsPrefs and UserDao fields from two providers held since construction.
 * injectMembers reads each provider and passes the value to a static setter that only assigns that
 * field, so the activity fields must be reachable from this package.
 */
package eu.lorvetro.mportal.activities;

import com.cioccarellia.ksprefs.KsPrefs;

import dagger.MembersInjector;

import eu.lorvetro.mportal.persistance.user.UserDao;

import javax.inject.Provider;

public final class MenuActivity_MembersInjector implements MembersInjector<MenuActivity> {
  private final Provider<KsPrefs> sharedPreferencesProvider;

  private final Provider<UserDao> userDaoProvider;

  public MenuActivity_MembersInjector(Provider<KsPrefs> sharedPreferencesProvider,
      Provider<UserDao> userDaoProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.userDaoProvider = userDaoProvider;
  }

  public static MembersInjector<MenuActivity> create(Provider<KsPrefs> sharedPreferencesProvider,
      Provider<UserDao> userDaoProvider) {
    return new MenuActivity_MembersInjector(sharedPreferencesProvider, userDaoProvider);
  }

  @Override
  public void injectMembers(MenuActivity instance) {
    // Providers are read on every call, so reuse of objects across injections depends on binding
    // scope.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectUserDao(instance, userDaoProvider.get());
  }

  public static void injectSharedPreferences(MenuActivity instance, KsPrefs sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectUserDao(MenuActivity instance, UserDao userDao) {
    instance.userDao = userDao;
  }
}
