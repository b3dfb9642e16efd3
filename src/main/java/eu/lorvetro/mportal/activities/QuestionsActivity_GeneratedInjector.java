/*
 * Declares the one method through which a QuestionsActivity receives its injected dependencies.
 */
package eu.lorvetro.mportal.activities;

public interface QuestionsActivity_GeneratedInjector {
  void injectQuestionsActivity(QuestionsActivity questionsActivity);
}
