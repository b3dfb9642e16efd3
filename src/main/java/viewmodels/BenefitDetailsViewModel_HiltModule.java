/*
 * Registers BenefitDetailsViewModel's assisted factory in Dagger's map of view-model factories.
 */
package viewmodels;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public interface BenefitDetailsViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("viewmodels.BenefitDetailsViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(BenefitDetailsViewModel_AssistedFactory factory);
}
