package eu.lorvetro.mportal.activities;

/**
 * ActivityC implements this to inject a MobileAppsActivity.
 */
public interface MobileAppsActivity_GeneratedInjector {
  /**
   * Entry point for filling a MobileAppsActivity's injected fields from the component.
   */
  void injectMobileAppsActivity(MobileAppsActivity mobileAppsActivity);
}
