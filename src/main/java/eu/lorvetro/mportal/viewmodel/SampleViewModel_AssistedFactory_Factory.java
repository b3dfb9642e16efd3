/*
 * Dagger factory for SampleViewModel_AssistedFactory. It stores the API service and UserDao
 * providers and passes the providers themselves, not resolved values, into every assisted factory
 * it builds, so resolution waits until a SampleViewModel is created.
 */
package eu.lorvetro.mportal.viewmodel;

import dagger.internal.Factory;

import eu.lorvetro.mportal.api.MPortalApiService;
import eu.lorvetro.mportal.persistance.user.UserDao;

import javax.inject.Provider;

public final class SampleViewModel_AssistedFactory_Factory implements Factory<SampleViewModel_AssistedFactory> {
  private final Provider<MPortalApiService> apiServiceProvider;

  private final Provider<UserDao> userDaoProvider;

  public SampleViewModel_AssistedFactory_Factory(Provider<MPortalApiService> apiServiceProvider,
      Provider<UserDao> userDaoProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public SampleViewModel_AssistedFactory get() {
    // Every get builds a new assisted factory; no instance is kept between calls.
    return newInstance(apiServiceProvider, userDaoProvider);
  }

  public static SampleViewModel_AssistedFactory_Factory create(
      Provider<MPortalApiService> apiServiceProvider, Provider<UserDao> userDaoProvider) {
    return new SampleViewModel_AssistedFactory_Factory(apiServiceProvider, userDaoProvider);
  }

  /**
   * Static entry point that builds the assisted factory from the providers without needing an
   * instance of this class.
   */
  public static SampleViewModel_AssistedFactory newInstance(
      Provider<MPortalApiService> apiService, Provider<UserDao> userDao) {
    return new SampleViewModel_AssistedFactory(apiService, userDao);
  }
}
