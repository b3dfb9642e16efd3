/*
 * Declares the method through which ActivityC injects MainActivity.
 */
package eu.lorvetro.mportal.activities;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
