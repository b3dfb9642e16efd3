package eu.lorvetro.mportal.activities;

/**
 * ActivityC implements this to inject a SmallNewsDetailsActivity.
 */
public interface SmallNewsDetailsActivity_GeneratedInjector {
  /**
   * Fills the activity's injected fields; call it before the activity reads them.
   */
  void injectSmallNewsDetailsActivity(SmallNewsDetailsActivity smallNewsDetailsActivity);
}
