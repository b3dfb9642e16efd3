/*
 * Supplies NewsCategoriesViewModel_AssistedFactory to Dagger from two providers. get hands the
 * providers themselves, not their values, to newInstance, so the API service and DAO are resolved
 * only later, inside the assisted factory's create. The static create wraps a pair of providers in
 * this factory, and newInstance builds the assisted factory directly.
 */
package viewmodels;

import dagger.internal.Factory;

import eu.lorvetro.mportal.api.MPortalApiService;
import eu.lorvetro.mportal.persistance.user.RubricsDao;

import javax.inject.Provider;

public final class NewsCategoriesViewModel_AssistedFactory_Factory implements Factory<NewsCategoriesViewModel_AssistedFactory> {
  private final Provider<MPortalApiService> apiServiceProvider;

  private final Provider<RubricsDao> rubricsDaoProvider;

  public NewsCategoriesViewModel_AssistedFactory_Factory(Provider<MPortalApiService> apiServiceProvider,
      Provider<RubricsDao> rubricsDaoProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.rubricsDaoProvider = rubricsDaoProvider;
  }

  @Override
  public NewsCategoriesViewModel_AssistedFactory get() {
    return newInstance(apiServiceProvider, rubricsDaoProvider);
  }

  public static NewsCategoriesViewModel_AssistedFactory_Factory create(
      Provider<MPortalApiService> apiServiceProvider,
      Provider<RubricsDao> rubricsDaoProvider) {
    return new NewsCategoriesViewModel_AssistedFactory_Factory(apiServiceProvider, rubricsDaoProvider);
  }

  /**
   * This can call the assisted factory's package-private constructor because both classes sit in
   * the viewmodels package.
   */
  public static NewsCategoriesViewModel_AssistedFactory newInstance(
      Provider<MPortalApiService> apiService,
      Provider<RubricsDao> rubricsDao) {
    return new NewsCategoriesViewModel_AssistedFactory(apiService, rubricsDao);
  }
}
