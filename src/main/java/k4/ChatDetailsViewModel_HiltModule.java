/*
 * Puts ChatDetailsViewModel_AssistedFactory into Hilt's map of view model factories.
 */
package k4;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public interface ChatDetailsViewModel_HiltModule {
  /**
   * The key is the view model's qualified class name, the name the map is looked up by.
   */
  @Binds
  @IntoMap
  @StringKey("k4.ChatDetailsViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(ChatDetailsViewModel_AssistedFactory factory);
}
