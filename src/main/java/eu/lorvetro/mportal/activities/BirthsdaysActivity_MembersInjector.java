/*
 * Fills a BirthsdaysActivity's KsPrefs and UserDao fields from two providers held since
 * construction. injectMembers fetches a value from each provider and passes it to a static setter.
 * Each setter only assigns one field, so neither depends on the other. The setters write the
 * fields directly, which means those fields must stay visible to this package.
 */
package eu.lorvetro.mportal.activities;

import com.cioccarellia.ksprefs.KsPrefs;

import dagger.MembersInjector;

import eu.lorvetro.mportal.persistance.user.UserDao;

import javax.inject.Provider;

public final class BirthsdaysActivity_MembersInjector implements MembersInjector<BirthsdaysActivity> {
  private final Provider<KsPrefs> sharedPreferencesProvider;

  private final Provider<UserDao> userDaoProvider;

  public BirthsdaysActivity_MembersInjector(Provider<KsPrefs> sharedPreferencesProvider,
      Provider<UserDao> userDaoProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.userDaoProvider = userDaoProvider;
  }

  public static MembersInjector<BirthsdaysActivity> create(
      Provider<KsPrefs> sharedPreferencesProvider, Provider<UserDao> userDaoProvider) {
    return new BirthsdaysActivity_MembersInjector(sharedPreferencesProvider, userDaoProvider);
  }

  @Override
  public void injectMembers(BirthsdaysActivity instance) {
    // Asks both providers again on every call, so repeated injection may or may not yield the same
    // objects, depending on how those bindings are scoped.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectUserDao(instance, userDaoProvider.get());
  }

  public static void injectSharedPreferences(BirthsdaysActivity instance,
      KsPrefs sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectUserDao(BirthsdaysActivity instance, UserDao userDao) {
    instance.userDao = userDao;
  }
}
