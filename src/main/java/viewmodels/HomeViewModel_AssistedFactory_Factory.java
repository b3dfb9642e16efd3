/*
 * Lets Dagger obtain HomeViewModel_AssistedFactory. create() keeps the API, user-DAO and
 * preferences providers, and every get() passes them unresolved to newInstance, which builds a new
 * assisted factory.
 */
package viewmodels;

import com.cioccarellia.ksprefs.KsPrefs;

import dagger.internal.Factory;

import eu.lorvetro.mportal.api.MPortalApiService;
import eu.lorvetro.mportal.persistance.user.UserDao;

import javax.inject.Provider;

public final class HomeViewModel_AssistedFactory_Factory implements Factory<HomeViewModel_AssistedFactory> {
  /**
   * The three provider fields keep their constructor order all the way through get(), newInstance
   * and the assisted factory's constructor.
   */
  private final Provider<MPortalApiService> apiProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<KsPrefs> sharedPreferencesProvider;

  public HomeViewModel_AssistedFactory_Factory(Provider<MPortalApiService> apiProvider,
      Provider<UserDao> userDaoProvider, Provider<KsPrefs> sharedPreferencesProvider) {
    this.apiProvider = apiProvider;
    this.userDaoProvider = userDaoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public HomeViewModel_AssistedFactory get() {
    // Each call builds a separate assisted factory over the same three providers, because nothing
    // is cached here.
    return newInstance(apiProvider, userDaoProvider, sharedPreferencesProvider);
  }

  /**
   * Static, so Dagger can build this factory straight from the three providers.
   */
  public static HomeViewModel_AssistedFactory_Factory create(Provider<MPortalApiService> apiProvider,
      Provider<UserDao> userDaoProvider, Provider<KsPrefs> sharedPreferencesProvider) {
    return new HomeViewModel_AssistedFactory_Factory(apiProvider, userDaoProvider, sharedPreferencesProvider);
  }

  /**
   * Static, so an assisted factory can be made from three providers with no instance of this
   * class. No provider is asked for a value here.
   */
  public static HomeViewModel_AssistedFactory newInstance(Provider<MPortalApiService> api,
      Provider<UserDao> userDao, Provider<KsPrefs> sharedPreferences) {
    return new HomeViewModel_AssistedFactory(api, userDao, sharedPreferences);
  }
}
