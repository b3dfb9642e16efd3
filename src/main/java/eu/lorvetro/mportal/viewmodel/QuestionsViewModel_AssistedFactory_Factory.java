/*
 * Dagger factory for QuestionsViewModel_AssistedFactory. It keeps the two providers it was built
 * with and hands the providers themselves, not their values, to every new assisted factory, so no
 * dependency is resolved until a ViewModel is created.
 */
package eu.lorvetro.mportal.viewmodel;

import com.cioccarellia.ksprefs.KsPrefs;

import dagger.internal.Factory;

import eu.lorvetro.mportal.api.MPortalApiService;

import javax.inject.Provider;

public final class QuestionsViewModel_AssistedFactory_Factory implements Factory<QuestionsViewModel_AssistedFactory> {
  private final Provider<MPortalApiService> apiServiceProvider;

  private final Provider<KsPrefs> sharedPreferencesProvider;

  public QuestionsViewModel_AssistedFactory_Factory(Provider<MPortalApiService> apiServiceProvider,
      Provider<KsPrefs> sharedPreferencesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public QuestionsViewModel_AssistedFactory get() {
    // Every get builds a new assisted factory; nothing is cached here.
    return newInstance(apiServiceProvider, sharedPreferencesProvider);
  }

  public static QuestionsViewModel_AssistedFactory_Factory create(
      Provider<MPortalApiService> apiServiceProvider,
      Provider<KsPrefs> sharedPreferencesProvider) {
    return new QuestionsViewModel_AssistedFactory_Factory(apiServiceProvider, sharedPreferencesProvider);
  }

  /**
   * Static, so code holding the two providers can build an assisted factory without first creating
   * this Factory.
   */
  public static QuestionsViewModel_AssistedFactory newInstance(
      Provider<MPortalApiService> apiService, Provider<KsPrefs> sharedPreferences) {
    return new QuestionsViewModel_AssistedFactory(apiService, sharedPreferences);
  }
}
