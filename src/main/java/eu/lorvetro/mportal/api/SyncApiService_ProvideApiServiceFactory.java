/*
 * Supplies an MPortalSyncApiService by calling the SyncApiService module's no-argument
 * provideApiService and refusing a null result. This yields the type that
 * ApiService_ProvideApiServiceFactory takes as its second input.
 */
package eu.lorvetro.mportal.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SyncApiService_ProvideApiServiceFactory implements Factory<MPortalSyncApiService> {
  private final SyncApiService module;

  public SyncApiService_ProvideApiServiceFactory(SyncApiService module) {
    this.module = module;
  }

  @Override
  public MPortalSyncApiService get() {
    // There are no providers to resolve, so each call goes straight to the module method, and
    // nothing is cached here.
    return provideApiService(module);
  }

  public static SyncApiService_ProvideApiServiceFactory create(SyncApiService module) {
    return new SyncApiService_ProvideApiServiceFactory(module);
  }

  public static MPortalSyncApiService provideApiService(SyncApiService instance) {
    return Preconditions.checkNotNull(instance.provideApiService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
