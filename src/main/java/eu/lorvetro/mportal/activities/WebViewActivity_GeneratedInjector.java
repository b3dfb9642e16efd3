package eu.lorvetro.mportal.activities;

/**
 * ActivityC implements this to inject a WebViewActivity.
 */
public interface WebViewActivity_GeneratedInjector {
  /**
   * Fills the activity's injected fields; call it before the activity reads them.
   */
  void injectWebViewActivity(WebViewActivity webViewActivity);
}
