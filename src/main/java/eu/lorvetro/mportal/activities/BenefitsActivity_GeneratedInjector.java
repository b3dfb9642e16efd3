package eu.lorvetro.mportal.activities;

/**
 * ActivityC implements this to inject a BenefitsActivity.
 */
public interface BenefitsActivity_GeneratedInjector {
  /**
   * The component's implementation fills the given activity's injected members.
   */
  void injectBenefitsActivity(BenefitsActivity benefitsActivity);
}
