/*
 * Enters NewsViewModel_AssistedFactory into Hilt's map of view model factories.
 */
package k4;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public interface NewsViewModel_HiltModule {
  /**
   * Keyed by the view model's qualified class name.
   */
  @Binds
  @IntoMap
  @StringKey("k4.NewsViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(NewsViewModel_AssistedFactory factory);
}
