/*
 * Shows one conversation's messages and lets the user post to it. onCreate builds the view binding
 * by hand, checking that each required view exists, then reads the conversation id and name from
 * the starting intent. Each onResume asks ChatDetailsViewModel to load that conversation. Its
 * details LiveData rebuilds the message adapter, and its participants LiveData fills the members
 * list that every adapter receives. A menu panel toggled from the toolbar shows the participant
 * count, and back closes it first. Injection, the RxBus subscription and the idle PIN check follow
 * the same pattern as the conversation list screen.
 */
package eu.lorvetro.mportal.activities;

import a4.MessageRepository;

import T2.ChatDetailsBinding;

import android.content.Intent;

import android.os.Bundle;

import android.view.View;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.cioccarellia.ksprefs.KsPrefs;

import com.github.ybq.android.spinkit.SpinKitView;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import eu.lorvetro.mportal.R;

import eu.lorvetro.mportal.adapters.ConversationMessageAdapter;

import eu.lorvetro.mportal.dto.ContactResponseDto;
import eu.lorvetro.mportal.dto.ConversationMessageDto;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import k4.ChatDetailsViewModel;

import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KClass;

import kotlin.text.StringsKt;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import preferences.PreferenceUtils;

import rs.digitalworx.takt.events.RxBus;

public final class ChatDetailsActivity extends BaseActivity implements GeneratedComponentManager<Object> {

    /**
     * Used by onUserInteraction for the same interactionTime and pin_shown keys the conversation
     * list screen uses.
     */
    public KsPrefs sharedPreferences;
    /**
     * True until onResume runs. It is also true while onUserInteraction runs its check, and after
     * that check opens the PIN screen.
     */
    public boolean paused = true;
    /**
     * Bus subscription from the latest onResume, disposed in onPause.
     */
    public Disposable disposable;

    public ChatDetailsBinding binding;
    public final Logger logger;
    /**
     * Filled in place by showParticipants, because each ConversationMessageAdapter is built over
     * this same list object.
     */
    public ArrayList members = new ArrayList<>();

    /**
     * Created lazily under lock by getComponentManager; volatile so the double-checked read sees a
     * fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Stops inject from running the injector twice if the context listener fires again.
     */
    public boolean injected = false;

    public MessageRepository messageRepository;

