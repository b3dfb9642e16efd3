/*
 * Lists the chat conversations and lets the user reply to one without opening it: swiping a row
 * picks it as the target, the text field's content is copied into ChatViewModel, and the send
 * button hands the target's id to the view model. The view model's LiveData drives the screen. Its
 * conversations fill a list shared with ConversationAdapter, a value on messages marks a finished
 * send, which resets the input and triggers a refresh, and its loading flag shows or hides the
 * spinner. Tapping a row opens ChatDetailsActivity with the conversation's id and name. While
 * resumed, the screen closes on any RxBus event and opens the PIN screen after an idle gap.
 */
package eu.lorvetro.mportal.activities;

import a4.ChatRepository;
import a4.MessageRepository;

import android.content.Intent;

import android.os.Bundle;

import android.text.Editable;
import android.text.TextWatcher;

import android.view.View;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cioccarellia.ksprefs.KsPrefs;

import com.github.ybq.android.spinkit.SpinKitView;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import eu.lorvetro.mportal.R;

import eu.lorvetro.mportal.adapters.ConversationAdapter;

import eu.lorvetro.mportal.dto.ConversationDto;
import eu.lorvetro.mportal.dto.ConversationMessageDto;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import k4.ChatViewModel;

import kotlin.Unit;

import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KClass;

import kotlin.text.StringsKt;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import preferences.PreferenceUtils;

import rs.digitalworx.takt.events.RxBus;

import Z2.ChatActivityBinding;

public final class ChatActivity extends BaseActivity implements View.OnFocusChangeListener, GeneratedComponentManager<Object> {

    /**
     * Read and written by onUserInteraction for the interactionTime and pin_shown entries.
     */
    public KsPrefs sharedPreferences;
    /**
     * Starts true so onUserInteraction ignores touches until onResume clears it; onUserInteraction
     * also sets it while its idle check runs, and leaves it set after opening the PIN screen.
     */
    public boolean paused = true;
    /**
     * Bus subscription made in onResume and disposed in onPause.
     */
    public Disposable disposable;

    public ChatActivityBinding binding;
    /**
     * The same list object is handed to ConversationAdapter, so it is only changed in place; swipe
     * positions index straight into it.
     */
    public ArrayList conversations = new ArrayList<>();
    /**
     * Collects each message the view model reports through its messages LiveData.
     */
    public ArrayList messages = new ArrayList<>();
    public final Logger logger;

    /**
     * Created lazily under lock by getComponentManager; volatile so the double-checked null test
     * sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Keeps inject from injecting this activity a second time if the context listener fires again.
     */
    public boolean injected = false;

    public ChatRepository chatRepository;
    public MessageRepository messageRepository;

