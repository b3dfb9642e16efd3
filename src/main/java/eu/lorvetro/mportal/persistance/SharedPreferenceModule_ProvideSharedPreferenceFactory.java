/*
 * Supplies a KsPrefs preferences object to a Dagger graph by passing the application Context from
 * its provider to SharedPreferenceModule.provideSharedPreference.
 */
package eu.lorvetro.mportal.persistance;

import android.content.Context;

import com.cioccarellia.ksprefs.KsPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharedPreferenceModule_ProvideSharedPreferenceFactory implements Factory<KsPrefs> {
  private final SharedPreferenceModule module;

  private final Provider<Context> appContextProvider;

  public SharedPreferenceModule_ProvideSharedPreferenceFactory(SharedPreferenceModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public KsPrefs get() {
    // Each call resolves the Context and asks the module again without caching, so sharing one
    // KsPrefs depends on how the binding is scoped.
    return provideSharedPreference(module, appContextProvider.get());
  }

  public static SharedPreferenceModule_ProvideSharedPreferenceFactory create(
      SharedPreferenceModule module, Provider<Context> appContextProvider) {
    return new SharedPreferenceModule_ProvideSharedPreferenceFactory(module, appContextProvider);
  }

  public static KsPrefs provideSharedPreference(SharedPreferenceModule instance,
      Context appContext) {
    // A null from the module is turned into a NullPointerException with this message, so injected
    // KsPrefs values are never null.
    return Preconditions.checkNotNull(instance.provideSharedPreference(appContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
