/*
 * Adds the assisted factory to a string-keyed map of view-model factories. The key is the view
 * model's full class name, and the value type is widened to any ViewModel.
 */
package viewmodels;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public interface NewsCategoriesViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("viewmodels.NewsCategoriesViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(NewsCategoriesViewModel_AssistedFactory factory);
}
