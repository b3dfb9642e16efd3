package eu.lorvetro.mportal.activities;

/**
 * ActivityC implements this to inject a NewsFavoritesActivity.
 */
public interface NewsFavoritesActivity_GeneratedInjector {
  /**
   * Entry point for filling a NewsFavoritesActivity's injected fields from the component.
   */
  void injectNewsFavoritesActivity(NewsFavoritesActivity newsFavoritesActivity);
}
