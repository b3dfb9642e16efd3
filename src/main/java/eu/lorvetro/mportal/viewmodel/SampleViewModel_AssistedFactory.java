/*
 * Builds SampleViewModel instances for Hilt from an API service and a UserDao. Both are held as
 * Providers and resolved only inside create, together with the SavedStateHandle given for that
 * ViewModel.
 */
package eu.lorvetro.mportal.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import eu.lorvetro.mportal.api.MPortalApiService;
import eu.lorvetro.mportal.persistance.user.UserDao;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SampleViewModel_AssistedFactory implements ViewModelAssistedFactory<SampleViewModel> {
  private final Provider<MPortalApiService> apiService;

  private final Provider<UserDao> userDao;

  @Inject
  SampleViewModel_AssistedFactory(Provider<MPortalApiService> apiService, Provider<UserDao> userDao) {
    this.apiService = apiService;
    this.userDao = userDao;
  }

  @Override
  public SampleViewModel create(SavedStateHandle arg0) {
    // Arguments follow the constructor's order: service, DAO, then saved state; each call pulls
    // fresh values from both providers.
    return new SampleViewModel(apiService.get(), userDao.get(), arg0);
  }
}
