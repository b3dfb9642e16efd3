/*
 * Shows one benefit whose id arrives in the "benefitId" intent extra. onCreate checks the layout's
 * views, shows a spinner and requests the benefit through the view model's API service on an IO
 * thread. The result or error message is posted into the view model's live data, where observers
 * tied to this activity show the title and text, or hide the spinner and show a toast. A paused
 * flag, cleared in onResume, gates onUserInteraction. That handler compares the time since the
 * last stored interaction with 45 seconds and may open the PIN screen instead of recording the new
 * time. Hilt injection supplies the preferences object.
 */
package eu.lorvetro.mportal.activities;

import android.content.Intent;

import android.os.Bundle;

import android.view.View;

import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBindings;

import com.cioccarellia.ksprefs.KsPrefs;

import com.github.ybq.android.spinkit.SpinKitView;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import eu.lorvetro.mportal.R;

import eu.lorvetro.mportal.dto.BenefitDto;
import eu.lorvetro.mportal.dto.ResponseDto;

import bindings.BenefitDetailsBinding;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

import kotlin.jvm.internal.Reflection;

import kotlin.text.StringsKt;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import preferences.PreferenceUtils;

import viewmodels.BenefitDetailsViewModel;

public final class BenefitDetailsActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    public static final int STABLE;
    public volatile ActivityComponentManager componentManager;
    public BenefitDetailsBinding binding;
    @Inject
    public KsPrefs sharedPreferences;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public final Logger logger;
    /**
     * Starts true, so interactions before the first onResume are ignored. It is set true while an
     * interaction is handled and left true after the PIN screen is started, until onResume clears
     * it.
     */
    public boolean paused;

    static {
        STABLE = 0;
    }

    public BenefitDetailsActivity() {
        addOnContextAvailableListener(context -> inject());
        // Logger name is the text before "Kt$" if present, otherwise before "$" if present. For
        // eu.lorvetro.mportal.activities.BenefitDetailsActivity neither marker occurs, so the full
        // class name is used.
        String name = BenefitDetailsActivity.class.getName();
        if (StringsKt.contains(name, "Kt$", false)) {
            name = StringsKt.substringBefore(name, "Kt$", name);
        } else if (StringsKt.contains(name, "$", false)) {
            name = StringsKt.substringBefore(name, "$", name);
        }
        logger = LoggerFactory.getLogger(name);
        paused = true;
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            ((BenefitDetailsActivity_GeneratedInjector) generatedComponent()).injectBenefitDetailsActivity(this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Lazily creates the component manager, guarded by double-checked locking.
    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            Object lock;
            lock = componentManagerLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void initStateHolder(Bundle bundle) {
        // Only delegates to the base onCreate; onCreate calls it before inflating anything.
        super.onCreate(bundle);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        initStateHolder(bundle);
        View view = getLayoutInflater().inflate(R.layout.activity_benefit_details, null, false);
        // Each required child view is looked up in turn; the id of the first missing one is reported.
        int missingId = R.id.backButton;
        ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.backButton);
        if (backButton != null) {
            missingId = R.id.toolbarTitle;
            if (ViewBindings.findChildViewById(view, R.id.toolbarTitle) != null) {
                missingId = R.id.benefitImage;
                if (ViewBindings.findChildViewById(view, R.id.benefitImage) != null) {
                    missingId = R.id.spin_kit;
                    SpinKitView spinner = (SpinKitView) ViewBindings.findChildViewById(view, R.id.spin_kit);
                    if (spinner != null) {
                        missingId = R.id.contentText;
                        TextView contentView = (TextView) ViewBindings.findChildViewById(view, R.id.contentText);
                        if (contentView != null) {
                            missingId = R.id.title_text;
                            TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.title_text);
                            if (titleView != null) {
                                missingId = R.id.toolbar;
                                if (ViewBindings.findChildViewById(view, R.id.toolbar) != null) {
                                    missingId = R.id.toolbar_layout;
                                    if (ViewBindings.findChildViewById(view, R.id.toolbar_layout) != null) {
                                        RelativeLayout layout;
                                        // The root view must be a RelativeLayout, or this cast
                                        // throws.
                                        RelativeLayout root = layout = (RelativeLayout) view;
                                        // Toolbar title, benefit image, toolbar and toolbar layout
                                        // are checked for presence but not stored in the binding.
                                        binding = new BenefitDetailsBinding(layout, backButton, spinner, contentView, titleView);
                                        setContentView(root);
                                        // Null when the extra is absent.
                                        String benefitId = getIntent().getStringExtra("benefitId");
                                        // The view model is created lazily from these producers.
                                        ViewModelLazy<BenefitDetailsViewModel> viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(BenefitDetailsViewModel.class), this::getViewModelStore, this::getDefaultViewModelProviderFactory);
                                        // getValue creates the view model on first use or returns
                                        // the one already held in this activity's view-model
                                        // store, for example after a configuration change.
                                        BenefitDetailsViewModel viewModel = viewModelLazy.getValue();
                                        // Back closes the screen. After that, the spinner is shown
                                        // and the title and text are hidden until a result or
                                        // error arrives.
                                        View.OnClickListener clickHandler = v -> finish();
                                        ((ImageButton) binding.buttonBack).setOnClickListener(clickHandler);
                                        ((SpinKitView) binding.loadingSpinnerBenefits).setVisibility(View.VISIBLE);
                                        ((TextView) binding.benefitDetailsTitle).setVisibility(View.GONE);
                                        ((TextView) binding.benefitDetailsText).setVisibility(View.GONE);
                                        // Without an id no request is made, so the spinner stays
                                        // visible and the texts stay hidden.
                                        if (benefitId != null) {
                                            Single<ResponseDto<BenefitDto>> request = viewModel.apiService.getBenefit(benefitId);
                                            Scheduler scheduler = Schedulers.io();
                                            // Both subscription and observation use the IO
                                            // scheduler, so the callbacks use postValue, which
                                            // delivers to observers on the main thread. A null
                                            // error message becomes the string "null" through
                                            // String.valueOf.
                                            request.subscribeOn(scheduler).observeOn(scheduler).subscribe(response -> viewModel.liveData.postValue(response.getResults()),
                                                    error -> viewModel.errorData.postValue(String.valueOf(error.getMessage())));
                                        }
                                        // Observers bound to this activity's lifecycle receive
                                        // values only while it is started, and are removed when it
                                        // is destroyed.
                                        viewModel.liveData.observe(this, benefit -> {
                                            binding.loadingSpinnerBenefits.setVisibility(View.GONE);
                                            binding.benefitDetailsTitle.setText(benefit.getTitle());
                                            binding.benefitDetailsTitle.setVisibility(View.VISIBLE);
                                            binding.benefitDetailsText.setText(benefit.getText());
                                            binding.benefitDetailsText.setVisibility(View.VISIBLE);
                                        });
                                        viewModel.errorData.observe(this, message -> {
                                            // On error only the spinner is hidden; title and text
                                            // stay hidden, and the failure shows as a log line and
                                            // a long toast.
                                            logger.info("Loading the benefit failed: {}", message);
                                            binding.loadingSpinnerBenefits.setVisibility(View.GONE);
                                            Toast.makeText(this, R.string.load_error, Toast.LENGTH_LONG).show();
                                        });
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full resource name of the first missing view.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-arms onUserInteraction each time the activity returns to the foreground, e.g. when it
        // resumes after the PIN screen.
        paused = false;
    }

    @Override
    public final void onUserInteraction() {
        super.onUserInteraction();
        // The flag makes the check run one at a time and skip entirely while the activity has not
        // resumed.
        if (!paused) {
            paused = true;
            // Reference time of the previous handled interaction, written by saveCurrentTime
            // below.
            long lastInteractionTime = PreferenceUtils.readTime(sharedPreferences, "interactionTime");
            // Ask for the PIN again after 45 seconds without interaction.
            if (System.currentTimeMillis() - lastInteractionTime > 45000L) {
                // Worked example: stored 10,000 ms and now 56,000 ms gives 46,000 > 45,000, so
                // this branch is checked; a gap of exactly 45,000 is not. When "pin_shown" is
                // true, no PIN screen is started and the time is refreshed instead.
                if (!sharedPreferences.pull("pin_shown", false)) {
                    logger.info("Idle for more than 45 s on a benefit, asking for the PIN");
                    startActivity(new Intent(this, EnterPinActivity.class));
                    // Returns without saving the time or clearing the flag, so later interactions
                    // are ignored until onResume.
                    return;
                }
            }
            // Records this interaction as the new reference time, then re-arms the handler.
            PreferenceUtils.saveCurrentTime(sharedPreferences, "interactionTime");
            paused = false;
        }
    }
}
