/*
 * Adds the Profile assisted factory to the multibound ViewModel factory map, keyed by the
 * ViewModel's fully qualified class name, which must stay equal to that class's name.
 */
package eu.lorvetro.mportal.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public interface ProfileViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("eu.lorvetro.mportal.viewmodel.ProfileViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(ProfileViewModel_AssistedFactory factory);
}
