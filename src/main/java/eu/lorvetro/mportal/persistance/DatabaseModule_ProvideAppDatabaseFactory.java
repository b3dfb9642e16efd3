/*
 * Supplies the AppDatabase for dependency injection: get() takes a Context from the injected
 * provider and passes it, with the module, to the static provideAppDatabase. That method calls
 * DatabaseModule.provideAppDatabase and throws a NullPointerException carrying the shown message
 * if the module returns null.
 */
package eu.lorvetro.mportal.persistance;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final DatabaseModule module;

  // Resolved on each get() call, so no Context is captured when the factory is built.
  private final Provider<Context> appContextProvider;

  public DatabaseModule_ProvideAppDatabaseFactory(DatabaseModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AppDatabase get() {
    // Unscoped here: the component memoizes the result, since the binding is @Singleton.
    return provideAppDatabase(module, appContextProvider.get());
  }

  public static DatabaseModule_ProvideAppDatabaseFactory create(DatabaseModule module,
      Provider<Context> appContextProvider) {
    return new DatabaseModule_ProvideAppDatabaseFactory(module, appContextProvider);
  }

  // Public and static, so a caller that already holds a Context can skip the provider; the null
  // check still applies.
  public static AppDatabase provideAppDatabase(DatabaseModule instance, Context appContext) {
    return Preconditions.checkNotNull(instance.provideAppDatabase(appContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
