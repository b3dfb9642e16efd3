// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel (old alpha API): no registry the build uses
// serves it. Builds an activity's view-model factory; default arguments are the intent's extras.
package androidx.hilt.lifecycle;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory {
  private ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory() {
  }

  public static ViewModelProvider.Factory provideFactory(Activity activity,
      Application application,
      Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
    return new HiltViewModelFactory(HiltViewModelFactory.asOwner(activity),
        activity.getIntent() != null ? activity.getIntent().getExtras() : null, application,
        viewModelFactories);
  }
}
