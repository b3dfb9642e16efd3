package eu.lorvetro.mportal.activities;

import M.ViewModelLazy;

import H4.Scheduler;

import O3.BaseActivity;

import W3.ComponentHolder;

import Z3.ActivityContextListener;
import Z3.PinRequestAction;
import Z3.RssScreen;
import Z3.RssViewModelProducer;
import Z3.ShareClickListener;

import w4.Maybe;

import L4.SchedulerProvider;

import C4.ResponseConsumer;

import k4.DetailErrorHandler;
import k4.DetailSuccessHandler;
import k4.RssViewModel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import e5.Intrinsics;
import e5.KClass;
import e5.Reflection;

import eu.lorvetro.mportal.R;
import eu.lorvetro.mportal.dto.ResponseDto;
import eu.lorvetro.mportal.dto.RssResponseDto;

import l5.Strings;

import w3.ActivityComponent;

import U3.ActivityComponentManager;

import L0.SharedPreferencesWrapper;

import x5.ScreenKey;

import V5.ClassId;
import V5.ClassIdFactory;

import H2.ClickHandler;

import A.Prefs;

import K2.ViewBindings;

/**
 * Detail screen for one RSS item. It needs a "title" extra and an "id" extra, and it shares the
 * inactivity PIN gate.
 */
public final class RssActivity extends BaseActivity implements ComponentHolder {
    public static final int STABLE = 0;
    public final Object componentLock;
    /**
     * Holds the detail screen's views. The fields read later are titleView, bodyView, dateView,
     * shareView and backButton.
     */
    public ViewModelLazy binding;
    /**
     * Volatile for the double-checked creation in componentManager().
     */
    public volatile ActivityComponentManager componentManager;
    public boolean initialized;
    public ActivityComponent activityComponent;
    public SharedPreferencesWrapper sharedPreferences;
    public final ScreenKey screenKey;
    /**
     * True until the first onResume, so early interactions skip the inactivity check.
     */
    public boolean paused;

