package eu.lorvetro.mportal.activities;

import scheduling.Scheduler;

import binding.SurveyBinding;

import base.BaseActivity;

import componentholder.ComponentHolder;

import screens.SurveyScreen;
import screens.SurveyViewModelProvider;
import screens.SurveyObserver;
import screens.ContextListener;
import screens.ObserverAdapter;
import screens.PinRequestAction;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.B_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;

import runtime.ClassReference;
import runtime.Intrinsics;
import runtime.Reflection;

import eu.lorvetro.mportal.dto.ResponseDto;
import eu.lorvetro.mportal.dto.SurveyResponseWrapperDto;

import java.util.LinkedHashMap;

import viewmodels.ErrorHandler;
import viewmodels.ViewModelCallback;
import viewmodels.SurveyViewModel;

import text.StringExtensions;

import activitycomponent.ActivityComponent;

import handlers.ResponseHandler;
import listeners.ClickListener;
import logging.Logger;
import logging.LoggerFactory;
import observers.ConsumerObserver;
import preferences.Prefs;
import reactive.Single;
import schedulers.Schedulers;
import storage.SharedPreferencesWrapper;
import tracking.ScreenKey;
import viewhelpers.ViewTreeHelper;

/**
 * Screen showing a survey; locks behind the PIN screen when the user returns after more than 45
 * seconds without interaction.
 */
public final class SurveyActivity extends BaseActivity implements ComponentHolder {

    public static final int DEFAULT_VALUE = 0;

    public final ScreenKey eventTracker;

    public SurveyBinding binding;

    public SharedPreferencesWrapper sharedPreferences;

