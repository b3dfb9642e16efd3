package eu.lorvetro.mportal.activities;

import H2.ConsumerAdapter;

import O3.BaseActivity;

import W3.ComponentHolder;

import Z3.ActivityContextListener;
import Z3.ChatDetailsScreen;
import Z3.DetailsClickListener;
import Z3.DetailsObserverCallback;
import Z3.DetailsViewModelInitializer;
import Z3.ObserverAdapter;
import Z3.PinRequestAction;
import Z3.DetailsClickHandler;

import a4.MessageRepository;

import A5.DetailsBinder;

import T2.DetailsBinding;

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
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;

import e5.KClass;
import e5.Reflection;

import java.util.ArrayList;
import java.util.Objects;

import i6.EventSources;

import k4.ChatDetailsViewModel;

import l5.StringsKt;

import M.ViewModelFactoryProvider;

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

/**
 * Shows the details and participants of one conversation. It uses the same PIN timeout rules as
 * the chat screen.
 */
public final class ChatDetailsActivity extends BaseActivity implements ComponentHolder {

    public SharedPreferencesWrapper sharedPreferences;
    public boolean resumed = true;
    public ConsumerObserver disposable;

    public DetailsBinding binding;
    public final ScreenKey logger;
    public ArrayList members = new ArrayList<>();

    public volatile ActivityComponentManager componentManager;
    public ValueHolder activityComponent;
    public final Object lock = new Object();
    public boolean injected = false;

    public MessageRepository messageRepository;

    /**
     * Builds the screen key from the ChatDetailsScreen class name in the same way as ChatActivity.
     */
    public ChatDetailsActivity() {
        super();
        addOnContextAvailableListener(new ActivityContextListener(this, 7));
        String name = ChatDetailsScreen.class.getName();
        if (StringsKt.contains(name, "Kt$")) {
            name = StringsKt.substringBefore(name, "Kt$");
        } else if (StringsKt.contains(name, "$")) {
            name = StringsKt.substringBefore(name, "$");
        }
        Name loggerName = NameFactory.create(name);
        logger = new ScreenKey(loggerName);
    }

