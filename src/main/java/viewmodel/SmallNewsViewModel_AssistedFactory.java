package viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * Builds the view model with the SavedStateHandle it is handed; it has nothing injected.
 */
public final class SmallNewsViewModel_AssistedFactory implements ViewModelAssistedFactory<SmallNewsViewModel> {
  @Inject
  SmallNewsViewModel_AssistedFactory() {
  }

  @Override
  @NonNull
  public SmallNewsViewModel create(@NonNull SavedStateHandle handle) {
    return new SmallNewsViewModel(handle);
  }
}
