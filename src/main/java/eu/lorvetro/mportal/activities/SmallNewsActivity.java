/*
 * Shows a list of notifications fetched once from the API when the screen is created. onCreate
 * checks and binds the layout, gets the SmallNewsViewModel and asks its api for the notifications
 * on an IO thread. The reply is handled on the main thread, where it fills the list with a
 * SmallNewsAdapter and hides the spinner that onCreate showed. Dependencies are injected once
 * through a lazily built component manager, and onResume and onUserInteraction share isPaused and
 * a stored interaction time to ask for the PIN after an idle spell.
 */
package eu.lorvetro.mportal.activities;

import android.app.Activity;

import android.content.Intent;

import android.os.Bundle;

import android.view.View;

import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import bindings.ListScreenBinding;

import com.cioccarellia.ksprefs.KsPrefs;

import com.github.ybq.android.spinkit.SpinKitView;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import eu.lorvetro.mportal.R;

import eu.lorvetro.mportal.adapters.SmallNewsAdapter;

import eu.lorvetro.mportal.dto.ListResponseDto;
import eu.lorvetro.mportal.dto.NotificationResponseDto;

import eu.lorvetro.mportal.persistance.user.RssFeedDao;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.text.StringsKt;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import preferences.PreferenceUtils;

import viewmodel.SmallNewsViewModel;

