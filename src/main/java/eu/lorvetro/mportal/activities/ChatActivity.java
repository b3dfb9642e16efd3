package eu.lorvetro.mportal.activities;

import H2.ConsumerAdapter;

import O3.BaseActivity;

import W3.ComponentHolder;

import Z3.ActivityContextListener;
import Z3.ChatScreen;
import Z3.ClickListener;
import Z3.ObserverAdapter;
import Z3.ObserverCallback;
import Z3.PinRequestAction;
import Z3.SwipeCallback;
import Z3.TextWatcherAdapter;
import Z3.ViewModelInitializer;

import a4.ChatRepository;
import a4.MessageRepository;

import A5.ChatBinder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;

import e5.KClass;
import e5.Reflection;

import java.util.ArrayList;

import i6.EventSources;

import k4.ChatViewModel;

import l5.StringsKt;

import M.ViewModelFactoryProvider;

import s0.ItemTouchHelper;

import s4.ConsumerObserver;

import U3.ActivityComponentManager;

import V5.Name;
import V5.NameFactory;

import w3.ValueHolder;

import w4.EventSource;

import x5.ScreenKey;

import A.SharedPrefsExt;

import K2.ViewUtils;

import L0.SharedPreferencesWrapper;

import Z2.ChatActivityBinding;

/**
 * Shows the chat screen, keeps its view model observers, and sends the user to the PIN screen
 * after a pause in interaction.
 */
public final class ChatActivity extends BaseActivity implements View.OnFocusChangeListener, ComponentHolder {

    public SharedPreferencesWrapper sharedPreferences;
    /**
     * Starts true so that no interaction before the first onResume runs the PIN timeout check;
     * onResume clears it.
     */
    public boolean resumed = true;
    public ConsumerObserver disposable;

    public ChatActivityBinding binding;
    public ArrayList conversations = new ArrayList<>();
    public ArrayList messages = new ArrayList<>();
    public final ScreenKey logger;

    public volatile ActivityComponentManager componentManager;
    public ValueHolder activityComponent;
    public final Object lock = new Object();
    public boolean injected = false;

    public ChatRepository chatRepository;
    public MessageRepository messageRepository;

    /**
     * The constructor only registers the context listener and builds the screen key, because views
     * and the view model need onCreate.
     */
    public ChatActivity() {
        super();
        addOnContextAvailableListener(new ActivityContextListener(this, 6));
        // Trims nested-class suffixes so the key is the outer class name; "Kt$" is checked first
        // so that "AKt$B" becomes "A" and not "AKt".
        String name = ChatScreen.class.getName();
        if (StringsKt.contains(name, "Kt$")) {
            name = StringsKt.substringBefore(name, "Kt$");
        } else if (StringsKt.contains(name, "$")) {
            name = StringsKt.substringBefore(name, "$");
        }
        Name loggerName = NameFactory.create(name);
        logger = new ScreenKey(loggerName);
    }

