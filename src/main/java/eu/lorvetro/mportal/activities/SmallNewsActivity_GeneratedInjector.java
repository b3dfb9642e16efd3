package eu.lorvetro.mportal.activities;

/**
 * ActivityC implements this to inject a SmallNewsActivity.
 */
public interface SmallNewsActivity_GeneratedInjector {
  /**
   * Fills the activity's injected fields; call it before the activity reads them.
   */
  void injectSmallNewsActivity(SmallNewsActivity smallNewsActivity);
}
