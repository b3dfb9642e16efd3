/*
 * Supplies an RssFeedDao to a Dagger graph by passing the AppDatabase from its provider to
 * DatabaseModule.provideRssDao.
 */
package eu.lorvetro.mportal.persistance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.lorvetro.mportal.persistance.user.RssFeedDao;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideRssDaoFactory implements Factory<RssFeedDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideRssDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public RssFeedDao get() {
    // No instance is remembered here; each call resolves the database and asks the module afresh,
    // so sharing depends on the provider's scope.
    return provideRssDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideRssDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideRssDaoFactory(module, appDatabaseProvider);
  }

  public static RssFeedDao provideRssDao(DatabaseModule instance, AppDatabase appDatabase) {
    // A null result from the module becomes a NullPointerException with this message, so injected
    // RssFeedDao fields are never null.
    return Preconditions.checkNotNull(instance.provideRssDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
