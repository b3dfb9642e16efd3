/*
 * Adds BenefitsViewModel's assisted factory to Dagger's map of view-model factories.
 */
package viewmodels;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public interface BenefitsViewModel_HiltModule {
  /**
   * The key is BenefitsViewModel's qualified class name, so a lookup by that name reaches this
   * factory.
   */
  @Binds
  @IntoMap
  @StringKey("viewmodels.BenefitsViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(BenefitsViewModel_AssistedFactory factory);
}
