// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel (old alpha API): no registry the build uses
// serves it. The modules the committed components list; their factories are the
// ViewModelFactoryModules_*_ProvideFactoryFactory classes, which the components call directly.
package androidx.hilt.lifecycle;

import dagger.Module;

public final class ViewModelFactoryModules {
  private ViewModelFactoryModules() {
  }

  @Module
  public abstract static class ActivityModule {
    private ActivityModule() {
    }
  }

  @Module
  public abstract static class FragmentModule {
    private FragmentModule() {
    }
  }
}
