package viewmodel;

import dagger.internal.Factory;

/**
 * Supplies the assisted factory, which takes no providers.
 */
public final class SmallNewsViewModel_AssistedFactory_Factory implements Factory<SmallNewsViewModel_AssistedFactory> {
  @Override
  public SmallNewsViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static SmallNewsViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SmallNewsViewModel_AssistedFactory newInstance() {
    return new SmallNewsViewModel_AssistedFactory();
  }

  private static final class InstanceHolder {
    private static final SmallNewsViewModel_AssistedFactory_Factory INSTANCE = new SmallNewsViewModel_AssistedFactory_Factory();
  }
}
