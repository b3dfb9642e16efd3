// Stand-in for androidx.hilt:hilt-work (old alpha API): no registry the build uses serves it.
// The module the committed application component lists; its factory is
// WorkerFactoryModule_ProvideFactoryFactory, which the component calls directly.
package androidx.hilt.work;

import dagger.Module;

@Module
public abstract class WorkerFactoryModule {
  private WorkerFactoryModule() {
  }
}