    /**
     * Must run first in onCreate, because super.onCreate is called here and nothing may touch the
     * views before it.
     */
    public final void initComponent(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a ComponentHolder application, activityComponent stays null, and onDestroy skips
        // the cleanup.
        if (!(getApplication() instanceof ComponentHolder)) {
            return;
        }
        activityComponent = getComponentManager().getSavedStateHandleHolder();
        if (activityComponent.needsInjection()) {
            activityComponent.value = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewUtils.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }


    /**
     * Double-checked locking: the volatile field makes the unlocked read see a fully built
     * manager, and the lock means only one manager is created.
     */
    public final ActivityComponentManager getComponentManager() {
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

        ViewModelInitializer factoryProducer = new ViewModelInitializer(this, 0);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ChatViewModel.class);
        ViewModelInitializer storeProducer = new ViewModelInitializer(this, 1);
        ViewModelInitializer extrasProducer = new ViewModelInitializer(this, 2);
        ViewModelFactoryProvider viewModelLazy = new ViewModelFactoryProvider(viewModelClass, storeProducer,
                factoryProducer, extrasProducer);
        // Forces the lazy view model to be created now; later getValue calls on viewModelLazy
        // return this same instance.
        viewModel = (ChatViewModel) viewModelLazy.getValue();

        ImageButton backButton = (ImageButton) binding.backButton;
        backButton.setOnClickListener(new 
            ClickListener(this, 0));

        ((SpinKitView) binding.progressView).setVisibility(View.VISIBLE);
		((ChatViewModel) viewModelLazy.getValue()).conversations.observe(this, new 
            ObserverAdapter(3, new 
                ObserverCallback(this, 1)));

        ((ChatViewModel) viewModelLazy.getValue()).messages.observe(this, new 
            ObserverAdapter(3, new 
                ObserverCallback(this, 2)));

        ((EditText) binding.messageInput).addTextChangedListener(new 
            TextWatcherAdapter(this, 1, viewModelLazy));

        ((ChatViewModel) viewModelLazy.getValue()).loading.observe(this, new 
            ObserverAdapter(3, new 
                ChatBinder(4, viewModelLazy)));

        // Adds swipe handling to the message list through ItemTouchHelper.
        RecyclerView recyclerView = (RecyclerView) binding.messageList;
        SwipeCallback swipeCallback = new 
            SwipeCallback(this, recyclerView, 0);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeCallback);
        itemTouchHelper.attachToRecyclerView((RecyclerView) binding.messageList);

        ((EditText) binding.messageInput).setOnFocusChangeListener(this);

        AppCompatButton sendButton = (AppCompatButton) binding.sendButton;
        sendButton.setOnClickListener(new 
            ClickListener(this, 1));
    }

    /**
     * Clears the held creation extras so the component does not keep them after the activity is
     * gone.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (activityComponent != null) {
            activityComponent.value = null;
        }
    }

	/**
	 * Back first clears typed text, and only an empty input lets the activity close.
	 */
	@Override
	public final void onBackPressed() {
        String text = ((EditText) binding.messageInput).getText().toString();
        if (!text.isEmpty()) {
            ((EditText) binding.messageInput).setText("");
        } else {
		    super.onBackPressed();
        }
	}

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            ((TextView) binding.hintView).setVisibility(View.VISIBLE);
        } else {
            ((TextView) binding.hintView).setVisibility(View.GONE);
        }
    }

	/**
	 * Reloads data on every resume and subscribes to a fresh event source; onPause disposes it, so
	 * each resume keeps only one subscription.
	 */
	@Override
	public void onResume() {
        super.onResume();
        // Turns the interaction check back on after returning to this screen.
        resumed = false;
        getViewModel().refresh();
        EventSource source = EventSources.create();
        ObserverCallback callback = new ObserverCallback(this, 3);
        ConsumerAdapter consumer = new ConsumerAdapter(9, callback);
        ConsumerObserver observer = new ConsumerObserver(consumer);
        source.subscribe(observer);
        disposable = observer;
	}

	/**
	 * Relies on onResume having set disposable; Android always calls onResume before onPause.
	 */
	@Override
	public void onPause() {
        super.onPause();
        disposable.dispose();
	}

    /**
     * The flag is set before the check, so taps that arrive in quick succession are checked only
     * once.
     */
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        if (!resumed) {
            resumed = true;
            long timeStamp = ((Number) SharedPrefsExt.get(sharedPreferences, "interactionTime")).longValue();
            // Requires a PIN after more than 45000 ms (45 s) without interaction. For example, a
            // stored time of 1000 and a current time of 47000 gives 46000, so the PIN is
            // requested.
            if (System.currentTimeMillis() - timeStamp > 45000L) {
                boolean pinShown = (Boolean) sharedPreferences.get(Boolean.FALSE, "pin_shown");
                if (!pinShown) {
                    logger.log(PinRequestAction.CHAT);
                    startActivity(new Intent(this, 
                        EnterPinActivity.class));
                    // The timestamp is not refreshed, and the flag stays true until the next
                    // resume, so the check does not run again from here.
                    return;
                }
            }
            // Saves the current interaction time and then turns the check back on.
            SharedPrefsExt.set(sharedPreferences, "interactionTime");
            resumed = false;
        }
    }
}
