package eu.lorvetro.mportal.activities;

/**
 * ActivityC implements this to inject a NewsCategoriesActivity.
 */
public interface NewsCategoriesActivity_GeneratedInjector {
  /**
   * Entry point for filling a NewsCategoriesActivity's injected fields from the component.
   */
  void injectNewsCategoriesActivity(NewsCategoriesActivity newsCategoriesActivity);
}
