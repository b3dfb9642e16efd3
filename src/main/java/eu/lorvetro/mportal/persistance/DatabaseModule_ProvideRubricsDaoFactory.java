/*
 * Supplies the RubricsDao: each get() asks the AppDatabase provider for a database and hands it to
 * DatabaseModule.provideRubricsDao. A null from the module fails with a NullPointerException. The
 * DAO depends on the database binding, so how often a database is built is decided by that
 * provider, not here.
 */
package eu.lorvetro.mportal.persistance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.lorvetro.mportal.persistance.user.RubricsDao;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideRubricsDaoFactory implements Factory<RubricsDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideRubricsDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public RubricsDao get() {
    // No caching here: every get() resolves the database again and calls the module again.
    return provideRubricsDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideRubricsDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideRubricsDaoFactory(module, appDatabaseProvider);
  }

  public static RubricsDao provideRubricsDao(DatabaseModule instance,
      AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.provideRubricsDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
