/*
 * Supplies a UserDao to a Dagger graph by giving the AppDatabase from its provider to
 * DatabaseModule.provideUserDao.
 */
package eu.lorvetro.mportal.persistance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.lorvetro.mportal.persistance.user.UserDao;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideUserDaoFactory implements Factory<UserDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideUserDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public UserDao get() {
    // The provider is queried on every call and nothing is cached, so whether callers share one
    // UserDao is left to the provider's scoping.
    return provideUserDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideUserDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideUserDaoFactory(module, appDatabaseProvider);
  }

  public static UserDao provideUserDao(DatabaseModule instance, AppDatabase appDatabase) {
    // Throws a NullPointerException with this message when the module returns null, so injected
    // UserDao references are always non-null.
    return Preconditions.checkNotNull(instance.provideUserDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
