package eu.lorvetro.mportal.activities;

/**
 * ActivityC implements this to inject a ChangePinActivity.
 */
public interface ChangePinActivity_GeneratedInjector {
  /**
   * The component's implementation fills the given activity's injected members.
   */
  void injectChangePinActivity(ChangePinActivity changePinActivity);
}