public final class SmallNewsActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Built on first use by componentManager(); volatile so other threads see the fully built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public KsPrefs sharedPreferences;

    /**
     * Holds the root, back button, list and spinner; the other views are only checked for
     * presence.
     */
    public ListScreenBinding binding;

    public RssFeedDao rssDao;
    public final Object lock = new Object();
    /**
     * Set in inject so injection happens only once.
     */
    public boolean componentReady = false;
    /**
     * Starts true, so interactions before the first onResume skip the idle check.
     */
    public boolean isPaused;
    public final Logger logger;

    public SmallNewsActivity() {
        // The listener fires inside the platform onCreate that initComponent calls, so injection
        // is done before views and the ViewModel are set up.
        this.addOnContextAvailableListener(context -> this.inject());
        // The logger is named after the class name, cut before "Kt$" or "$"
        String name = SmallNewsActivity.class.getName();
        if (StringsKt.contains(name, "Kt$", false)) {
            name = StringsKt.substringBefore(name, "Kt$", name);
        } else if (StringsKt.contains(name, "$", false)) {
            name = StringsKt.substringBefore(name, "$", name);
        }
        Logger baseLogger = LoggerFactory.getLogger(name);
        this.logger = baseLogger;
        isPaused = true;
    }

    public final void inject() {
        if (!this.componentReady) {
            this.componentReady = true;
            ((SmallNewsActivity_GeneratedInjector) this.generatedComponent()).injectSmallNewsActivity(this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            Object monitor = this.lock;
            synchronized(monitor) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity)this);
                }
            }
        }

        return this.componentManager;
    }
    /**
     * Calls the platform onCreate; it must run first in onCreate.
     */
    public final void initComponent(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Both ViewModel lookups in this class go through this method, so they use the same
        // factory.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must come first, so the activity is created and injected before views are inflated.
        initComponent(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_small_news, null, false);
        // Each required child view is looked up in turn; the id of the first missing one is reported
        int missingId = R.id.backButton;
        ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.backButton);
        if (backButton != null) {
            missingId = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
            if (recyclerView != null) {
                missingId = R.id.toolbarTitle;
                if ((TextView) ViewBindings.findChildViewById(view, R.id.toolbarTitle) != null) {
                    missingId = R.id.spin_kit;
                    SpinKitView spinner = (SpinKitView) ViewBindings.findChildViewById(view, R.id.spin_kit);
                    if (spinner != null) {
                        missingId = R.id.toolbar;
                        if ((Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar) != null) {
                            missingId = R.id.toolbar_layout;
                            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.toolbar_layout) != null) {
                                // The layout root must be a RelativeLayout, or this cast throws.
                                RelativeLayout root = (RelativeLayout) view;
                                binding = new ListScreenBinding(root, backButton, recyclerView, spinner);
                                setContentView(root);
                                // Store, then factory: the order is kept the same as in the other
                                // screens that use this delegate.
                                ViewModelLazy<SmallNewsViewModel> viewModelDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SmallNewsViewModel.class),
                                        this::getViewModelStore, this::getDefaultViewModelProviderFactory);
                                // ViewModelLazy keeps the instance from its first getValue, so the
                                // later getValue calls below give this same ViewModel.
                                SmallNewsViewModel vm = (SmallNewsViewModel) viewModelDelegate.getValue() ;

                                ListScreenBinding currentBinding = binding;
                                if(currentBinding==null){
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                currentBinding.backButton.setOnClickListener(v -> this.finish());
                                // The request runs on an IO thread; the reply is moved to the main
                                // thread in the next step.
                                Single<ListResponseDto<NotificationResponseDto>> notificationsObservable = ((SmallNewsViewModel)viewModelDelegate.getValue()).api.getNotifications(1000).subscribeOn(Schedulers.io()).observeOn(Schedulers.io());

                                // The reply is handled on the main thread because it changes
                                // views.
                                notificationsObservable  .observeOn(AndroidSchedulers.mainThread()).subscribe(new ConsumerSingleObserver<>(response -> {
                                    // An item opens its details.
                                    recyclerView.setAdapter(new SmallNewsAdapter(this, response.getResults()));
                                    spinner.setVisibility(View.GONE);
                                }, error -> {
                                    // On failure only the spinner is hidden, so the list stays
                                    // empty.
                                    this.logger.info("Failed fetching notifications {}", error.toString());
                                    spinner.setVisibility(View.GONE);
                                }));

                                LiveData stateData = ((SmallNewsViewModel)viewModelDelegate.getValue()).state;
                                // The callback uses nothing of this screen.
                                stateData.observe(this, state -> { });
                                ListScreenBinding spinnerBinding = binding;
                                if(spinnerBinding==null){
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // Main-thread delivery is posted and runs only after onCreate
                                // returns, so this VISIBLE always comes before the GONE set by the
                                // reply.
                                spinnerBinding.spinner.setVisibility(View.VISIBLE);
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Turns the idle check back on each time the screen comes to the front, for example after
        // the PIN screen closes.
        this.isPaused = false;
    }

    @Override
    public final void onUserInteraction() {
        if (!this.isPaused) {
            // Set before the check; it stays true when the PIN screen is opened, until the next
            // onResume.
            this.isPaused = true;
            KsPrefs preferences = this.sharedPreferences;
            if (preferences != null) {
                // Ask for the PIN again after more than 45 seconds since the last interaction
                if (System.currentTimeMillis() - PreferenceUtils.readTime(preferences, "interactionTime") > 45000L) {
                    preferences = this.sharedPreferences;
                    if (preferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                        throw null;
                    }
                    // With pin_shown true no second PIN screen starts and the time is saved as
                    // usual. Example: 46000 ms since the saved time is over the limit, exactly
                    // 45000 ms is not.
                    if (!preferences.pull("pin_shown", false)) {
                        this.logger.info("Idle for over 45 seconds on the notifications, asking for the PIN");
                        this.startActivity(new Intent(this, EnterPinActivity.class));
                        // Returning here skips the super call at the end of the method.
                        return;
                    }
                }

                preferences = this.sharedPreferences;
                if (preferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }

                // The stored time moves only when the PIN screen is not started.
                PreferenceUtils.saveCurrentTime(preferences, "interactionTime");
                this.isPaused = false;
            } else {
                // Reached when sharedPreferences was never set.
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }
        }
        // super runs after the check here, not before it.
        super.onUserInteraction();
    }

}
