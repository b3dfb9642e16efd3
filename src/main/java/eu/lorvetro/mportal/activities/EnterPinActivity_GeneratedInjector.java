/*
 * Declares the method through which ActivityC injects EnterPinActivity.
 */
package eu.lorvetro.mportal.activities;

public interface EnterPinActivity_GeneratedInjector {
  void injectEnterPinActivity(EnterPinActivity enterPinActivity);
}
