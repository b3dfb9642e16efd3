package eu.lorvetro.mportal.activities;

/**
 * ActivityC implements this to inject a ShareActivity.
 */
public interface ShareActivity_GeneratedInjector {
  /**
   * Fills the activity's injected fields; call it before the activity reads them.
   */
  void injectShareActivity(ShareActivity shareActivity);
}
