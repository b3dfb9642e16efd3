package eu.lorvetro.mportal.activities;

import M.ViewModelLazy;

import O3.BaseActivity;

import W3.ComponentHolder;

import Z3.ActivityContextListener;
import Z3.NewsSearchScreen;
import Z3.ObserverAdapter;
import Z3.PinRequestAction;
import Z3.SearchViewModelProducer;

import a4.DisposableHolder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;

import e5.Intrinsics;
import e5.KClass;
import e5.Reflection;

import eu.lorvetro.mportal.R;
import eu.lorvetro.mportal.dto.ListResponseDto;
import eu.lorvetro.mportal.dto.NewsResponseDto;

import k4.ErrorHandler;
import k4.NewsViewModel;
import k4.SuccessHandler;

import l5.Strings;

import w3.ActivityComponent;

import w4.Single;

import H4.Scheduler;

import L4.SchedulerProvider;

import C4.ResultConsumer;

import U3.ActivityComponentManager;

import c4.NewsSearchBinding;

import L0.SharedPreferencesWrapper;

import x5.ScreenKey;

import V5.ClassId;
import V5.ClassIdFactory;

import H2.ClickHandler;

import A5.ActivityCallback;

import A.Prefs;

import K2.ViewBindings;

/**
 * Screen listing news for one tag. It needs the "newsTag" and "newsTagName" intent extras and
 * shares the inactivity PIN gate.
 */
public final class NewsSearchActivity extends BaseActivity implements ComponentHolder {
    public static final int STABLE = 0;
    public final Object componentLock;
    public NewsSearchBinding binding;
    /**
     * Volatile for the double-checked lazy creation in componentManager().
     */
    public volatile ActivityComponentManager componentManager;
    public boolean initialized;
    public ActivityComponent activityComponent;
    /**
     * Tag taken from the intent and used as the search query. It is non-null once onCreate
     * succeeds.
     */
    public String query;
    public SharedPreferencesWrapper sharedPreferences;
    public final ScreenKey screenKey;
    /**
     * True until the first onResume, so interactions before that bypass the inactivity check.
     */
    public boolean paused;
    public DisposableHolder disposableHolder;

    public NewsSearchActivity() {
        this.componentLock = new Object();
        this.initialized = false;
        // Listener registered in the constructor so it runs when the context becomes available,
        // before onCreate.
        this.addOnContextAvailableListener(new ActivityContextListener(this, 21));
        String name = NewsSearchScreen.class.getName();
        // Strip the Kotlin file-class or nested-class suffix from the name
        if (Strings.contains(name, "Kt$")) {
            name = Strings.substringBefore(name, "Kt$");
        } else if (Strings.contains(name, "$")) {
            name = Strings.substringBefore(name, "$");
        }
        ClassId classId = ClassIdFactory.create(name);
        // Key derived from the outer class name, with Kotlin file or nested suffixes removed.
        this.screenKey = new ScreenKey(classId);
        this.paused = true;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    /**
     * Double-checked locking under componentLock ensures a single manager instance.
     */
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }

