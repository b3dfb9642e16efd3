package eu.lorvetro.mportal.activities;

import base.BaseActivity;

import component.ComponentHolder;

import ui.ActivityContextListener;
import ui.FunctionObserver;
import ui.PinRequestAction;
import ui.SmallNewsLogTag;
import ui.SmallNewsViewModelProducer;
import ui.StateCallback;

import navigation.Navigator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;

import data.RssDao;

import delegate.ViewModelDelegate;

import eu.lorvetro.mportal.dto.ListResponseDto;
import eu.lorvetro.mportal.dto.NotificationResponseDto;

import handler.ErrorHandler;

import holder.ActivityComponent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import listener.BackClickListener;

import logging.ScreenKey;

import manager.ActivityComponentManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import prefs.SharedPreferencesWrapper;

import storage.PreferenceUtils;

import util.ActivityUtils;

import viewmodel.SmallNewsViewModel;

import views.NewsCategoriesBinding;

/**
 * Screen that loads notifications, shows a spinner while they load, and shares the 45-second PIN
 * check.
 */
public final class SmallNewsActivity extends BaseActivity implements ComponentHolder {
    public ActivityComponent activityComponent;
    public volatile ActivityComponentManager componentManager;
    public SharedPreferencesWrapper sharedPreferences;

    public NewsCategoriesBinding binding;

    public Navigator navigator;
    public RssDao rssDao;
    public final Object lock = new Object();
    /**
     * This flag is never read or written again in this class.
     */
    public boolean componentReady = false;
    /**
     * Starts true so that touches before the first onResume do not run the PIN check.
     */
    public boolean isPaused;
    public final ScreenKey logger;

    public SmallNewsActivity() {
        this.addOnContextAvailableListener(new ActivityContextListener(this, 28));
        // The logger is named after the class name, cut before "Kt$" or "$"
        String name = SmallNewsLogTag.class.getName();
        if (StringsKt.contains(name, "Kt$", false)) {
            name = StringsKt.substringBefore(name, "Kt$", name);
        } else if (StringsKt.contains(name, "$", false)) {
            name = StringsKt.substringBefore(name, "$", name);
        }
        Logger baseLogger = LoggerFactory.getLogger(name);
        this.logger = new ScreenKey(baseLogger);
        isPaused = true;
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    /**
     * Double-checked lazy creation under lock; the volatile field makes the unlocked first read
     * see a fully built manager.
     */
    public final ActivityComponentManager getComponentManager() {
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
     * Calls the platform onCreate before the component and its extras are prepared.
     */
    public final void initComponent(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getApplication() instanceof ComponentHolder) {
            this.activityComponent = this.getComponentManager().getActivityComponent();
            if (this.activityComponent.isInvalid()) {
                ActivityComponent component = this.activityComponent;
                component.creationExtras = this.getDefaultViewModelCreationExtras();
            }
        }

    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ActivityUtils.getViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        initComponent(savedInstanceState);
        View view = getLayoutInflater().inflate(2131492920, null, false);
        // Each required child view is looked up in turn; the id of the first missing one is reported
        int missingId = 2131296414;
        ImageButton backButton = (ImageButton) ActivityUtils.findChildViewById(view, 2131296414);
        if (backButton != null) {
            missingId = 2131296639;
            RecyclerView recyclerView = (RecyclerView) ActivityUtils.findChildViewById(view, 2131296639);
            if (recyclerView != null) {
                missingId = 2131296709;
                if ((TextView) ActivityUtils.findChildViewById(view, 2131296709) != null) {
                    missingId = 2131296936;
                    SpinKitView spinner = (SpinKitView) ActivityUtils.findChildViewById(view, 2131296936);
                    if (spinner != null) {
                        missingId = 2131297021;
                        if ((Toolbar) ActivityUtils.findChildViewById(view, 2131297021) != null) {
                            missingId = 2131297024;
                            if ((RelativeLayout) ActivityUtils.findChildViewById(view, 2131297024) != null) {
                                // The cast assumes the inflated root is a RelativeLayout.
                                RelativeLayout root = (RelativeLayout) view;
                                binding = new NewsCategoriesBinding(root, backButton, recyclerView, spinner);
                                setContentView(root);
                                // The producer order 1, 0, 2 is kept the same as in the other
                                // screens that use this delegate.
                                ViewModelDelegate viewModelDelegate = new ViewModelDelegate(Reflection.getOrCreateKotlinClass(SmallNewsViewModel.class),
                                        new SmallNewsViewModelProducer(this, 1), new SmallNewsViewModelProducer(this, 0),
                                        new SmallNewsViewModelProducer(this,2));
                                SmallNewsViewModel vm = (SmallNewsViewModel) viewModelDelegate.getValue() ;

                                NewsCategoriesBinding currentBinding = binding;
                                if(currentBinding==null){
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                currentBinding.backButton.setOnClickListener((new BackClickListener(18,this)));
                                // Asks for up to 1000 notifications, subscribes on the io
                                // scheduler, and the result is moved to the main thread below
                                // before the handlers run.
                                Single<ListResponseDto<NotificationResponseDto>> notificationsObservable = ((SmallNewsViewModel)viewModelDelegate.getValue()).api.getNotifications(1000).subscribeOn(Schedulers.io()).observeOn(Schedulers.io());

                                // The result goes to the first consumer and any failure to the
                                // ErrorHandler, both on the main thread.
                                notificationsObservable  .observeOn(AndroidSchedulers.mainThread()).subscribe(new ConsumerSingleObserver(new ActivityComponent(15, this), new ErrorHandler(15, this)));

                                LiveData stateData = ((SmallNewsViewModel)viewModelDelegate.getValue()).state;
                                StateCallback stateCallback = new StateCallback(1, 1);
                                stateData.observe(this, new FunctionObserver(14,stateCallback));
                                NewsCategoriesBinding spinnerBinding = binding;
                                if(spinnerBinding==null){
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // The spinner is made visible after the request starts; hiding it
                                // is left to the handlers.
                                spinnerBinding.spinner.setVisibility(View.VISIBLE);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId names the first missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ActivityComponent component = this.activityComponent;
        if (component != null) {
            component.creationExtras = null;
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        this.isPaused = false;
    }

    /**
     * Unlike ShareActivity, the base handler runs after the check, and it is skipped when the PIN
     * screen is started.
     */
    @Override
    public final void onUserInteraction() {
        if (!this.isPaused) {
            // Set to true first, so re-entrant calls skip the check; it stays true if the PIN
            // screen opens.
            this.isPaused = true;
            SharedPreferencesWrapper preferences = this.sharedPreferences;
            if (preferences != null) {
                // Ask for the PIN again after more than 45 seconds since the last interaction
                if (System.currentTimeMillis() - ((Number) PreferenceUtils.read(preferences, "interactionTime")).longValue() > 45000L) {
                    preferences = this.sharedPreferences;
                    if (preferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                        throw null;
                    }
                    // A missing pin_shown flag reads as false, so the PIN screen opens.
                    if (!(boolean) (Boolean) preferences.get(false, "pin_shown")) {
                        this.logger.log(PinRequestAction.SMALL_NEWS);
                        this.startActivity(new Intent(this, EnterPinActivity.class));
                        return;
                    }
                }

                preferences = this.sharedPreferences;
                if (preferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }

                // The timestamp is refreshed only when no PIN screen was opened.
                PreferenceUtils.update(preferences, "interactionTime");
                this.isPaused = false;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }
        }
        super.onUserInteraction();
    }

}
