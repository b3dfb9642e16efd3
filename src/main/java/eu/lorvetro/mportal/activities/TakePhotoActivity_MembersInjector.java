/*
 * Equips a TakePhotoActivity with a KsPrefs store, an MPortalApiService and a UserDao. Each comes
 * from its own Provider, and those providers are fixed at construction. injectMembers resolves
 * them in the order preferences, API service, user DAO, and writes each result into the activity
 * through a static setter.
 */
package eu.lorvetro.mportal.activities;

import com.cioccarellia.ksprefs.KsPrefs;

import dagger.MembersInjector;

import eu.lorvetro.mportal.api.MPortalApiService;
import eu.lorvetro.mportal.persistance.user.UserDao;

import javax.inject.Provider;

public final class TakePhotoActivity_MembersInjector implements MembersInjector<TakePhotoActivity> {
  private final Provider<KsPrefs> sharedPreferencesProvider;

  private final Provider<MPortalApiService> apiServiceProvider;

  private final Provider<UserDao> userDaoProvider;

  public TakePhotoActivity_MembersInjector(Provider<KsPrefs> sharedPreferencesProvider,
      Provider<MPortalApiService> apiServiceProvider, Provider<UserDao> userDaoProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.userDaoProvider = userDaoProvider;
  }

  public static MembersInjector<TakePhotoActivity> create(
      Provider<KsPrefs> sharedPreferencesProvider, Provider<MPortalApiService> apiServiceProvider,
      Provider<UserDao> userDaoProvider) {
    return new TakePhotoActivity_MembersInjector(sharedPreferencesProvider, apiServiceProvider, userDaoProvider);
  }

  @Override
  public void injectMembers(TakePhotoActivity instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    // Resolving the API service may itself pull further dependencies through its own factory. A
    // failure there leaves userDao unassigned, while sharedPreferences is already set.
    injectApiService(instance, apiServiceProvider.get());
    injectUserDao(instance, userDaoProvider.get());
  }

  public static void injectSharedPreferences(TakePhotoActivity instance,
      KsPrefs sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  /**
   * Like the other setters, it writes the field with no check, so a null argument is stored as is.
   */
  public static void injectApiService(TakePhotoActivity instance, MPortalApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectUserDao(TakePhotoActivity instance, UserDao userDao) {
    instance.userDao = userDao;
  }
}
