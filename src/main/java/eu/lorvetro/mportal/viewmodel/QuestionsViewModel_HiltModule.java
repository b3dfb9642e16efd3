/*
 * Adds QuestionsViewModel_AssistedFactory to a Dagger multibound map of ViewModel factories, keyed
 * by the QuestionsViewModel class name as a string.
 */
package eu.lorvetro.mportal.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface QuestionsViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("eu.lorvetro.mportal.viewmodel.QuestionsViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(QuestionsViewModel_AssistedFactory factory);
}
