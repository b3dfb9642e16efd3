package viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public interface SmallNewsViewModel_HiltModule {
  /**
   * Registers the factory under the view model's fully qualified class name.
   */
  @Binds
  @IntoMap
  @StringKey("viewmodel.SmallNewsViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(SmallNewsViewModel_AssistedFactory factory);
}
