/*
 * Builds a HomeViewModel for each handle given, drawing the API service, the user DAO and the
 * key-value preferences from three injected providers.
 */
package viewmodels;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.cioccarellia.ksprefs.KsPrefs;

import eu.lorvetro.mportal.api.MPortalApiService;
import eu.lorvetro.mportal.persistance.user.UserDao;

import javax.inject.Inject;
import javax.inject.Provider;

public final class HomeViewModel_AssistedFactory implements ViewModelAssistedFactory<HomeViewModel> {
  private final Provider<MPortalApiService> api;

  private final Provider<UserDao> userDao;

  private final Provider<KsPrefs> sharedPreferences;

  /**
   * The constructor is package-private. Dagger passes the three providers in the order the view
   * model's constructor takes their values.
   */
  @Inject
  HomeViewModel_AssistedFactory(Provider<MPortalApiService> api, Provider<UserDao> userDao,
      Provider<KsPrefs> sharedPreferences) {
    this.api = api;
    this.userDao = userDao;
    this.sharedPreferences = sharedPreferences;
  }

  @Override
  @NonNull
  public HomeViewModel create(@NonNull SavedStateHandle handle) {
    // All three providers are asked on every create, in constructor order, and the caller's handle
    // goes last.
    return new HomeViewModel(api.get(), userDao.get(), sharedPreferences.get(), handle);
  }
}