    public final void initComponent(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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

    public String conversationId;
    public ChatDetailsViewModel viewModel;

    /**
     * Binds every required child view by hand. missingId always holds the ID currently being
     * checked, so the exception names the first view that was not found.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        initComponent(savedInstanceState);
        View view = getLayoutInflater().inflate(2131492900, null, false);
        int missingId = 2131296402;
        // Some views are only checked for presence and are not kept in the binding; all of them
        // must still exist in the layout.
        if ((TextView) ViewUtils.findChildViewById(view, 2131296402) != null) {
            missingId = 2131296414;
            ImageButton backButton = (ImageButton) ViewUtils.findChildViewById(view, 2131296414);
            if (backButton != null) {
                missingId = 2131296424;
                ImageView optionsButton = (ImageView) ViewUtils.findChildViewById(view, 2131296424);
                if (optionsButton != null) {
                    missingId = 2131296458;
                    ImageButton menuButton = (ImageButton) ViewUtils.findChildViewById(view, 2131296458);
                    if (menuButton != null) {
                        missingId = 2131296483;
                        if ((TextView) ViewUtils.findChildViewById(view, 2131296483) != null) {
                            missingId = 2131296610;
                            if ((ImageView) ViewUtils.findChildViewById(view, 2131296610) != null) {
                                missingId = 2131296639;
                                RecyclerView recyclerView = (RecyclerView) ViewUtils.findChildViewById(view, 2131296639);
                                if (recyclerView != null) {
                                    missingId = 2131296709;
                                    TextView titleView = (TextView) ViewUtils.findChildViewById(view, 2131296709);
                                    if (titleView != null) {
                                        missingId = 2131296772;
                                        if (ViewUtils.findChildViewById(view, 2131296772) != null) {
                                            missingId = 2131296777;
                                            ConstraintLayout menuLayout = (ConstraintLayout) ViewUtils.findChildViewById(view, 2131296777);
                                            if (menuLayout != null) {
                                                missingId = 2131296895;
                                                EditText editText = (EditText) ViewUtils.findChildViewById(view, 2131296895);
                                                if (editText != null) {
                                                    missingId = 2131296936;
                                                    SpinKitView progressView = (SpinKitView) ViewUtils.findChildViewById(view, 2131296936);
                                                    if (progressView != null) {
                                                        missingId = 2131297017;
                                                        if ((TextView) ViewUtils.findChildViewById(view, 2131297017) != null) {
                                                            missingId = 2131297021;
                                                            if ((Toolbar) ViewUtils.findChildViewById(view, 2131297021) != null) {
                                                                missingId = 2131297024;
                                                                if ((RelativeLayout) ViewUtils.findChildViewById(view, 2131297024) != null) {
                                                                    // This is the only success path; it returns early,
                                                                    // so only a missing view reaches the exception
                                                                    // below.
                                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                                    binding = new DetailsBinding(root, backButton, optionsButton, menuButton,
                                                                            recyclerView, titleView, menuLayout, editText, progressView);
                                                                    setContentView(root);

                                                                    DetailsViewModelInitializer factoryProducer = new DetailsViewModelInitializer(this, 0);
                                                                    KClass viewModelClass = Reflection.getOrCreateKotlinClass(ChatDetailsViewModel.class);
                                                                    DetailsViewModelInitializer storeProducer = new DetailsViewModelInitializer(this, 1);
                                                                    DetailsViewModelInitializer extrasProducer = new DetailsViewModelInitializer(this, 2);
                                                                    ViewModelFactoryProvider viewModelLazy = new ViewModelFactoryProvider(viewModelClass,
                                                                            storeProducer, factoryProducer, extrasProducer);
                                                                    viewModel = (ChatDetailsViewModel) viewModelLazy.getValue();

                                                                    ((ImageButton) binding.backButton).setOnClickListener(new 
                                                                        DetailsClickListener(this, 0));

                                                                    // The intent must carry "conversationId"; without it
                                                                    // creation fails here, because onResume loads by
                                                                    // this ID.
                                                                    conversationId = Objects.requireNonNull(getIntent().getStringExtra("conversationId"));
                                                                    // The name may be absent; setText then shows empty
                                                                    // text instead of failing.
                                                                    String conversationName = getIntent().getStringExtra("conversationName");
                                                                    ((TextView) binding.titleView).setText(conversationName);

                                                                    ((SpinKitView) binding.progressView).setVisibility(View.VISIBLE);
                                                                    ((ChatDetailsViewModel) viewModelLazy.getValue()).details.observe(this, new 
                                                                        ObserverAdapter(4, new 
                                                                            DetailsObserverCallback(this, 0)));

                                                                    ((ImageView) binding.optionsButton).setOnClickListener(new 
                                                                        DetailsClickHandler(this, 1, viewModelLazy));

                                                                    // The participants observer also gets viewModelLazy,
                                                                    // so it reads the same view model instance.
                                                                    LiveData participants = ((ChatDetailsViewModel) viewModelLazy.getValue()).participants;
                                                                    participants.observe(this, new 
                                                                        ObserverAdapter(4,
                                                                            new DetailsBinder(this, 2, viewModelLazy)));

                                                                    ((ImageButton) binding.menuButton).setOnClickListener(new 
                                                                        DetailsClickListener(this, 1));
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
        // A resource lookup gives a readable name in the error message, instead of a raw number.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (activityComponent != null) {
            activityComponent.value = null;
        }
    }

	/**
	 * Back first closes an open menu, and only closes the activity when the menu is hidden.
	 */
	@Override
	public final void onBackPressed() {
        if (((ConstraintLayout) binding.menuLayout).getVisibility() == View.VISIBLE) {
            ((ConstraintLayout) binding.menuLayout).setVisibility(View.GONE);
        } else {
		    super.onBackPressed();
        }
	}

	/**
	 * Reloads the conversation by ID on every resume; conversationId is always set by onCreate
	 * before this runs.
	 */
	@Override
	public void onResume() {
        super.onResume();
        // Turns the PIN timeout check back on after returning to this screen.
        resumed = false;
        viewModel.load(conversationId);
        EventSource source = EventSources.create();
        DetailsObserverCallback callback = new DetailsObserverCallback(this, 1);
        ConsumerAdapter consumer = new ConsumerAdapter(10, callback);
        ConsumerObserver observer = new ConsumerObserver(consumer);
        source.subscribe(observer);
        disposable = observer;
	}

	/**
	 * Disposes the subscription made in the matching onResume.
	 */
	@Override
	public void onPause() {
        super.onPause();
        disposable.dispose();
	}

    /**
     * Same rule as the chat screen: more than 45 s since the stored interaction time opens the PIN
     * screen, unless "pin_shown" is true.
     */
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        if (!resumed) {
            resumed = true;
            long timeStamp = ((Number) SharedPrefsExt.get(sharedPreferences, "interactionTime")).longValue();
            if (System.currentTimeMillis() - timeStamp > 45000L) {
                boolean pinShown = (Boolean) sharedPreferences.get(Boolean.FALSE, "pin_shown");
                if (!pinShown) {
                    // The action logged names this screen, so PIN requests can be told apart by
                    // source.
                    logger.log(PinRequestAction.CHAT_DETAILS);
                    startActivity(new Intent(this, 
                        EnterPinActivity.class));
                    return;
                }
            }
            // Saves the current interaction time and turns the check back on.
            SharedPrefsExt.set(sharedPreferences, "interactionTime");
            resumed = false;
        }
    }
}
