/*
 * Builds ChatViewModel for Hilt, taking the chat and message repositories from the graph and the
 * SavedStateHandle from the caller of create.
 */
package k4;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import a4.ChatRepository;
import a4.MessageRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class ChatViewModel_AssistedFactory implements ViewModelAssistedFactory<ChatViewModel> {
  private final Provider<ChatRepository> chatRepository;

  private final Provider<MessageRepository> messageRepository;

  @Inject
  ChatViewModel_AssistedFactory(Provider<ChatRepository> chatRepository,
      Provider<MessageRepository> messageRepository) {
    this.chatRepository = chatRepository;
    this.messageRepository = messageRepository;
  }

  @Override
  @NonNull
  public ChatViewModel create(@NonNull SavedStateHandle handle) {
    // The providers are only read here, once per create call, not when this factory is injected.
    return new ChatViewModel(chatRepository.get(), messageRepository.get(), handle);
  }
}
