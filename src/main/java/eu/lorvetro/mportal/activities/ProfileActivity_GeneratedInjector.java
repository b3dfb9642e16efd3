/*
 * Declares the one method through which a ProfileActivity receives its injected dependencies.
 */
package eu.lorvetro.mportal.activities;

public interface ProfileActivity_GeneratedInjector {
  void injectProfileActivity(ProfileActivity profileActivity);
}
