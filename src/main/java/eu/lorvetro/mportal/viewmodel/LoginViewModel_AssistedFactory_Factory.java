/*
 * A Dagger Factory that yields the Login assisted factory by passing along its three providers
 * without resolving any of them.
 */
package eu.lorvetro.mportal.viewmodel;

import com.cioccarellia.ksprefs.KsPrefs;

import dagger.internal.Factory;

import eu.lorvetro.mportal.api.MPortalApiService;
import eu.lorvetro.mportal.persistance.user.UserDao;

import javax.inject.Provider;

public final class LoginViewModel_AssistedFactory_Factory implements Factory<LoginViewModel_AssistedFactory> {
  private final Provider<MPortalApiService> apiServiceProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<KsPrefs> sharedPreferencesProvider;

  public LoginViewModel_AssistedFactory_Factory(Provider<MPortalApiService> apiServiceProvider,
      Provider<UserDao> userDaoProvider, Provider<KsPrefs> sharedPreferencesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.userDaoProvider = userDaoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public LoginViewModel_AssistedFactory get() {
    // Returns a new assisted factory on every call. The API service, user DAO and preferences are
    // fetched later, inside create.
    return newInstance(apiServiceProvider, userDaoProvider, sharedPreferencesProvider);
  }

  /**
   * Static entry point that wraps the three providers in this Factory.
   */
  public static LoginViewModel_AssistedFactory_Factory create(
      Provider<MPortalApiService> apiServiceProvider, Provider<UserDao> userDaoProvider,
      Provider<KsPrefs> sharedPreferencesProvider) {
    return new LoginViewModel_AssistedFactory_Factory(apiServiceProvider, userDaoProvider, sharedPreferencesProvider);
  }

  /**
   * Builds the assisted factory straight from the providers, keeping the order API service, user
   * DAO, preferences.
   */
  public static LoginViewModel_AssistedFactory newInstance(
      Provider<MPortalApiService> apiService, Provider<UserDao> userDao,
      Provider<KsPrefs> sharedPreferences) {
    return new LoginViewModel_AssistedFactory(apiService, userDao, sharedPreferences);
  }
}