        return this.componentManager;
    }

    /**
     * Calls super.onCreate itself, so onCreate must call this first and only once.
     */
    public final void initComponent(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getApplication() instanceof ComponentHolder && (this.activityComponent = this.componentManager().activityComponent()).needsCreationExtras()) {
            this.activityComponent.creationExtras = this.getDefaultViewModelCreationExtras();
        }

    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewBindings.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        this.initComponent(savedInstanceState);
        View view = this.getLayoutInflater().inflate(R.layout.activity_news_search, null, false);
        int missingId;
        // Required views are checked in order. The first missing one decides the exception
        // message.
        ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.backButton);
        if (backButton != null) {
            RecyclerView categoriesContainer = (RecyclerView) ViewBindings.findChildViewById(view, R.id.categoriesContainer);
            if (categoriesContainer != null) {
                TextView searchText = (TextView) ViewBindings.findChildViewById(view, R.id.newsSearchText);
                if (searchText != null) {
                    SpinKitView spinKit = (SpinKitView) ViewBindings.findChildViewById(view, R.id.spin_kit);
                    if (spinKit != null) {
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                        if (toolbar != null) {
                            RelativeLayout topBar = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.topBar);
                            if (topBar != null) {
                                RelativeLayout layout = (RelativeLayout) view;
                                this.binding = new NewsSearchBinding(layout, backButton, categoriesContainer, searchText, spinKit);
                                this.setContentView(layout);
                                SearchViewModelProducer factoryProducer = new SearchViewModelProducer(this, 0);
                                KClass viewModelClass = Reflection.getOrCreateKotlinClass(NewsViewModel.class);
                                SearchViewModelProducer storeProducer = new SearchViewModelProducer(this, 1);
                                SearchViewModelProducer extrasProducer = new SearchViewModelProducer(this, 2);
                                // Indexes 0, 1 and 2 pick the factory, the store and the extras.
                                // The store producer is passed ahead of the factory.
                                ViewModelLazy viewModelLazy = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
                                NewsViewModel viewModel = (NewsViewModel) viewModelLazy.getValue();
                                // Both extras are mandatory. If either is missing, checkNotNull
                                // throws before any request starts.
                                String newsTag = this.getIntent().getStringExtra("newsTag");
                                Intrinsics.checkNotNull(newsTag);
                                this.query = newsTag;
                                String newsTagName = this.getIntent().getStringExtra("newsTagName");
                                Intrinsics.checkNotNull(newsTagName);
                                NewsSearchBinding titleBinding = this.binding;
                                if (titleBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }

                                titleBinding.titleView.setText(newsTagName);
                                NewsSearchBinding clickBinding = this.binding;
                                if (clickBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }

                                clickBinding.backButton.setOnClickListener(new ClickHandler(13, this));
                                ((NewsViewModel) viewModelLazy.getValue()).results.observe(this, new ObserverAdapter(new ActivityCallback(8, this), 4));
                                NewsSearchBinding progressBinding = this.binding;
                                if (progressBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }

                                progressBinding.progressView.setVisibility(0);
                                NewsViewModel searchViewModel = (NewsViewModel) viewModelLazy.getValue();
                                String tag = this.query;
                                Intrinsics.checkNotNull(tag);
                                // Requests up to 50 news items for the tag.
                                Single<ListResponseDto<NewsResponseDto>> request = searchViewModel.api.fetchNewsByTag(50, tag);
                                Scheduler io = SchedulerProvider.IO;
                                // Both subscription and observation use the IO scheduler. The
                                // handlers therefore run off the main thread, and UI updates must
                                // come through the observed results.
                                Single scheduled = request.subscribeOn(io).observeOn(io);
                                SuccessHandler onSuccess = new SuccessHandler(searchViewModel, 1);
                                ErrorHandler onError = new ErrorHandler(searchViewModel, 1);
                                ResultConsumer consumer = new ResultConsumer(onSuccess, onError);
                                scheduled.subscribe(consumer);
                                // Added to the view model's disposables so the request is tied to
                                // the view model's lifetime, not the activity's.
                                searchViewModel.disposables.add(consumer);
                                return;
                            }

                            missingId = R.id.topBar;
                        } else {
                            missingId = R.id.toolbar;
                        }
                    } else {
                        missingId = R.id.spin_kit;
                    }
                } else {
                    missingId = R.id.newsSearchText;
                }
            } else {
                missingId = R.id.categoriesContainer;
            }
        } else {
            missingId = R.id.backButton;
        }

        // Thrown only when the layout lacks a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ActivityComponent component = this.activityComponent;
        if (component != null) {
            // Clears the creation extras so the component does not hold onto this destroyed
            // activity.
            component.creationExtras = null;
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        this.paused = false;
    }

    @Override
    public final void onUserInteraction() {
        // While paused is set, events are forwarded without any PIN check.
        if (!this.paused) {
            // Set first. After a PIN redirect it stays true, so later events skip the check until
            // onResume.
            this.paused = true;
            SharedPreferencesWrapper prefs = this.sharedPreferences;
            if (prefs != null) {
                long lastInteraction = ((Number) Prefs.get(prefs, "interactionTime")).longValue();
                // Ask for the PIN again after 45 seconds without interaction
                if (System.currentTimeMillis() - lastInteraction > 45000L) {
                    SharedPreferencesWrapper pinPrefs = this.sharedPreferences;
                    if (pinPrefs != null) {
                        // An already visible PIN screen means the timestamp is refreshed instead
                        // of opening another.
                        if ((Boolean) pinPrefs.get(false, "pin_shown")) {
                            prefs = this.sharedPreferences;
                            if (prefs != null) {
                                Prefs.set(prefs, "interactionTime");
                                this.paused = false;
                                super.onUserInteraction();
                                return;
                            }

                            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                        } else {
                            // On this branch the triggering event is not passed to super.
                            this.screenKey.request(PinRequestAction.SEARCH);
                            Intent pinIntent = new Intent(this, EnterPinActivity.class);
                            this.startActivity(pinIntent);
                        }

                        return;
                    }

                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                } else {
                    prefs = this.sharedPreferences;
                    if (prefs != null) {
                        Prefs.set(prefs, "interactionTime");
                        this.paused = false;
                        super.onUserInteraction();
                        return;
                    }

                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                }

            } else {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            }
        } else {
            super.onUserInteraction();
        }
    }
}
