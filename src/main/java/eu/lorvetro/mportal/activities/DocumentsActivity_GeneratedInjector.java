package eu.lorvetro.mportal.activities;

/**
 * ActivityC implements this to inject a DocumentsActivity.
 */
public interface DocumentsActivity_GeneratedInjector {
  /**
   * Hilt_DocumentsActivity.inject() casts its component to this type and calls this once.
   */
  void injectDocumentsActivity(DocumentsActivity documentsActivity);
}
