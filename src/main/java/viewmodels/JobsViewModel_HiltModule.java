/*
 * Files JobsViewModel's assisted factory into Dagger's map of view-model factories.
 */
package viewmodels;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public interface JobsViewModel_HiltModule {
  /**
   * The key is JobsViewModel's qualified class name, so a lookup by that name finds this factory.
   */
  @Binds
  @IntoMap
  @StringKey("viewmodels.JobsViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(JobsViewModel_AssistedFactory factory);
}
