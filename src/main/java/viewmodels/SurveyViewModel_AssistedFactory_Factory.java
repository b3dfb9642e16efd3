package viewmodels;

import dagger.internal.Factory;

import eu.lorvetro.mportal.api.MPortalApiService;

import javax.inject.Provider;

/**
 * Supplies the assisted factory from the API service provider, passed through unchanged.
 */
public final class SurveyViewModel_AssistedFactory_Factory implements Factory<SurveyViewModel_AssistedFactory> {
  private final Provider<MPortalApiService> repositoryProvider;

  public SurveyViewModel_AssistedFactory_Factory(Provider<MPortalApiService> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SurveyViewModel_AssistedFactory get() {
    // Passes the provider itself, so resolution is deferred until the view model is created.
    return newInstance(repositoryProvider);
  }

  public static SurveyViewModel_AssistedFactory_Factory create(
      Provider<MPortalApiService> repositoryProvider) {
    return new SurveyViewModel_AssistedFactory_Factory(repositoryProvider);
  }

  /**
   * Static entry point that constructs the factory without needing an instance of this class.
   */
  public static SurveyViewModel_AssistedFactory newInstance(
      Provider<MPortalApiService> repository) {
    return new SurveyViewModel_AssistedFactory(repository);
  }
}
