/*
 * Declares the method through which ActivityC injects BirthsdaysActivity.
 */
package eu.lorvetro.mportal.activities;

public interface BirthsdaysActivity_GeneratedInjector {
  void injectBirthsdaysActivity(BirthsdaysActivity birthsdaysActivity);
}
