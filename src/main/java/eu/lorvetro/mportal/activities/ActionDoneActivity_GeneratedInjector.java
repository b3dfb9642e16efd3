package eu.lorvetro.mportal.activities;

/**
 * ActivityC implements this to inject an ActionDoneActivity.
 */
public interface ActionDoneActivity_GeneratedInjector {
  /**
   * The component's implementation fills the given activity's injected members.
   */
  void injectActionDoneActivity(ActionDoneActivity actionDoneActivity);
}
