package eu.lorvetro.mportal.activities;

/**
 * ActivityC implements this to inject a RssActivity.
 */
public interface RssActivity_GeneratedInjector {
  /**
   * Fills the activity's injected fields; call it before the activity reads them.
   */
  void injectRssActivity(RssActivity rssActivity);
}
