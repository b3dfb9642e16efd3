/*
 * Declares the one method through which a PictureActivity receives its injected dependencies.
 */
package eu.lorvetro.mportal.activities;

public interface PictureActivity_GeneratedInjector {
  void injectPictureActivity(PictureActivity pictureActivity);
}
