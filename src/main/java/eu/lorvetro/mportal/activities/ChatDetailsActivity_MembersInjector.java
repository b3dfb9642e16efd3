/*
 * Assigns preferences and a message repository to a ChatDetailsActivity. The constructor and
 * create only keep the two providers; injectMembers asks each for a value and passes it to its
 * static setter, preferences first. The setters write straight into the activity's fields, so
 * those fields must be accessible from this class.
 */
package eu.lorvetro.mportal.activities;

import a4.MessageRepository;
import com.cioccarellia.ksprefs.KsPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies preferences and the message repository to ChatDetailsActivity.
 */
public final class ChatDetailsActivity_MembersInjector implements MembersInjector<ChatDetailsActivity> {
  /**
   * Kept as providers, not values, so each injectMembers call takes its values from get() at that
   * time.
   */
  private final Provider<KsPrefs> sharedPreferencesProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  public ChatDetailsActivity_MembersInjector(Provider<KsPrefs> sharedPreferencesProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  public static MembersInjector<ChatDetailsActivity> create(Provider<KsPrefs> sharedPreferencesProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    return new ChatDetailsActivity_MembersInjector(sharedPreferencesProvider, messageRepositoryProvider);
  }

  /**
   * If the message provider throws, sharedPreferences is already set while messageRepository stays
   * unassigned.
   */
  @Override
  public void injectMembers(ChatDetailsActivity instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectMessageRepository(instance, messageRepositoryProvider.get());
  }

  public static void injectSharedPreferences(ChatDetailsActivity instance, KsPrefs sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectMessageRepository(ChatDetailsActivity instance, MessageRepository messageRepository) {
    instance.messageRepository = messageRepository;
  }
}
