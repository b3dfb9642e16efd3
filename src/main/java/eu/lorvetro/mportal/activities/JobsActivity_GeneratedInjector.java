package eu.lorvetro.mportal.activities;

/**
 * ActivityC implements this to inject a JobsActivity.
 */
public interface JobsActivity_GeneratedInjector {
  /**
   * Entry point for filling a JobsActivity's injected fields from the component.
   */
  void injectJobsActivity(JobsActivity jobsActivity);
}
