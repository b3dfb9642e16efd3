package eu.lorvetro.mportal.activities;

/**
 * ActivityC implements this to inject a HomeActivity.
 */
public interface HomeActivity_GeneratedInjector {
  /**
   * Called from Hilt_HomeActivity.inject with the activity cast to HomeActivity.
   */
  void injectHomeActivity(HomeActivity homeActivity);
}
