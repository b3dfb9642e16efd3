package eu.lorvetro.mportal.activities;

/**
 * ActivityC implements this to inject a NewsSearchActivity.
 */
public interface NewsSearchActivity_GeneratedInjector {
  /**
   * Entry point for filling a NewsSearchActivity's injected fields from the component.
   */
  void injectNewsSearchActivity(NewsSearchActivity newsSearchActivity);
}
