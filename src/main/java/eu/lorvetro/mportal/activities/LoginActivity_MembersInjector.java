/*
 * Fills a LoginActivity's KsPrefs and UserDao fields from two providers. Each field has a static
 * setter that assigns it directly, so the activity fields must be visible to this package. The
 * setters can also be called without an injector instance.
 */
package eu.lorvetro.mportal.activities;

import com.cioccarellia.ksprefs.KsPrefs;

import dagger.MembersInjector;

import eu.lorvetro.mportal.persistance.user.UserDao;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<KsPrefs> sharedPreferencesProvider;

  private final Provider<UserDao> userDaoProvider;

  public LoginActivity_MembersInjector(Provider<KsPrefs> sharedPreferencesProvider,
      Provider<UserDao> userDaoProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.userDaoProvider = userDaoProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<KsPrefs> sharedPreferencesProvider, Provider<UserDao> userDaoProvider) {
    return new LoginActivity_MembersInjector(sharedPreferencesProvider, userDaoProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Reads both providers on every call, so repeated injection may or may not reuse objects,
    // depending on binding scope.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectUserDao(instance, userDaoProvider.get());
  }

  public static void injectSharedPreferences(LoginActivity instance, KsPrefs sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectUserDao(LoginActivity instance, UserDao userDao) {
    instance.userDao = userDao;
  }
}
