// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel (old alpha API): no registry the build uses
// serves it. Builds one view model, handing it the SavedStateHandle of its owner.
package androidx.hilt.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public interface ViewModelAssistedFactory<T extends ViewModel> {
  @NonNull
  T create(@NonNull SavedStateHandle handle);
}
