/*
 * Declares the one method through which a SplashActivity receives its injected dependencies.
 */
package eu.lorvetro.mportal.activities;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
