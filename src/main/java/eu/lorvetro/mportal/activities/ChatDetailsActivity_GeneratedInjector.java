package eu.lorvetro.mportal.activities;

/**
 * ActivityC implements this to inject a ChatDetailsActivity.
 */
public interface ChatDetailsActivity_GeneratedInjector {
  /**
   * The component's implementation fills the given activity's injected members.
   */
  void injectChatDetailsActivity(ChatDetailsActivity chatDetailsActivity);
}