    /**
     * The constructor only registers the context listener and builds the logger, because views
     * and the view model need onCreate.
     */
    public ChatActivity() {
        super();
        // Injection is deferred to the context-available callback, which the activity base class
        // fires during onCreate.
        addOnContextAvailableListener(context -> inject());
        // Trims nested-class suffixes so the logger is named after the outer class; "Kt$" is checked first
        // so that "AKt$B" becomes "A" and not "AKt".
        String name = ChatActivity.class.getName();
        if (StringsKt.contains(name, "Kt$", false)) {
            name = StringsKt.substringBefore(name, "Kt$", name);
        } else if (StringsKt.contains(name, "$", false)) {
            name = StringsKt.substringBefore(name, "$", name);
        }
        logger = LoggerFactory.getLogger(name);
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            ((ChatActivity_GeneratedInjector) generatedComponent()).injectChatActivity(this);
        }
    }

    /**
     * Runs the base onCreate; onCreate calls it before inflating anything.
     */
    public final void initComponent(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Prefers the Hilt activity factory so ChatViewModel can get its dependencies; falls back
        // to the base factory when none is returned.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }


    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the unlocked test skips the lock once the manager exists, and
        // the second test inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public ChatViewModel viewModel;

    public ChatViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        initComponent(savedInstanceState);
		binding = ChatActivityBinding.inflate(getLayoutInflater(), null);
		setContentView((ConstraintLayout) binding.root);

        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ChatViewModel.class);
        // Resolves the view model from this activity's ViewModelStore with the factory above, so a
        // recreated activity gets the same ChatViewModel instance.
        ViewModelLazy viewModelLazy = new ViewModelLazy(viewModelClass, this::getViewModelStore,
                this::getDefaultViewModelProviderFactory);
        viewModel = (ChatViewModel) viewModelLazy.getValue();

        ImageButton backButton = (ImageButton) binding.backButton;
        backButton.setOnClickListener(v -> finish());

        ((SpinKitView) binding.progressView).setVisibility(View.VISIBLE);
		// Each new list refills the shared conversations list; the first one also creates the
		// adapter.
		viewModel.conversations.observe(this, this::showConversations);

        // A value here means the view model finished a send; see onMessageSent.
        viewModel.messages.observe(this, this::onMessageSent);

        // The typed text is kept in the view model, which sends it.
        ((EditText) binding.messageInput).addTextChangedListener(new 
            TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This also fires when onMessageSent or onBackPressed empty the field, so the view
                // model's text is reset to an empty string along with it.
                viewModel.message = s.toString();
            }
        });

        // Hides the spinner shown above once the view model reports loading as false.
        viewModel.loading.observe(this, loading ->
                binding.progressView.setVisibility(loading ? View.VISIBLE : View.GONE));

        // Adds swipe handling to the message list through ItemTouchHelper.
        // A swiped conversation becomes the one the typed text goes to.
        RecyclerView recyclerView = (RecyclerView) binding.messageList;
        // Drag flags of 0 mean rows cannot be moved; only horizontal swipes in either direction
        // are handled.
        ItemTouchHelper.SimpleCallback swipeCallback = new ItemTouchHelper.SimpleCallback(0,
                ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView view, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The adapter position indexes conversations, which is the adapter's backing list.
                int position = viewHolder.getAdapterPosition();
                writeTo((ConversationDto) conversations.get(position));
                // The row stays in the list; redrawing it brings it back from where it was swiped.
                recyclerView.getAdapter().notifyItemChanged(position);
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeCallback);
        itemTouchHelper.attachToRecyclerView((RecyclerView) binding.messageList);

        ((EditText) binding.messageInput).setOnFocusChangeListener(this);

        AppCompatButton sendButton = (AppCompatButton) binding.sendButton;
        sendButton.setOnClickListener(v -> send());
    }

    /**
     * Refills the list in place rather than replacing it, because the adapter keeps the list it
     * was given. The first call, for example with 3 conversations, sets the layout manager and an
     * adapter over those 3 entries; later calls only ask the existing adapter to redraw
     * everything.
     */
    public final void showConversations(List<ConversationDto> list) {
        conversations.clear();
        conversations.addAll(list);
        RecyclerView messageList = binding.messageList;
        if (messageList.getAdapter() == null) {
            messageList.setLayoutManager(new LinearLayoutManager(this));
            messageList.setAdapter(new ConversationAdapter(conversations, conversation -> {
                openConversation(conversation);
                // The adapter's click callback is a Kotlin function, so the lambda returns Unit.
                return Unit.INSTANCE;
            }));
        } else {
            messageList.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * ChatDetailsActivity reads these two extras, and it throws if conversationId is absent.
     */
    public final void openConversation(ConversationDto conversation) {
        startActivity(new Intent(this, ChatDetailsActivity.class)
                .putExtra("conversationId", conversation.get_id())
                .putExtra("conversationName", conversation.getName()));
    }

    /**
     * Makes the conversation the one the typed text goes to, and moves the focus to the text
     * field, whose hint then names it.
     */
    public final void writeTo(ConversationDto conversation) {
        // send reads this again; onMessageSent clears it, so each reply needs a fresh swipe.
        getViewModel().conversation = conversation;
        binding.hintView.setText(getString(R.string.chat_reply_to, conversation.getName()));
        // Taking focus triggers onFocusChange, which shows the hint set on the line above.
        binding.messageInput.requestFocus();
    }

    /**
     * Nothing is sent before a conversation is chosen and some text typed; the hint says how to
     * choose one.
     */
    public final void send() {
        ConversationDto conversation = getViewModel().conversation;
        // isBlank treats text made only of spaces like empty text, so it is not sent.
        if (conversation == null || StringsKt.isBlank(getViewModel().message)) {
            return;
        }
        getViewModel().send(conversation.get_id());
    }

    /**
     * Once the server took the message, the text field is emptied and let go, and the
     * conversations are loaded again so the last message shows.
     */
    public final void onMessageSent(ConversationMessageDto message) {
        messages.add(message);
        // With the target cleared, send does nothing until another row is swiped.
        getViewModel().conversation = null;
        ((EditText) binding.messageInput).setText("");
        // Losing focus makes onFocusChange hide the hint, and the hint text is reset for the next
        // time it is shown.
        binding.messageInput.clearFocus();
        binding.hintView.setText(R.string.chat_choose_conversation);
        getViewModel().refresh();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

	@Override
	public final void onBackPressed() {
        // The first back press only clears typed text, so "hello" becomes empty; a second press
        // with the field already empty leaves the screen.
        String text = ((EditText) binding.messageInput).getText().toString();
        if (!text.isEmpty()) {
            binding.messageInput.setText("");
        } else {
		    super.onBackPressed();
        }
	}

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The hint is visible only while the text field has focus: writeTo gives the field focus
        // and onMessageSent takes it away.
        if (hasFocus) {
            ((TextView) binding.hintView).setVisibility(View.VISIBLE);
        } else {
            ((TextView) binding.hintView).setVisibility(View.GONE);
        }
    }

	@Override
	public void onResume() {
        super.onResume();
        // Arms the idle check in onUserInteraction.
        paused = false;
        // Reloads the conversations each time the screen comes back to the front.
        getViewModel().refresh();
        // As on the home screen, any event on the bus closes this screen.
        disposable = RxBus.INSTANCE.listen(Object.class).subscribe(event -> finish());
	}

	@Override
	public void onPause() {
        super.onPause();
        // Pairs with the subscribe in onResume, so a resume and pause cycle leaves no bus listener
        // behind.
        disposable.dispose();
	}

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // paused also acts as a guard: it stays set while the check runs and is cleared at the
        // end, so the test runs only when it was clear on entry.
        if (!paused) {
            paused = true;
            long timeStamp = PreferenceUtils.readTime(sharedPreferences, "interactionTime");
            // The idle limit is 45000 ms. With a last stored time of 100000 and now at 146000, the
            // gap of 46000 exceeds it, and the PIN screen opens unless pin_shown is already true;
            // a gap of exactly 45000 does not count as idle.
            if (System.currentTimeMillis() - timeStamp > 45000L) {
                boolean pinShown = sharedPreferences.pull("pin_shown", false);
                if (!pinShown) {
                    logger.info("Idle timeout on the chat screen, showing the PIN screen");
                    startActivity(new Intent(this, 
                        EnterPinActivity.class));
                    // Returns with paused still true and the stored time unchanged, so further
                    // interactions skip this check until the next onResume.
                    return;
                }
            }
            // Otherwise the current time is stored as the last interaction and the check is armed
            // again.
            PreferenceUtils.saveCurrentTime(sharedPreferences, "interactionTime");
            paused = false;
        }
    }
}
