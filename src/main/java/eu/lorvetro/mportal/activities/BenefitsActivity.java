package eu.lorvetro.mportal.activities;

import H4.h_2;

import base.BaseActivity;

import W3.b_2;

import helpers.ActivityContextListener;
import helpers.BenefitsLoggerOwner;
import helpers.BenefitsObserver;
import helpers.BenefitsViewModelProducer;
import helpers.ObserverAdapter;
import helpers.PinRequestAction;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.B_2;
import androidx.lifecycle.Y_2;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.ListSuccessCallback;

import com.github.ybq.android.spinkit.SpinKitView;

import e5.d_2;
import e5.q_2;

import eu.lorvetro.mportal.dto.BenefitDto;
import eu.lorvetro.mportal.dto.ListResponseDto;

import layouts.BenefitsBinding;

import l5.e_2;

import listeners.ClickHandler;

import prefs.PreferenceUtils;

import storage.SharedPreferencesWrapper;

import viewmodels.BenefitsViewModel;
import viewmodels.ListErrorCallback;

import w3.c_2;

/**
 * Screen listing benefits. While it is visible, it asks for the PIN again after 45 seconds of
 * inactivity.
 */
public final class BenefitsActivity extends BaseActivity implements b_2 {
    public static final int STABLE;
    public c_2 stateHolder;
    public volatile U3.b_2 componentManager;
    public BenefitsBinding binding;
    public SharedPreferencesWrapper sharedPreferences;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public final x5.a_2 logger;
    public boolean idleCheckEnabled;

    static {
        STABLE = 0;
    }

