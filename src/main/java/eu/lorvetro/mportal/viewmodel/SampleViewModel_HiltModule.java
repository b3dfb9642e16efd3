/*
 * Adds SampleViewModel_AssistedFactory to a Dagger multibound map of ViewModel factories under the
 * SampleViewModel class name as its string key.
 */
package eu.lorvetro.mportal.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SampleViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("eu.lorvetro.mportal.viewmodel.SampleViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(SampleViewModel_AssistedFactory factory);
}
