/*
 * Fills a ProfileActivity's KsPrefs and UserDao fields from two Providers that are captured at
 * construction. injectMembers calls get() on each provider in turn and passes each result to a
 * static setter that assigns the matching field directly. The preferences field is set first, then
 * the DAO field.
 */
package eu.lorvetro.mportal.activities;

import com.cioccarellia.ksprefs.KsPrefs;

import dagger.MembersInjector;

import eu.lorvetro.mportal.persistance.user.UserDao;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<KsPrefs> sharedPreferencesProvider;

  private final Provider<UserDao> userDaoProvider;

  public ProfileActivity_MembersInjector(Provider<KsPrefs> sharedPreferencesProvider,
      Provider<UserDao> userDaoProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.userDaoProvider = userDaoProvider;
  }

  public static MembersInjector<ProfileActivity> create(
      Provider<KsPrefs> sharedPreferencesProvider, Provider<UserDao> userDaoProvider) {
    return new ProfileActivity_MembersInjector(sharedPreferencesProvider, userDaoProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    // If the preferences provider throws, injection stops here and userDao is never assigned, so
    // the two fields can end up in different states.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectUserDao(instance, userDaoProvider.get());
  }

  public static void injectSharedPreferences(ProfileActivity instance,
      KsPrefs sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectUserDao(ProfileActivity instance, UserDao userDao) {
    instance.userDao = userDao;
  }
}
