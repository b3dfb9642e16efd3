/*
 * Supplies a QuestionsActivity with a KsPrefs store and a UserDao. Both come from Providers that
 * are kept in final fields from construction onward. injectMembers resolves the providers in a
 * fixed order and writes each value straight into the activity's field through a matching static
 * setter, which can also be used on its own.
 */
package eu.lorvetro.mportal.activities;

import com.cioccarellia.ksprefs.KsPrefs;

import dagger.MembersInjector;

import eu.lorvetro.mportal.persistance.user.UserDao;

import javax.inject.Provider;

public final class QuestionsActivity_MembersInjector implements MembersInjector<QuestionsActivity> {
  private final Provider<KsPrefs> sharedPreferencesProvider;

  private final Provider<UserDao> userDaoProvider;

  public QuestionsActivity_MembersInjector(Provider<KsPrefs> sharedPreferencesProvider,
      Provider<UserDao> userDaoProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.userDaoProvider = userDaoProvider;
  }

  public static MembersInjector<QuestionsActivity> create(
      Provider<KsPrefs> sharedPreferencesProvider, Provider<UserDao> userDaoProvider) {
    return new QuestionsActivity_MembersInjector(sharedPreferencesProvider, userDaoProvider);
  }

  @Override
  public void injectMembers(QuestionsActivity instance) {
    // The two lookups run one after the other with no rollback, so a failing get() on the first
    // provider leaves userDao unassigned.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectUserDao(instance, userDaoProvider.get());
  }

  public static void injectSharedPreferences(QuestionsActivity instance,
      KsPrefs sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectUserDao(QuestionsActivity instance, UserDao userDao) {
    instance.userDao = userDao;
  }
}
