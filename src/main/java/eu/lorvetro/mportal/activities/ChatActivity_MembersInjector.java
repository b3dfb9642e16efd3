/*
 * Completes a ChatActivity's dependencies in one pass: injectMembers takes one value from each of
 * the three providers and hands it to the matching static setter. The order is preferences, chat
 * repository, message repository. Each setter only assigns its own field, so none depends on
 * another having run. The constructor and create just keep the providers, which are not queried
 * before injectMembers.
 */
package eu.lorvetro.mportal.activities;

import a4.ChatRepository;
import a4.MessageRepository;
import com.cioccarellia.ksprefs.KsPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies preferences and the two chat repositories to ChatActivity; the target fields must be
 * non-private for the direct writes.
 */
public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  /**
   * Providers are held rather than values, so each injectMembers call obtains its values through
   * get() at that moment.
   */
  private final Provider<KsPrefs> sharedPreferencesProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  public ChatActivity_MembersInjector(Provider<KsPrefs> sharedPreferencesProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  public static MembersInjector<ChatActivity> create(Provider<KsPrefs> sharedPreferencesProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    return new ChatActivity_MembersInjector(sharedPreferencesProvider, chatRepositoryProvider, messageRepositoryProvider);
  }

  /**
   * If a provider's get() throws, the fields set before it stay assigned and the later ones are
   * left unset.
   */
  @Override
  public void injectMembers(ChatActivity instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectChatRepository(instance, chatRepositoryProvider.get());
    injectMessageRepository(instance, messageRepositoryProvider.get());
  }

  public static void injectSharedPreferences(ChatActivity instance, KsPrefs sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  /**
   * Public and static, so code that already has a ChatRepository can assign it without going
   * through a provider.
   */
  public static void injectChatRepository(ChatActivity instance, ChatRepository chatRepository) {
    instance.chatRepository = chatRepository;
  }

  public static void injectMessageRepository(ChatActivity instance, MessageRepository messageRepository) {
    instance.messageRepository = messageRepository;
  }
}
