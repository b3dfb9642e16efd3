/*
 * Builds LoginViewModel instances for Hilt's ViewModel factory, joining the injected API service,
 * user DAO and preferences with the SavedStateHandle supplied for each ViewModel.
 */
package eu.lorvetro.mportal.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.cioccarellia.ksprefs.KsPrefs;

import eu.lorvetro.mportal.api.MPortalApiService;
import eu.lorvetro.mportal.persistance.user.UserDao;

import javax.inject.Inject;
import javax.inject.Provider;

public final class LoginViewModel_AssistedFactory implements ViewModelAssistedFactory<LoginViewModel> {
  private final Provider<MPortalApiService> apiService;

  private final Provider<UserDao> userDao;

  private final Provider<KsPrefs> sharedPreferences;

  @Inject
  LoginViewModel_AssistedFactory(Provider<MPortalApiService> apiService,
      Provider<UserDao> userDao, Provider<KsPrefs> sharedPreferences) {
    this.apiService = apiService;
    this.userDao = userDao;
    this.sharedPreferences = sharedPreferences;
  }

  @Override
  @NonNull
  public LoginViewModel create(@NonNull SavedStateHandle handle) {
    // The providers are resolved on each create call, not when the factory is injected. Arguments
    // follow the LoginViewModel constructor order, with the handle last.
    return new LoginViewModel(apiService.get(), userDao.get(), sharedPreferences.get(), handle);
  }
}
