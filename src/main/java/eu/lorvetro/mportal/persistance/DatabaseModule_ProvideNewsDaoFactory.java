/*
 * Supplies a NewsDao to a Dagger graph by handing the AppDatabase from its provider to
 * DatabaseModule.provideNewsDao.
 */
package eu.lorvetro.mportal.persistance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.lorvetro.mportal.persistance.user.NewsDao;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideNewsDaoFactory implements Factory<NewsDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideNewsDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public NewsDao get() {
    // Each call asks the provider for the database again and keeps no result, so reuse of one
    // NewsDao depends on the provider's scoping.
    return provideNewsDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideNewsDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideNewsDaoFactory(module, appDatabaseProvider);
  }

  public static NewsDao provideNewsDao(DatabaseModule instance, AppDatabase appDatabase) {
    // If the module returns null, this throws a NullPointerException with the given message
    // instead of letting the null reach injection sites.
    return Preconditions.checkNotNull(instance.provideNewsDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
