package eu.lorvetro.mportal.activities;

/**
 * ActivityC implements this to inject a SurveyActivity.
 */
public interface SurveyActivity_GeneratedInjector {
  /**
   * Fills the activity's injected fields; call it before the activity reads them.
   */
  void injectSurveyActivity(SurveyActivity surveyActivity);
}
