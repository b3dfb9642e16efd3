package eu.lorvetro.mportal.activities;

/**
 * ActivityC implements this to inject an AnswersActivity.
 */
public interface AnswersActivity_GeneratedInjector {
  /**
   * Hilt_AnswersActivity.inject() casts its component to this type and calls this once.
   */
  void injectAnswersActivity(AnswersActivity answersActivity);
}