    public RssActivity() {
        this.componentLock = new Object();
        this.initialized = false;
        // Registered in the constructor so the listener runs before onCreate.
        this.addOnContextAvailableListener(new ActivityContextListener(this, 25));
        String name = RssScreen.class.getName();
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
     * Double-checked locking guarantees a single manager even under concurrent calls.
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
     * Calls super.onCreate, so it must run first in onCreate and only once.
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
        View view = this.getLayoutInflater().inflate(R.layout.activity_rss, null, false);
        int missingId;
        // Required views are checked in this order. The first absent one is named in the
        // exception.
        TextView bodyText = (TextView) ViewBindings.findChildViewById(view, R.id.body_text);
        if (bodyText != null) {
            ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.backButton);
            if (backButton != null) {
                ImageView arrowIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ic_arrow);
                if (arrowIcon != null) {
                    TextView timeText = (TextView) ViewBindings.findChildViewById(view, R.id.time_text);
                    if (timeText != null) {
                        ConstraintLayout timeWrapper = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.time_wrapper);
                        if (timeWrapper != null) {
                            ImageView topImage = (ImageView) ViewBindings.findChildViewById(view, R.id.top_image);
                            if (topImage != null) {
                                ImageView shareButton = (ImageView) ViewBindings.findChildViewById(view, R.id.share_button);
                                if (shareButton != null) {
                                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.title_text);
                                    if (titleText != null) {
                                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                        if (toolbar != null) {
                                            RelativeLayout topBar = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.topBar);
                                            if (topBar != null) {
                                                ConstraintLayout layout = (ConstraintLayout) view;
                                                // Only five of the found views go into the binding.
                                                // The arrow, time wrapper, top image, toolbar and
                                                // top bar are checked for presence only.
                                                this.binding = new ViewModelLazy(layout, bodyText, backButton, timeText, shareButton, titleText, 3);
                                                this.setContentView(layout);
                                                RssViewModelProducer factoryProducer = new RssViewModelProducer(this, 0);
                                                KClass viewModelClass = Reflection.getOrCreateKotlinClass(RssViewModel.class);
                                                RssViewModelProducer storeProducer = new RssViewModelProducer(this, 1);
                                                RssViewModelProducer extrasProducer = new RssViewModelProducer(this, 2);
                                                // Indexes 0, 1 and 2 are the factory, the store and
                                                // the extras. The store producer is passed before
                                                // the factory.
                                                ViewModelLazy viewModelLazy = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
                                                RssViewModel viewModel = (RssViewModel) viewModelLazy.getValue();
                                                // Only the title is checked right away. The body and
                                                // date may be null and are set as given.
                                                String title = this.getIntent().getStringExtra("title");
                                                Intrinsics.checkNotNull(title);
                                                String body = this.getIntent().getStringExtra("body");
                                                // "id" is checked only later, just before the fetch.
                                                // So a missing id fails after the views have been
                                                // filled in and the listeners registered.
                                                String id = this.getIntent().getStringExtra("id");
                                                String date = this.getIntent().getStringExtra("date");
                                                ViewModelLazy rssBinding = this.binding;
                                                if (rssBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }

                                                ((TextView) rssBinding.titleView).setText(title);
                                                rssBinding = this.binding;
                                                if (rssBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }

                                                ((TextView) rssBinding.bodyView).setText(body);
                                                rssBinding = this.binding;
                                                if (rssBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }

                                                ((TextView) rssBinding.dateView).setText(date);
                                                rssBinding = this.binding;
                                                if (rssBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }

                                                ((ImageView) rssBinding.shareView).setOnClickListener(new ShareClickListener(this, id, 0));
                                                rssBinding = this.binding;
                                                if (rssBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }

                                                ((ImageButton) rssBinding.backButton).setOnClickListener(new ClickHandler(16, this));
                                                RssViewModel detailViewModel = (RssViewModel) viewModelLazy.getValue();
                                                Intrinsics.checkNotNull(id);
                                                Maybe<ResponseDto<RssResponseDto>> request = detailViewModel.api.fetchRss(id);
                                                Scheduler io = SchedulerProvider.IO;
                                                // Subscription and callbacks both run on the IO
                                                // scheduler, not the main thread.
                                                Maybe scheduled = request.subscribeOn(io).observeOn(io);
                                                // The success handler receives the id along with the
                                                // view model.
                                                DetailSuccessHandler onSuccess = new DetailSuccessHandler(detailViewModel, id, 0);
                                                DetailErrorHandler onError = new DetailErrorHandler(detailViewModel, 0);
                                                // The subscription is not added to any disposables
                                                // holder, so it is not cancelled when the activity
                                                // is destroyed.
                                                scheduled.subscribe(new ResponseConsumer(onSuccess, onError));
                                                return;
                                            }

                                            missingId = R.id.topBar;
                                        } else {
                                            missingId = R.id.toolbar;
                                        }
                                    } else {
                                        missingId = R.id.title_text;
                                    }
                                } else {
                                    missingId = R.id.share_button;
                                }
                            } else {
                                missingId = R.id.top_image;
                            }
                        } else {
                            missingId = R.id.time_wrapper;
                        }
                    } else {
                        missingId = R.id.time_text;
                    }
                } else {
                    missingId = R.id.ic_arrow;
                }
            } else {
                missingId = R.id.backButton;
            }
        } else {
            missingId = R.id.body_text;
        }

        // Thrown only when the layout is missing a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ActivityComponent component = this.activityComponent;
        if (component != null) {
            // Releases the creation extras attached in initComponent.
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
        // Unlike the other screens, the event always reaches super first, including when a PIN
        // redirect follows.
        super.onUserInteraction();
        if (!this.paused) {
            // Set first so that, after a redirect, later events skip the check until onResume.
            this.paused = true;
            SharedPreferencesWrapper prefs = this.sharedPreferences;
            if (prefs != null) {
                long lastInteraction = ((Number) Prefs.get(prefs, "interactionTime")).longValue();
                // Ask for the PIN again after 45 seconds without interaction
                if (System.currentTimeMillis() - lastInteraction > 45000L) {
                    SharedPreferencesWrapper pinPrefs = this.sharedPreferences;
                    if (pinPrefs != null) {
                        // An already shown PIN screen means the timestamp is refreshed instead of
                        // relaunching.
                        if ((Boolean) pinPrefs.get(false, "pin_shown")) {
                            prefs = this.sharedPreferences;
                            if (prefs != null) {
                                Prefs.set(prefs, "interactionTime");
                                this.paused = false;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                            }
                        } else {
                            // The request is tagged as RSS before the PIN activity starts.
                            this.screenKey.request(PinRequestAction.RSS);
                            Intent pinIntent = new Intent(this, EnterPinActivity.class);
                            this.startActivity(pinIntent);
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    }

                } else {
                    prefs = this.sharedPreferences;
                    if (prefs != null) {
                        // Refreshes the timestamp so the inactivity window restarts from now.
                        Prefs.set(prefs, "interactionTime");
                        this.paused = false;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            }
        }
    }
}
