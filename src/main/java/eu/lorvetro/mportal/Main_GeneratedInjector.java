/*
 * Declares the method the application component uses to inject Main.
 */
package eu.lorvetro.mportal;

public interface Main_GeneratedInjector {
  void injectMain(Main main);
}
