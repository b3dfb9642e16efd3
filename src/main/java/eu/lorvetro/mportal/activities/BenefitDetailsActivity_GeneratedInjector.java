package eu.lorvetro.mportal.activities;

/**
 * ActivityC implements this to inject a BenefitDetailsActivity.
 */
public interface BenefitDetailsActivity_GeneratedInjector {
  /**
   * The component's implementation fills the given activity's injected members.
   */
  void injectBenefitDetailsActivity(BenefitDetailsActivity benefitDetailsActivity);
}
