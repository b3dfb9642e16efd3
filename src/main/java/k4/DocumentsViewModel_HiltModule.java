/*
 * Enters DocumentsViewModel_AssistedFactory into Hilt's map of view model factories.
 */
package k4;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public interface DocumentsViewModel_HiltModule {
  /**
   * The key is the view model's qualified class name.
   */
  @Binds
  @IntoMap
  @StringKey("k4.DocumentsViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(DocumentsViewModel_AssistedFactory factory);
}