    /**
     * Builds the logger from the class name in the same way as ChatActivity.
     */
    public ChatDetailsActivity() {
        super();
        // Defers injection to the context-available callback, which the activity base class fires
        // during onCreate.
        addOnContextAvailableListener(context -> inject());
        String name = ChatDetailsActivity.class.getName();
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
            ((ChatDetailsActivity_GeneratedInjector) generatedComponent()).injectChatDetailsActivity(this);
        }
    }

    /**
     * Runs the base onCreate; onCreate calls it before inflating the layout.
     */
    public final void initComponent(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The Hilt factory lets ChatDetailsViewModel get its dependencies; the base factory is the
        // fallback when none is returned.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }


    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the outer test avoids the lock once the manager exists, and the
        // inner one stops a second creation.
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

    /**
     * Set in onCreate from the required intent extra, then reused by onResume and send.
     */
    public String conversationId;
    public ChatDetailsViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        initComponent(savedInstanceState);
        // Inflated without a parent so the root can be passed to setContentView afterwards.
        View view = getLayoutInflater().inflate(R.layout.activity_chat_details, null, false);
        // missingId always holds the id being looked up next, so when the chain stops, the
        // exception below names the first absent view. For example, if every view up to
        // toolbarLogo exists but toolbarLogo does not, missingId is R.id.toolbarLogo when control
        // falls out of the ifs.
        int missingId = R.id.participantsLabel;
        // Some views, like this label, are only checked for presence and are not kept in the
        // binding; showParticipants looks up participantsCount again by id.
        if ((TextView) ViewBindings.findChildViewById(view, R.id.participantsLabel) != null) {
            missingId = R.id.backButton;
            ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.backButton);
            if (backButton != null) {
                missingId = R.id.optionsButton;
                // The view with id optionsButton is kept under the name sendButton and becomes the
                // binding's send button.
                ImageView sendButton = (ImageView) ViewBindings.findChildViewById(view, R.id.optionsButton);
                if (sendButton != null) {
                    missingId = R.id.menuButton;
                    ImageButton menuButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.menuButton);
                    if (menuButton != null) {
                        missingId = R.id.dateText;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.dateText) != null) {
                            missingId = R.id.toolbarLogo;
                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.toolbarLogo) != null) {
                                missingId = R.id.recycler_view;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                                if (recyclerView != null) {
                                    missingId = R.id.toolbarTitle;
                                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.toolbarTitle);
                                    if (titleView != null) {
                                        missingId = R.id.menuOverlay;
                                        if (ViewBindings.findChildViewById(view, R.id.menuOverlay) != null) {
                                            missingId = R.id.menuLayout;
                                            ConstraintLayout menuLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.menuLayout);
                                            if (menuLayout != null) {
                                                missingId = R.id.searchText;
                                                EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.searchText);
                                                if (editText != null) {
                                                    missingId = R.id.spin_kit;
                                                    SpinKitView progressView = (SpinKitView) ViewBindings.findChildViewById(view, R.id.spin_kit);
                                                    if (progressView != null) {
                                                        missingId = R.id.participantsCount;
                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.participantsCount) != null) {
                                                            missingId = R.id.toolbar;
                                                            if ((Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar) != null) {
                                                                missingId = R.id.toolbar_layout;
                                                                if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.toolbar_layout) != null) {
                                                                    // Every required view was found, so the inflated
                                                                    // root becomes the screen's content.
                                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                                    binding = new ChatDetailsBinding(root, backButton, sendButton, menuButton,
                                                                            recyclerView, titleView, menuLayout, editText, progressView);
                                                                    setContentView(root);

                                                                    KClass viewModelClass = Reflection.getOrCreateKotlinClass(ChatDetailsViewModel.class);
                                                                    ViewModelLazy viewModelLazy = new ViewModelLazy(viewModelClass,
                                                                            this::getViewModelStore, this::getDefaultViewModelProviderFactory);
                                                                    // Same lazy view-model lookup as the list screen,
                                                                    // using this activity's store and the factory above.
                                                                    viewModel = (ChatDetailsViewModel) viewModelLazy.getValue();

                                                                    binding.backButton.setOnClickListener(v -> finish());

                                                                    // Throws NullPointerException when the extra is
                                                                    // absent; ChatActivity.openConversation puts it in
                                                                    // the intent.
                                                                    conversationId = Objects.requireNonNull(getIntent().getStringExtra("conversationId"));
                                                                    String conversationName = getIntent().getStringExtra("conversationName");
                                                                    ((TextView) binding.titleView).setText(conversationName);

                                                                    ((SpinKitView) binding.progressView).setVisibility(View.VISIBLE);
                                                                    // Each details value hides the spinner and rebuilds
                                                                    // the message list.
                                                                    viewModel.details.observe(this, this::showMessages);

                                                                    // The lambda passes this activity's viewModel field
                                                                    // to send.
                                                                    binding.sendButton.setOnClickListener(v -> send(viewModel));

                                                                    LiveData<List<ContactResponseDto>> participants = viewModel.participants;
                                                                    // Participants may arrive before or after the
                                                                    // messages; because members is shared with the
                                                                    // adapter, both orders end with the names in place.
                                                                    participants.observe(this, this::showParticipants);

                                                                    binding.menuButton.setOnClickListener(v -> toggleMenu());
                                                                    // Returns on success; falling out of the ifs means a
                                                                    // required view was missing.
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Shows the messages under their senders' names, the latest in view.
     */
    public final void showMessages(List<ConversationMessageDto> messages) {
        // Hides the spinner shown in onCreate once the first messages arrive.
        binding.progressView.setVisibility(View.GONE);
        RecyclerView recyclerView = binding.recyclerView;
        // The layout manager is set only once, but a new adapter replaces the old one on every
        // delivery.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
        recyclerView.setAdapter(new ConversationMessageAdapter(messages, members));
        // Scrolls to the last index, for example index 4 for five messages.
        recyclerView.scrollToPosition(messages.size() - 1);
    }

    /**
     * Keeps the participants, whose names the messages show, and counts them in the menu panel.
     */
    public final void showParticipants(List<ContactResponseDto> participants) {
        // Cleared and refilled in place, so an adapter already built over members sees the new
        // entries.
        members.clear();
        members.addAll(participants);
        ((TextView) binding.getRoot().findViewById(R.id.participantsCount)).setText(String.valueOf(members.size()));
        RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
        // The adapter is null until the first messages arrive; the adapter built then already
        // receives the filled list.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends the written text, if any, and empties the field; the conversation is loaded again
     * once the server took it.
     */
    public final void send(ChatDetailsViewModel viewModel) {
        String text = binding.editText.getText().toString();
        // Text made only of spaces is ignored and left in the field.
        if (StringsKt.isBlank(text)) {
            return;
        }
        viewModel.send(conversationId, text);
        // The field is emptied right after the text is handed over, without waiting for a result.
        binding.editText.setText("");
    }

    public final void toggleMenu() {
        ConstraintLayout menuLayout = binding.menuLayout;
        // Any state other than VISIBLE, such as GONE, becomes VISIBLE, and VISIBLE becomes GONE.
        menuLayout.setVisibility(menuLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

	@Override
	public final void onBackPressed() {
        // Back first closes an open menu panel; it leaves the screen only when the panel is
        // already hidden.
        if (((ConstraintLayout) binding.menuLayout).getVisibility() == View.VISIBLE) {
            ((ConstraintLayout) binding.menuLayout).setVisibility(View.GONE);
        } else {
		    super.onBackPressed();
        }
	}

	@Override
	public void onResume() {
        super.onResume();
        paused = false;
        // Loads the conversation on every return, so messages and participants are refreshed after
        // another screen was on top.
        viewModel.load(conversationId);
        // As on the home screen, any event on the bus closes this screen.
        disposable = RxBus.INSTANCE.listen(Object.class).subscribe(event -> finish());
	}

	@Override
	public void onPause() {
        super.onPause();
        // Pairs with the subscribe in onResume, so no bus listener outlives the foreground period.
        disposable.dispose();
	}

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // paused acts as a guard: it is set while the check runs and cleared at the end.
        if (!paused) {
            paused = true;
            long timeStamp = PreferenceUtils.readTime(sharedPreferences, "interactionTime");
            // Same 45000 ms idle limit and interactionTime key as the list screen. For example, a
            // last time of 10000 with now at 60000 gives a gap of 50000, which opens the PIN
            // screen unless pin_shown is true.
            if (System.currentTimeMillis() - timeStamp > 45000L) {
                boolean pinShown = sharedPreferences.pull("pin_shown", false);
                if (!pinShown) {
                    logger.info("Idle timeout on the chat details screen, showing the PIN screen");
                    startActivity(new Intent(this, 
                        EnterPinActivity.class));
                    // paused stays true and no new time is saved, so the check is skipped until
                    // the next onResume.
                    return;
                }
            }
            // Otherwise stores the current time as the last interaction and re-arms the check.
            PreferenceUtils.saveCurrentTime(sharedPreferences, "interactionTime");
            paused = false;
        }
    }
}
