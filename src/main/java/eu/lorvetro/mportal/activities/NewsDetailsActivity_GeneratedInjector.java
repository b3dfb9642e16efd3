/*
 * Declares the method through which ActivityC injects NewsDetailsActivity.
 */
package eu.lorvetro.mportal.activities;

public interface NewsDetailsActivity_GeneratedInjector {
  void injectNewsDetailsActivity(NewsDetailsActivity newsDetailsActivity);
}