    public BenefitsActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this, 3));
        // The logger is named after the outer class of the owner class.
        String name = BenefitsLoggerOwner.class.getName();
        // The "Kt$" marker is tested before the plain "$" so that the longer marker takes
        // precedence when both are present.
        if (e_2.Y(name, "Kt$")) {
            name = e_2.m0(name, "Kt$");
        } else if (e_2.Y(name, "$")) {
            name = e_2.m0(name, "$");
        }
        V5.b_2 baseLogger = V5.c_2.c(name);
        logger = new x5.a_2(baseLogger);
        // This starts as true so that onUserInteraction does nothing until onResume first arms the
        // idle check.
        idleCheckEnabled = true;
    }

    @Override
    public final Object c() {
        return getComponentManager().c();
    }

    // Lazily creates the component manager, guarded by double-checked locking.
    public final U3.b_2 getComponentManager() {
        if (componentManager == null) {
            Object lock;
            lock = componentManagerLock;
            synchronized (lock) {
                if (componentManager == null) {
                    // Only one manager is ever created per activity, because creation happens
                    // under the lock after a second null check.
                    componentManager = new U3.b_2((Activity) this);
                }
            }
        }
        return componentManager;
    }

    public final void initStateHolder(Bundle bundle) {
        super.onCreate(bundle);
        // Creation extras are copied only when the application implements b_2 and the holder's l()
        // returns true.
        if (getApplication() instanceof b_2 && (stateHolder = getComponentManager().d()).l()) {
            stateHolder.i_2 = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final Y_2 getDefaultViewModelProviderFactory() {
        return K2.b_2.m(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // This has to come before inflation because it performs super.onCreate.
        initStateHolder(bundle);
        View view = getLayoutInflater().inflate(2131492895, null, false);
        // Each required child view is looked up in turn; the id of the first missing one is reported.
        int missingId = 2131296414;
        ImageButton backButton = (ImageButton) K2.b_2.l(view, 2131296414);
        if (backButton != null) {
            missingId = 2131296614;
            TextView loadingText = (TextView) K2.b_2.l(view, 2131296614);
            if (loadingText != null) {
                missingId = 2131296639;
                RecyclerView recycler = (RecyclerView) K2.b_2.l(view, 2131296639);
                if (recycler != null) {
                    missingId = 2131296709;
                    if (K2.b_2.l(view, 2131296709) != null) {
                        missingId = 2131296743;
                        if (K2.b_2.l(view, 2131296743) != null) {
                            missingId = 2131296775;
                            if (K2.b_2.l(view, 2131296775) != null) {
                                missingId = 2131296936;
                                SpinKitView spinner = (SpinKitView) K2.b_2.l(view, 2131296936);
                                if (spinner != null) {
                                    missingId = 2131297021;
                                    if (K2.b_2.l(view, 2131297021) != null) {
                                        missingId = 2131297024;
                                        if (K2.b_2.l(view, 2131297024) != null) {
                                            ConstraintLayout layout;
                                            ConstraintLayout root = layout = (ConstraintLayout) view;
                                            binding = new BenefitsBinding(layout, backButton, loadingText, recycler, spinner);
                                            setContentView(root);
                                            // The view model is created lazily from these producers.
                                            BenefitsViewModelProducer viewModelFactory = new BenefitsViewModelProducer(this, 0);
                                            d_2 viewModelClass = q_2.a(BenefitsViewModel.class);
                                            BenefitsViewModelProducer viewModelStore = new BenefitsViewModelProducer(this, 1);
                                            BenefitsViewModelProducer creationExtras = new BenefitsViewModelProducer(this, 2);
                                            M.d_2 viewModelLazy = new M.d_2(viewModelClass, viewModelStore, viewModelFactory, creationExtras);
                                            BenefitsViewModel viewModel = (BenefitsViewModel) viewModelLazy.l();
                                            ClickHandler clickHandler = new ClickHandler(6, this);
                                            binding.buttonBack.setOnClickListener(clickHandler);
                                            // Loading state: the spinner is shown and the list is
                                            // hidden until the observers react.
                                            binding.loadingSpinnerBenefits.setVisibility(0);
                                            binding.recyclerBenefits.setVisibility(8);
                                            BenefitsViewModel listViewModel = (BenefitsViewModel) viewModelLazy.l();
                                            w4.d_2<ListResponseDto<BenefitDto>> request = listViewModel.repository.getBenefits();
                                            h_2 scheduler = L4.e_2.a;
                                            // Both subscription and delivery use the same
                                            // scheduler.
                                            w4.d_2 scheduledRequest = request.h(scheduler).b(scheduler);
                                            ListSuccessCallback onSuccess = new ListSuccessCallback(6, listViewModel);
                                            ListErrorCallback onError = new ListErrorCallback(0, listViewModel);
                                            scheduledRequest.e(new C4.d_2(onSuccess, onError));
                                            B_2 liveData = ((BenefitsViewModel) viewModelLazy.l()).liveData;
                                            BenefitsObserver dataObserver = new BenefitsObserver(this, 0);
                                            // The observers are bound to this activity's
                                            // lifecycle, so they stop receiving updates when it is
                                            // destroyed.
                                            liveData.d(this, new ObserverAdapter(1, dataObserver));
                                            B_2 errorData = ((BenefitsViewModel) viewModelLazy.l()).errorData;
                                            BenefitsObserver errorObserver = new BenefitsObserver(this, 1);
                                            errorData.d(this, new ObserverAdapter(1, errorObserver));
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
        // Reaching this point means one lookup returned null. The message names the resource entry
        // of the first missing id.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        c_2 holder = stateHolder;
        if (holder != null) {
            // The holder drops the creation extras when the activity is destroyed.
            holder.i_2 = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume re-arms the check for the next user interaction.
        idleCheckEnabled = false;
    }

    @Override
    public final void onUserInteraction() {
        super.onUserInteraction();
        // The flag is set before the check so that further interactions are ignored while it runs.
        // After the PIN screen is launched, the flag stays true until the next onResume clears it.
        if (!idleCheckEnabled) {
            idleCheckEnabled = true;
            // Times are in milliseconds. For example, with the last interaction at 100000 and now
            // at 146000, the gap of 46000 exceeds 45000 and triggers the PIN request.
            long lastInteractionTime = ((Number) PreferenceUtils.readTimestamp(sharedPreferences, "interactionTime")).longValue();
            // Ask for the PIN again after 45 seconds without interaction.
            if (System.currentTimeMillis() - lastInteractionTime > 45000L) {
                // The "pin_shown" flag defaults to false when it is absent. When it is true, no
                // second PIN screen is started and the timestamp is refreshed instead.
                if (!(Boolean) sharedPreferences.get(Boolean.FALSE, "pin_shown")) {
                    PinRequestAction lockMessage = PinRequestAction.BENEFITS_TIMEOUT;
                    logger.g(lockMessage);
                    startActivity(new Intent(this, EnterPinActivity.class));
                    return;
                }
            }
            // The timestamp is refreshed on every interaction that did not lead to the PIN screen,
            // and the check is then re-armed.
            PreferenceUtils.updateTimestamp(sharedPreferences, "interactionTime");
            idleCheckEnabled = false;
        }
    }
}
