/*
 * Builds an RssViewModel for each SavedStateHandle it is given, and fills the other two
 * constructor arguments from injected providers.
 */
package k4;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import eu.lorvetro.mportal.api.MPortalApiService;
import eu.lorvetro.mportal.persistance.user.RssFeedDao;

import javax.inject.Inject;
import javax.inject.Provider;

public final class RssViewModel_AssistedFactory implements ViewModelAssistedFactory<RssViewModel> {
  private final Provider<MPortalApiService> api;

  private final Provider<RssFeedDao> rssDao;

  @Inject
  RssViewModel_AssistedFactory(Provider<MPortalApiService> api,
      Provider<RssFeedDao> rssDao) {
    this.api = api;
    this.rssDao = rssDao;
  }

  @Override
  @NonNull
  public RssViewModel create(@NonNull SavedStateHandle handle) {
    // Both providers are asked on every call, so each view model gets what they supply at that
    // moment. Only the handle comes from the caller.
    return new RssViewModel(api.get(), rssDao.get(), handle);
  }
}
