package eu.lorvetro.mportal.activities;

/**
 * ActivityC implements this to inject a CongratulationActivity.
 */
public interface CongratulationActivity_GeneratedInjector {
  /**
   * The component's implementation fills the given activity's injected members.
   */
  void injectCongratulationActivity(CongratulationActivity congratulationActivity);
}
