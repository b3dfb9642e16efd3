/*
 * Declares the method through which ActivityC injects LoginActivity.
 */
package eu.lorvetro.mportal.activities;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
