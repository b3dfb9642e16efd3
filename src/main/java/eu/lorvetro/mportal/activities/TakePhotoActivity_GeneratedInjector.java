/*
 * Declares the one method through which a TakePhotoActivity receives its injected dependencies.
 */
package eu.lorvetro.mportal.activities;

public interface TakePhotoActivity_GeneratedInjector {
  void injectTakePhotoActivity(TakePhotoActivity takePhotoActivity);
}
