/*
 * Lets Dagger get JobsViewModel_AssistedFactory. create() wraps the API-service provider, and each
 * get() builds a new assisted factory through newInstance.
 */
package viewmodels;

import dagger.internal.Factory;

import eu.lorvetro.mportal.api.MPortalApiService;

import javax.inject.Provider;

public final class JobsViewModel_AssistedFactory_Factory implements Factory<JobsViewModel_AssistedFactory> {
  private final Provider<MPortalApiService> apiServiceProvider;

  public JobsViewModel_AssistedFactory_Factory(Provider<MPortalApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public JobsViewModel_AssistedFactory get() {
    // Passes the provider itself, so no service is resolved here.
    return newInstance(apiServiceProvider);
  }

  public static JobsViewModel_AssistedFactory_Factory create(
      Provider<MPortalApiService> apiServiceProvider) {
    return new JobsViewModel_AssistedFactory_Factory(apiServiceProvider);
  }

  /**
   * Static, so no instance of this class is needed.
   */
  public static JobsViewModel_AssistedFactory newInstance(Provider<MPortalApiService> apiService) {
    return new JobsViewModel_AssistedFactory(apiService);
  }
}
