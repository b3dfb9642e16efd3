package eu.lorvetro.mportal.activities;

/**
 * ActivityC implements this to inject a ChatActivity.
 */
public interface ChatActivity_GeneratedInjector {
  /**
   * The component's implementation fills the given activity's injected members.
   */
  void injectChatActivity(ChatActivity chatActivity);
}
