/*
 * Sets the workerFactory field of Main from a HiltWorkerFactory provider by direct field
 * assignment, so that field cannot be private.
 */
package eu.lorvetro.mportal;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Main_MembersInjector implements MembersInjector<Main> {
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  public Main_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector<Main> create(Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new Main_MembersInjector(workerFactoryProvider);
  }

  @Override
  public void injectMembers(Main instance) {
    // Reads the provider on every call, so whether each injection gets the same factory depends on
    // the binding's scope, not on this class.
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  public static void injectWorkerFactory(Main instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
