/*
 * Lets Dagger obtain RssViewModel_AssistedFactory. create() wraps the API-service and DAO
 * providers, and each get() passes them on through newInstance into a new assisted factory.
 */
package k4;

import dagger.internal.Factory;

import eu.lorvetro.mportal.api.MPortalApiService;
import eu.lorvetro.mportal.persistance.user.RssFeedDao;

import javax.inject.Provider;

public final class RssViewModel_AssistedFactory_Factory implements Factory<RssViewModel_AssistedFactory> {
  private final Provider<MPortalApiService> apiProvider;

  private final Provider<RssFeedDao> rssDaoProvider;

  public RssViewModel_AssistedFactory_Factory(Provider<MPortalApiService> apiProvider,
      Provider<RssFeedDao> rssDaoProvider) {
    this.apiProvider = apiProvider;
    this.rssDaoProvider = rssDaoProvider;
  }

  @Override
  public RssViewModel_AssistedFactory get() {
    // Hands over the providers themselves, not their values, so no service or DAO is resolved
    // until a view model is built.
    return newInstance(apiProvider, rssDaoProvider);
  }

  public static RssViewModel_AssistedFactory_Factory create(
      Provider<MPortalApiService> apiProvider,
      Provider<RssFeedDao> rssDaoProvider) {
    return new RssViewModel_AssistedFactory_Factory(apiProvider, rssDaoProvider);
  }

  /**
   * Static, so a caller holding the two providers can build the assisted factory without first
   * making this one.
   */
  public static RssViewModel_AssistedFactory newInstance(
      Provider<MPortalApiService> api,
      Provider<RssFeedDao> rssDao) {
    return new RssViewModel_AssistedFactory(api, rssDao);
  }
}
