package eu.lorvetro.mportal.activities;

/**
 * ActivityC implements this to inject a ContactsActivity.
 */
public interface ContactsActivity_GeneratedInjector {
  /**
   * Hilt_ContactsActivity.inject() casts its component to this type and calls this once.
   */
  void injectContactsActivity(ContactsActivity contactsActivity);
}
