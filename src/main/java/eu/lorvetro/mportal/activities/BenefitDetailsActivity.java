package eu.lorvetro.mportal.activities;

import base.BaseActivity;

import W3.b_2;

import helpers.ActivityContextListener;
import helpers.BenefitDetailsLoggerOwner;
import helpers.BenefitDetailsObserver;
import helpers.BenefitDetailsViewModelProducer;
import helpers.ObserverAdapter;
import helpers.PinRequestAction;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.B_2;
import androidx.lifecycle.Y_2;

import com.github.ybq.android.spinkit.SpinKitView;

import consumers.SuccessCallback;

import e5.d_2;
import e5.q_2;

import eu.lorvetro.mportal.dto.BenefitDto;
import eu.lorvetro.mportal.dto.ResponseDto;

import bindings.BenefitDetailsBinding;

import handlers.ErrorCallback;

import listeners.ClickHandler;

import prefs.PreferenceUtils;

import storage.SharedPreferencesWrapper;

import viewmodels.BenefitDetailsViewModel;

import w3.c_2;

/**
 * Screen showing one benefit, chosen by the "benefitId" extra. While it is visible, it asks for
 * the PIN again after 45 seconds of inactivity.
 */
public final class BenefitDetailsActivity extends BaseActivity implements b_2 {
    public static final int STABLE;
    public c_2 stateHolder;
    public volatile U3.b_2 componentManager;
    public BenefitDetailsBinding binding;
    public SharedPreferencesWrapper sharedPreferences;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public final x5.a_2 logger;
    public boolean idleCheckEnabled;

    static {
        STABLE = 0;
    }

    public BenefitDetailsActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this, 2));
        // The logger is named after the outer class of the owner class.
        String name = BenefitDetailsLoggerOwner.class.getName();
        // The "Kt$" marker is tested before the plain "$" so that the longer marker takes
        // precedence when both are present.
        if (l5.e_2.Y(name, "Kt$")) {
            name = l5.e_2.m0(name, "Kt$");
        } else if (l5.e_2.Y(name, "$")) {
            name = l5.e_2.m0(name, "$");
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
                    componentManager = new U3.b_2((Activity) this);
                }
            }
        }
        return componentManager;
    }

    public final void initStateHolder(Bundle bundle) {
        super.onCreate(bundle);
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
        initStateHolder(bundle);
        View view = getLayoutInflater().inflate(2131492894, null, false);
        // Each required child view is looked up in turn; the id of the first missing one is reported.
        int missingId = 2131296414;
        ImageButton backButton = (ImageButton) K2.b_2.l(view, 2131296414);
        if (backButton != null) {
            missingId = 2131296709;
            if (K2.b_2.l(view, 2131296709) != null) {
                missingId = 2131296893;
                if (K2.b_2.l(view, 2131296893) != null) {
                    missingId = 2131296936;
                    SpinKitView spinner = (SpinKitView) K2.b_2.l(view, 2131296936);
                    if (spinner != null) {
                        missingId = 2131296997;
                        TextView contentView = (TextView) K2.b_2.l(view, 2131296997);
                        if (contentView != null) {
                            missingId = 2131296998;
                            TextView titleView = (TextView) K2.b_2.l(view, 2131296998);
                            if (titleView != null) {
                                missingId = 2131297021;
                                if (K2.b_2.l(view, 2131297021) != null) {
                                    missingId = 2131297024;
                                    if (K2.b_2.l(view, 2131297024) != null) {
                                        RelativeLayout layout;
                                        RelativeLayout root = layout = (RelativeLayout) view;
                                        binding = new BenefitDetailsBinding(layout, backButton, spinner, contentView, titleView);
                                        setContentView(root);
                                        // The id may be null. In that case no request is sent, and
                                        // the spinner stays shown with the title and text hidden
                                        // unless an observer changes them.
                                        String benefitId = getIntent().getStringExtra("benefitId");
                                        // The view model is created lazily from these producers.
                                        BenefitDetailsViewModelProducer viewModelFactory = new BenefitDetailsViewModelProducer(this, 0);
                                        d_2 viewModelClass = q_2.a(BenefitDetailsViewModel.class);
                                        BenefitDetailsViewModelProducer viewModelStore = new BenefitDetailsViewModelProducer(this, 1);
                                        BenefitDetailsViewModelProducer creationExtras = new BenefitDetailsViewModelProducer(this, 2);
                                        M.d_2 viewModelLazy = new M.d_2(viewModelClass, viewModelStore, viewModelFactory, creationExtras);
                                        BenefitDetailsViewModel viewModel = (BenefitDetailsViewModel) viewModelLazy.l();
                                        ClickHandler clickHandler = new ClickHandler(5, this);
                                        ((ImageButton) binding.buttonBack).setOnClickListener(clickHandler);
                                        ((SpinKitView) binding.loadingSpinnerBenefits).setVisibility(0);
                                        ((TextView) binding.benefitDetailsTitle).setVisibility(8);
                                        ((TextView) binding.benefitDetailsText).setVisibility(8);
                                        if (benefitId != null) {
                                            BenefitDetailsViewModel detailsViewModel = (BenefitDetailsViewModel) viewModelLazy.l();
                                            w4.d_2<ResponseDto<BenefitDto>> request = detailsViewModel.repository.getBenefit(benefitId);
                                            H4.h_2 scheduler = L4.e_2.a;
                                            // Both subscription and delivery use the same
                                            // scheduler.
                                            w4.d_2 scheduledRequest = request.h(scheduler).b(scheduler);
                                            SuccessCallback onSuccess = new SuccessCallback(29, detailsViewModel);
                                            ErrorCallback onError = new ErrorCallback(27, detailsViewModel);
                                            scheduledRequest.e(new C4.d_2(onSuccess, onError));
                                        }
                                        B_2 liveData = ((BenefitDetailsViewModel) viewModelLazy.l()).liveData;
                                        BenefitDetailsObserver dataObserver = new BenefitDetailsObserver(this, 0);
                                        // The observers are bound to this activity's lifecycle, so
                                        // they stop receiving updates when it is destroyed.
                                        liveData.d(this, new ObserverAdapter(0, dataObserver));
                                        B_2 errorData = ((BenefitDetailsViewModel) viewModelLazy.l()).errorData;
                                        BenefitDetailsObserver errorObserver = new BenefitDetailsObserver(this, 1);
                                        errorData.d(this, new ObserverAdapter(0, errorObserver));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        c_2 holder = stateHolder;
        if (holder != null) {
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
                    PinRequestAction lockMessage = PinRequestAction.BENEFIT_DETAILS_TIMEOUT;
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
