/*
 * Lists benefits and opens the details screen for a tapped one. onCreate checks the layout's
 * views, shows a spinner and fetches the list through the view model's API service on an IO
 * thread. It posts the results or the error message into the view model's live data. The list
 * observer swaps the spinner for a recycler view whose adapter starts BenefitDetailsActivity with
 * the benefit's id; the error observer shows a load-error text. A paused flag, cleared in
 * onResume, gates onUserInteraction. That handler opens the PIN screen after more than 45 seconds
 * since the stored interaction time, unless "pin_shown" is set.
 */
package eu.lorvetro.mportal.activities;

import android.content.Intent;

import android.os.Bundle;

import android.view.View;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.cioccarellia.ksprefs.KsPrefs;

import com.github.ybq.android.spinkit.SpinKitView;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import eu.lorvetro.mportal.R;

import eu.lorvetro.mportal.adapters.BenefitsAdapter;

import eu.lorvetro.mportal.dto.BenefitDto;
import eu.lorvetro.mportal.dto.ListResponseDto;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

import kotlin.Unit;

import kotlin.jvm.internal.Reflection;

import kotlin.text.StringsKt;

import layouts.BenefitsBinding;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import preferences.PreferenceUtils;

import viewmodels.BenefitsViewModel;

public final class BenefitsActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    public static final int STABLE;
    public volatile ActivityComponentManager componentManager;
    public BenefitsBinding binding;
    @Inject
    public KsPrefs sharedPreferences;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public final Logger logger;
    /**
     * True until the first onResume, while an interaction is being handled, and after the PIN
     * screen has been started; onResume clears it.
     */
    public boolean paused;

    static {
        STABLE = 0;
    }

    public BenefitsActivity() {
        addOnContextAvailableListener(context -> inject());
        // Keeps the text before "Kt$", or else before "$". For
        // eu.lorvetro.mportal.activities.BenefitsActivity neither occurs, so the logger uses the
        // full class name.
        String name = BenefitsActivity.class.getName();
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
            ((BenefitsActivity_GeneratedInjector) generatedComponent()).injectBenefitsActivity(this);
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
        // Only delegates to the base onCreate, which must happen before inflation in onCreate.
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
        View view = getLayoutInflater().inflate(R.layout.activity_benefits, null, false);
        // Each required child view is looked up in turn; the id of the first missing one is reported.
        int missingId = R.id.backButton;
        ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.backButton);
        if (backButton != null) {
            missingId = R.id.loadingText;
            TextView loadingText = (TextView) ViewBindings.findChildViewById(view, R.id.loadingText);
            if (loadingText != null) {
                missingId = R.id.recycler_view;
                RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                if (recycler != null) {
                    missingId = R.id.toolbarTitle;
                    if (ViewBindings.findChildViewById(view, R.id.toolbarTitle) != null) {
                        missingId = R.id.benefitsEmpty;
                        if (ViewBindings.findChildViewById(view, R.id.benefitsEmpty) != null) {
                            missingId = R.id.benefitsHeader;
                            if (ViewBindings.findChildViewById(view, R.id.benefitsHeader) != null) {
                                missingId = R.id.spin_kit;
                                SpinKitView spinner = (SpinKitView) ViewBindings.findChildViewById(view, R.id.spin_kit);
                                if (spinner != null) {
                                    missingId = R.id.toolbar;
                                    if (ViewBindings.findChildViewById(view, R.id.toolbar) != null) {
                                        missingId = R.id.toolbar_layout;
                                        if (ViewBindings.findChildViewById(view, R.id.toolbar_layout) != null) {
                                            ConstraintLayout layout;
                                            // The root view must be a ConstraintLayout, or this
                                            // cast throws.
                                            ConstraintLayout root = layout = (ConstraintLayout) view;
                                            // The toolbar, toolbar title, empty view and header
                                            // are checked for presence but not kept in the
                                            // binding.
                                            binding = new BenefitsBinding(layout, backButton, loadingText, recycler, spinner);
                                            setContentView(root);
                                            // The view model is created lazily from these producers.
                                            ViewModelLazy<BenefitsViewModel> viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(BenefitsViewModel.class), this::getViewModelStore, this::getDefaultViewModelProviderFactory);
                                            // getValue creates the view model on first use or
                                            // returns the one kept in this activity's view-model
                                            // store across recreation.
                                            BenefitsViewModel viewModel = viewModelLazy.getValue();
                                            // Back closes the screen. After that, the spinner is
                                            // shown and the list is hidden until data or an error
                                            // arrives.
                                            View.OnClickListener clickHandler = v -> finish();
                                            binding.buttonBack.setOnClickListener(clickHandler);
                                            binding.loadingSpinnerBenefits.setVisibility(View.VISIBLE);
                                            binding.recyclerBenefits.setVisibility(View.GONE);
                                            // Issued every time onCreate runs, including after
                                            // recreation, even when the view model already holds a
                                            // list.
                                            Single<ListResponseDto<BenefitDto>> request = viewModel.apiService.getBenefits();
                                            Scheduler scheduler = Schedulers.io();
                                            // Work is subscribed and observed on the IO scheduler,
                                            // so results go through postValue, which hands them to
                                            // main-thread observers. A null error message is
                                            // posted as the string "null".
                                            request.subscribeOn(scheduler).observeOn(scheduler).subscribe(response -> viewModel.liveData.postValue(response.getResults()),
                                                    error -> viewModel.errorData.postValue(String.valueOf(error.getMessage())));
                                            // Bound to this activity's lifecycle, so updates
                                            // arrive only while it is started and stop when it is
                                            // destroyed.
                                            viewModel.liveData.observe(this, benefits -> {
                                                // A tapped benefit opens its details by id.
                                                binding.loadingSpinnerBenefits.setVisibility(View.GONE);
                                                binding.recyclerBenefits.setVisibility(View.VISIBLE);
                                                // A fresh layout manager and adapter are set on
                                                // every emission, so each posted list replaces the
                                                // whole displayed list.
                                                binding.recyclerBenefits.setLayoutManager(new LinearLayoutManager(this));
                                                binding.recyclerBenefits.setAdapter(new BenefitsAdapter(benefits, benefit -> {
                                                    // The extra key must match the "benefitId" that
                                                    // BenefitDetailsActivity reads; get_id supplies the
                                                    // value.
                                                    startActivity(new Intent(this, BenefitDetailsActivity.class).putExtra("benefitId", benefit.get_id()));
                                                    // The adapter's callback returns Unit, as a Kotlin
                                                    // function type requires.
                                                    return Unit.INSTANCE;
                                                }));
                                            });
                                            viewModel.errorData.observe(this, message -> {
                                                // On error the recycler stays hidden, and
                                                // loadingText, which only this observer sets, shows
                                                // the load-error string.
                                                logger.info("Loading the benefits failed: {}", message);
                                                binding.loadingSpinnerBenefits.setVisibility(View.GONE);
                                                binding.loadingText.setText(R.string.load_error);
                                                binding.loadingText.setVisibility(View.VISIBLE);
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
        }
        // Reached only when a lookup returned null; missingId names the first absent view, e.g.
        // spin_kit when everything before it was found.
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
        // Re-arms onUserInteraction whenever the activity returns to the foreground, including
        // after the PIN screen.
        paused = false;
    }

    @Override
    public final void onUserInteraction() {
        super.onUserInteraction();
        // While the flag is set, interactions are ignored, so at most one check runs at a time.
        if (!paused) {
            paused = true;
            // Time saved by the last handled interaction; the elapsed time is measured against it.
            long lastInteractionTime = PreferenceUtils.readTime(sharedPreferences, "interactionTime");
            // Ask for the PIN again after 45 seconds without interaction.
            if (System.currentTimeMillis() - lastInteractionTime > 45000L) {
                // Worked example: stored 20,000 ms and now 70,000 ms gives 50,000 > 45,000, so the
                // PIN screen opens unless "pin_shown" is true. A gap of 30,000 skips straight to
                // saving the time.
                if (!sharedPreferences.pull("pin_shown", false)) {
                    logger.info("Idle for more than 45 s on the benefits, asking for the PIN");
                    startActivity(new Intent(this, EnterPinActivity.class));
                    // Leaves the stored time unchanged and the flag set, so nothing is handled
                    // again until onResume.
                    return;
                }
            }
            // Stores now as the new reference time, then re-arms the handler for the next
            // interaction.
            PreferenceUtils.saveCurrentTime(sharedPreferences, "interactionTime");
            paused = false;
        }
    }
}
