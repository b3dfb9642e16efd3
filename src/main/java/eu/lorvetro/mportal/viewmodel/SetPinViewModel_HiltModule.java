/*
 * Adds SetPinViewModel_AssistedFactory to a Dagger multibound map of ViewModel factories, using
 * the SetPinViewModel class name as its string key.
 */
package eu.lorvetro.mportal.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SetPinViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("eu.lorvetro.mportal.viewmodel.SetPinViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(SetPinViewModel_AssistedFactory factory);
}
