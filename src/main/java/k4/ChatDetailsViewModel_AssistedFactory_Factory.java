/*
 * Dagger's factory for ChatDetailsViewModel_AssistedFactory: create wraps the two repository
 * providers, and each get call hands them to newInstance, which calls the assisted factory's
 * constructor. Every get returns a new assisted factory, though all of them share the same
 * providers.
 */
package k4;

import dagger.internal.Factory;

import a4.ChatRepository;
import a4.MessageRepository;

import javax.inject.Provider;

/**
 * Supplies the assisted factory from the providers, passed through unchanged.
 */
public final class ChatDetailsViewModel_AssistedFactory_Factory implements Factory<ChatDetailsViewModel_AssistedFactory> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  public ChatDetailsViewModel_AssistedFactory_Factory(Provider<ChatRepository> chatRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public ChatDetailsViewModel_AssistedFactory get() {
    // Passes the providers themselves, not their values, so the repositories are still only
    // fetched when a view model is created.
    return newInstance(chatRepositoryProvider, messageRepositoryProvider);
  }

  public static ChatDetailsViewModel_AssistedFactory_Factory create(Provider<ChatRepository> chatRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    return new ChatDetailsViewModel_AssistedFactory_Factory(chatRepositoryProvider, messageRepositoryProvider);
  }

  public static ChatDetailsViewModel_AssistedFactory newInstance(Provider<ChatRepository> chatRepository,
      Provider<MessageRepository> messageRepository) {
    return new ChatDetailsViewModel_AssistedFactory(chatRepository, messageRepository);
  }
}
