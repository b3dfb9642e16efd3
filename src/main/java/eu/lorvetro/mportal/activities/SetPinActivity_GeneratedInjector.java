/*
 * Declares the one method through which a SetPinActivity receives its injected dependencies.
 */
package eu.lorvetro.mportal.activities;

public interface SetPinActivity_GeneratedInjector {
  void injectSetPinActivity(SetPinActivity setPinActivity);
}