    @Override
    public final void onCreate(Bundle p0) {

        // Must run first: it calls super.onCreate and sets up injection before any view model or
        // preference is used.
        injectComponent(p0);
        View view = getLayoutInflater().inflate(2131492924, null, false);
        // Tracks the view being looked up so the exception below names the first one absent from
        // the layout.
        int missingId = 2131296414;
        ImageView backView = (ImageView) ViewTreeHelper.findChildViewById(view, 2131296414);
        if (backView != null) {
            missingId = 2131296583;
            TextView textView = (TextView) ViewTreeHelper.findChildViewById(view, 2131296583);
            if (textView != null) {
                missingId = 2131296639;
                RecyclerView recyclerView = (RecyclerView) ViewTreeHelper.findChildViewById(view, 2131296639);
                if (recyclerView != null) {
                    missingId = 2131296936;
                    SpinKitView spinKitView = (SpinKitView) ViewTreeHelper.findChildViewById(view, 2131296936);
                    if (spinKitView != null) {
                        missingId = 2131296959;
                        AppCompatButton button = (AppCompatButton) ViewTreeHelper.findChildViewById(view, 2131296959);
                        if (button != null) {
                            // The inflated root is used directly as the content view, so the
                            // layout's root must be a ConstraintLayout.
                            ConstraintLayout layout = (ConstraintLayout) view;
                            this.binding = new SurveyBinding(layout, backView, textView, recyclerView, spinKitView, button, 4);
                            setContentView(layout);

                            // survey view model
                            SurveyViewModelProvider factoryProvider = new SurveyViewModelProvider(this, 0);
                            ClassReference viewModelClass = Reflection.getOrCreateKotlinClass(SurveyViewModel.class);
                            SurveyViewModelProvider storeProvider = new SurveyViewModelProvider(this, 1);
                            SurveyViewModelProvider extrasProvider = new SurveyViewModelProvider(this, 2);
                            SurveyBinding viewModelLazy = new SurveyBinding(viewModelClass, storeProvider, factoryProvider, extrasProvider);
                            // Forces the view model to be created now, before observers are
                            // attached.
                            viewModelLazy.getValue();

                            // back button
                            SurveyBinding surveyBinding = this.binding;

                            // Guards against use before onCreate assigned the binding; the throw
                            // only ends flow and is never reached.
                            if (surveyBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");

                                throw null;
                            }
                            ((ImageView) surveyBinding.backButton).setOnClickListener(new ClickListener(20, this));

                            // loading
                            SurveyBinding surveyBinding2 = this.binding;

                            if (surveyBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");

                                throw null;
                            }
                            ((SpinKitView) surveyBinding2.loadingView).setVisibility(View.VISIBLE);

                            SurveyViewModel viewModel = (SurveyViewModel) viewModelLazy.getValue();
                            Single<ResponseDto<SurveyResponseWrapperDto>> request = viewModel.repository.getSurvey();
                            Scheduler scheduler = Schedulers.DEFAULT;
                            // Subscribing and observing both run on Schedulers.DEFAULT; any view
                            // work in the callbacks depends on what that scheduler is.
                            Single scheduledRequest = request.subscribeOn(scheduler).observeOn(scheduler);
                            ViewModelCallback successCallback = new ViewModelCallback(viewModel, 0);
                            ErrorHandler errorHandler = new ErrorHandler(4, viewModel);
                            // The request is started once per onCreate, so a recreated activity
                            // fetches the survey again.
                            scheduledRequest.subscribe(new ConsumerObserver(successCallback, errorHandler));

                            B_2 isLoading = ((SurveyViewModel) viewModelLazy.getValue()).isLoading;
                            ResponseHandler responseHandler = new ResponseHandler(this, 7, viewModelLazy);
                            // Observers are tied to this activity's lifecycle and are removed
                            // automatically when it is destroyed.
                            isLoading.d(this, new ObserverAdapter(15, responseHandler));

                            // res success
                            B_2 successResponse = ((SurveyViewModel) viewModelLazy.getValue()).successResponse;
                            SurveyObserver successObserver = new SurveyObserver(this, 0);
                            successResponse.d(this, new ObserverAdapter(15, successObserver));

                            // res failure
                            B_2 failureResponse = ((SurveyViewModel) viewModelLazy.getValue()).failureResponse;
                            SurveyObserver failureObserver = new SurveyObserver(this, 1);
                            failureResponse.d(this, new ObserverAdapter(15, failureObserver));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a required child view is absent; the message names the first missing
        // ID.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public SurveyActivity() {
        addOnContextAvailableListener(new ContextListener(this, 1));

        // logger name without the Kotlin file or inner class suffix
        String name = SurveyScreen.class.getName();
        // Checks "Kt$" before "$" so a file-class name loses the whole suffix, not only the part
        // after "$".
        if (StringExtensions.contains(name, "Kt$")) {
            name = StringExtensions.substringBefore(name, "Kt$");
        } else if (StringExtensions.contains(name, "$")) {
            name = StringExtensions.substringBefore(name, "$");
        }
        Logger logger = LoggerFactory.getLogger(name);
        eventTracker = new ScreenKey(logger);

        // Starts paused so interactions before the first onResume neither start the PIN screen nor
        // update the timestamp.
        itemCache = new LinkedHashMap<>();


        isPaused = true;
    }

    public final LinkedHashMap itemCache;

    public boolean isPaused;


    public final Object componentLock = new Object();

    public volatile componentmanager.ActivityComponentManager componentManager;

    /**
     * Double-checked locking: the volatile field and the lock ensure only one manager is created
     * even across threads.
     */
    public final componentmanager.ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new componentmanager.ActivityComponentManager((Activity) this);
                }
            }
        }

        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public boolean injected = false;

    public ActivityComponent activityComponent;

    /**
     * Also stands in for the superclass onCreate; onCreate must call this exactly once.
     */
    public final void injectComponent(Bundle p0) {
        super.onCreate(p0);
        // Creation extras are stored only when the application holds components and the component
        // is enabled.
        if (getApplication() instanceof ComponentHolder && (activityComponent = componentManager().component()).isEnabled()) {
            activityComponent.creationExtras = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ActivityComponent component = activityComponent;
        if (component != null) {
            // Drops the extras so the component keeps no reference to this destroyed activity.
            component.creationExtras = null;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewTreeHelper.wrap(this, super.getDefaultViewModelProviderFactory());
    }


    @Override
    public final void onResume() {
        super.onResume();

        // set user interaction to false
        this.isPaused = false;
    }

    @Override
    public final void onUserInteraction() {
        super.onUserInteraction();

        // check if paused
        if (!isPaused) {

            // set paused
            isPaused = true;

            SharedPreferencesWrapper prefs = this.sharedPreferences;
            if (prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }

            // check if more than 45 seconds passed since the last interaction
            long interactionTime = ((Number) Prefs.read(prefs, "interactionTime")).longValue();
            // Example: last interaction at 100000 ms, now 146000 ms: 46000 > 45000, so the PIN is
            // requested; exactly 45000 is not.
            if (System.currentTimeMillis() - interactionTime > 45_000L) {

                SharedPreferencesWrapper prefs1 = this.sharedPreferences;
                if (prefs1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }

                // check if pin is not shown
                if (!(Boolean) prefs1.get(Boolean.FALSE, "pin_shown")) {
                    // track the request pin
                    eventTracker.track(PinRequestAction.REQUEST);

                    // show pin page
                    startActivity(new Intent(this, EnterPinActivity.class));
                    // Returns with isPaused still true, so further touches do nothing until
                    // onResume after the PIN screen.
                    return;
                }
            }

            // set the new time as interaction
            SharedPreferencesWrapper prefs2 = this.sharedPreferences;
            if (prefs2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }

            // Reached when the timeout has not passed or a PIN is already shown; it resets the
            // 45-second window.
            Prefs.saveCurrentTime(prefs2, "interactionTime");

            // set user interaction to false
            this.isPaused = false;
        }

    }



}
