// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel (old alpha API): no registry the build uses
// serves it. The view-model factory handed out by the activity and fragment modules: a class found
// in the map of assisted factories (key = its fully qualified name) is built by that factory with
// the SavedStateHandle; any other class goes to the framework's SavedStateViewModelFactory.
package androidx.hilt.lifecycle;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;

import javax.inject.Provider;

final class HiltViewModelFactory extends AbstractSavedStateViewModelFactory {
  private final SavedStateViewModelFactory fallback;
  private final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> factories;

  HiltViewModelFactory(@NonNull SavedStateRegistryOwner owner, @Nullable Bundle defaultArgs,
      @NonNull Application application,
      @NonNull Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> factories) {
    super(owner, defaultArgs);
    this.fallback = new SavedStateViewModelFactory(application, owner, defaultArgs);
    this.factories = factories;
  }

  @NonNull
  @Override
  protected <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> modelClass,
      @NonNull SavedStateHandle handle) {
    Provider<ViewModelAssistedFactory<? extends ViewModel>> provider =
        factories.get(modelClass.getCanonicalName());
    if (provider == null) {
      // The base class already registered a handle under `key`; the fallback registers its own,
      // so it gets a key of its own to avoid a clash in the SavedStateRegistry.
      return fallback.create(key + ":fallback", modelClass);
    }
    return modelClass.cast(provider.get().create(handle));
  }

  static SavedStateRegistryOwner asOwner(Object host) {
    if (!(host instanceof SavedStateRegistryOwner)) {
      throw new IllegalStateException(host + " is not a SavedStateRegistryOwner");
    }
    return (SavedStateRegistryOwner) host;
  }
}
