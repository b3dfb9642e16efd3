package viewmodels;

import dagger.internal.Factory;

import eu.lorvetro.mportal.api.MPortalApiService;

import javax.inject.Provider;

/**
 * Supplies the assisted factory from the API service provider, passed through unchanged.
 */
public final class SurveyViewModel_AssistedFactory_Factory implements Factory<SurveyViewModel_AssistedFactory> {
  /**
   * Kept as a provider. This class never resolves it.
   */
  private final Provider<MPortalApiService> apiServiceProvider;

  public SurveyViewModel_AssistedFactory_Factory(Provider<MPortalApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SurveyViewModel_AssistedFactory get() {
    // Passes the provider itself, so resolution is deferred until the view model is created.
    return newInstance(apiServiceProvider);
  }

  /**
   * Wraps the provider in a factory without resolving anything. Each get on the result builds a
   * new assisted factory.
   */
  public static SurveyViewModel_AssistedFactory_Factory create(
      Provider<MPortalApiService> apiServiceProvider) {
    return new SurveyViewModel_AssistedFactory_Factory(apiServiceProvider);
  }

  /**
   * Static entry point that constructs the factory without needing an instance of this class.
   */
  public static SurveyViewModel_AssistedFactory newInstance(
      Provider<MPortalApiService> apiService) {
    return new SurveyViewModel_AssistedFactory(apiService);
  }
}
