/*
 * Declares the method through which ActivityC injects MenuActivity.
 */
package eu.lorvetro.mportal.activities;

public interface MenuActivity_GeneratedInjector {
  void injectMenuActivity(MenuActivity menuActivity);
}
