/*
 * Provides AppsHelper instances. create returns one shared factory, built on first use through the
 * holder class, while get and newInstance build a new AppsHelper on every call.
 */
package apps;

import dagger.internal.Factory;

/**
 * Supplies AppsHelper, which needs nothing injected.
 */
public final class AppsHelper_Factory implements Factory<AppsHelper> {
  @Override
  public AppsHelper get() {
    return newInstance();
  }

  public static AppsHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppsHelper newInstance() {
    return new AppsHelper();
  }

  private static final class InstanceHolder {
    private static final AppsHelper_Factory INSTANCE = new AppsHelper_Factory();
  }
}
