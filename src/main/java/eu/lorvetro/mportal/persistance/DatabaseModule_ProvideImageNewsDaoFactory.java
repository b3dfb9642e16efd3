/*
 * Supplies an ImageNewsDao to a Dagger graph by passing the AppDatabase from its provider to
 * DatabaseModule.provideImageNewsDao.
 */
package eu.lorvetro.mportal.persistance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.lorvetro.mportal.persistance.user.ImageNewsDao;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideImageNewsDaoFactory implements Factory<ImageNewsDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideImageNewsDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ImageNewsDao get() {
    // The database is fetched from the provider on every call and nothing is cached here, so
    // whether repeated calls share one DAO depends on how the provider and module are scoped.
    return provideImageNewsDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideImageNewsDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideImageNewsDaoFactory(module, appDatabaseProvider);
  }

  public static ImageNewsDao provideImageNewsDao(DatabaseModule instance,
      AppDatabase appDatabase) {
    // A null from the module fails at once with a NullPointerException carrying this message, so
    // injectors never receive a null DAO.
    return Preconditions.checkNotNull(instance.provideImageNewsDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
