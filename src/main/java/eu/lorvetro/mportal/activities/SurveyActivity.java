/*
 * Shows the current survey and lets the user answer it, or shows its report once it has been
 * answered. onCreate inflates the layout, checks that each required view exists, and builds the
 * binding. It then asks the survey view model's API service for the survey and passes the result
 * to the view model's onSuccess or onFailure. Observers on the view model's live data toggle the
 * spinner, fill the list through showSurvey, or show an error toast. Separately, onUserInteraction
 * asks for the PIN after 45 seconds without interaction. It uses isPaused and a stored timestamp
 * in the shared preferences. Hilt injection runs once, from a context-available listener
 * registered in the constructor.
 */
package eu.lorvetro.mportal.activities;

import io.reactivex.rxjava3.core.Scheduler;

import binding.SurveyBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.content.Intent;

import android.os.Bundle;

import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.cioccarellia.ksprefs.KsPrefs;

import com.github.ybq.android.spinkit.SpinKitView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.text.StringsKt;

import eu.lorvetro.mportal.R;

import eu.lorvetro.mportal.adapters.SurveyQuestionsAdapter;
import eu.lorvetro.mportal.adapters.SurveyReportAdapter;

import eu.lorvetro.mportal.dto.ResponseDto;
import eu.lorvetro.mportal.dto.SurveyAnswersDto;
import eu.lorvetro.mportal.dto.SurveyResponseDto;
import eu.lorvetro.mportal.dto.SurveyResponseWrapperDto;

import java.util.LinkedHashMap;

import viewmodels.SurveyViewModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import preferences.PreferenceUtils;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.schedulers.Schedulers;

public final class SurveyActivity extends BaseActivity implements GeneratedComponentManagerHolder {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Named after the outer class; logs PIN requests and answer sends.
     */
    public final Logger eventTracker;

    /**
     * Assigned in onCreate only after every required view is found; each later read checks for
     * null and throws the Kotlin uninitialized-property exception.
     */
    public SurveyBinding binding;

    /**
     * Filled by injection; onUserInteraction reads it three times, each time throwing if injection
     * has not happened.
     */
    public KsPrefs sharedPreferences;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Forwards to super.onCreate, which fires the constructor's context listener (and so
        // injection) and must precede setContentView and view model access.
        injectComponent(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_survey, null, false);
        // Updated before each lookup so the exception below names the first view that is absent;
        // for example, with backButton found but surveyTitle missing, missingId ends as
        // surveyTitle.
        int missingId = R.id.backButton;
        ImageView backView = (ImageView) ViewBindings.findChildViewById(view, R.id.backButton);
        if (backView != null) {
            missingId = R.id.surveyTitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.surveyTitle);
            if (textView != null) {
                missingId = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                if (recyclerView != null) {
                    missingId = R.id.spin_kit;
                    SpinKitView spinKitView = (SpinKitView) ViewBindings.findChildViewById(view, R.id.spin_kit);
                    if (spinKitView != null) {
                        missingId = R.id.surveyButton;
                        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.surveyButton);
                        if (button != null) {
                            // The inflated root itself is the layout passed to the binding and set
                            // as content.
                            ConstraintLayout layout = (ConstraintLayout) view;
                            this.binding = new SurveyBinding(layout, backView, textView, recyclerView, spinKitView, button);
                            setContentView(layout);

                            // survey view model
                            ViewModelLazy<SurveyViewModel> viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SurveyViewModel.class), this::getViewModelStore, this::getDefaultViewModelProviderFactory);
                            // Creates the view model, or fetches it from the store; the later
                            // getValue returns the same instance.
                            viewModelLazy.getValue();

                            // back button
                            SurveyBinding surveyBinding = this.binding;

                            // binding was assigned just above, so this check passes here.
                            if (surveyBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");

                                throw null;
                            }
                            surveyBinding.backButton.setOnClickListener(v -> finish());

                            // loading
                            SurveyBinding loadingBinding = this.binding;

                            if (loadingBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");

                                throw null;
                            }
                            ((SpinKitView) loadingBinding.loadingView).setVisibility(View.VISIBLE);

                            // Same instance as the one created above, whose loading flag and
                            // responses the observers below watch.
                            SurveyViewModel viewModel = (SurveyViewModel) viewModelLazy.getValue();
                            // The request runs only when it is subscribed below.
                            Single<ResponseDto<SurveyResponseWrapperDto>> request = viewModel.apiService.getSurvey();
                            Scheduler scheduler = Schedulers.io();
                            // Subscribing and observing both run on Schedulers.io(); any view
                            // work in the callbacks depends on what that scheduler is.
                            // The view model posts the results, so the views change on the main
                            // thread.
                            // The request is started once per onCreate, so a recreated activity
                            // fetches the survey again.
                            request.subscribeOn(scheduler).observeOn(scheduler).subscribe(viewModel::onSuccess, viewModel::onFailure);

                            // From here the spinner follows the view model's loading flag,
                            // replacing the VISIBLE set above.
                            viewModel.isLoading.observe(this, loading -> binding.loadingView.setVisibility(loading ? View.VISIBLE : View.GONE));

                            // res success
                            viewModel.successResponse.observe(this, response -> showSurvey(viewModel, response));

                            // res failure
                            viewModel.failureResponse.observe(this, error -> Toast.makeText(this, R.string.survey_failed, Toast.LENGTH_LONG).show());
                            // Skips the missing-view exception after all views are bound.
                            return;
                        }
                    }
                }
            }
        }
        // getResourceName yields the full package:type/name form of the missing id.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Registers injection before any context exists, so it runs during super.onCreate.
     */
    public SurveyActivity() {
        addOnContextAvailableListener(context -> inject());

        // logger name without the Kotlin file or inner class suffix
        String name = SurveyActivity.class.getName();
        // A name like a.bKt$c becomes a.b, and a.B$C becomes a.B; SurveyActivity's name contains
        // neither, so it stays whole.
        if (StringsKt.contains(name, "Kt$", false)) {
            name = StringsKt.substringBefore(name, "Kt$", name);
        } else if (StringsKt.contains(name, "$", false)) {
            name = StringsKt.substringBefore(name, "$", name);
        }
        Logger logger = LoggerFactory.getLogger(name);
        eventTracker = logger;

        itemCache = new LinkedHashMap<>();


        // Starting true makes onUserInteraction do nothing until onResume clears it.
        isPaused = true;
    }

    public final LinkedHashMap itemCache;

    /**
     * Guard for onUserInteraction: true while a check is running, after the PIN screen is
     * launched, or before the first onResume.
     */
    public boolean isPaused;


    public final Object componentLock = new Object();

    /**
     * Volatile, so that a manager published inside the lock below is seen by threads that take the
     * unlocked fast path.
     */
    public volatile ActivityComponentManager componentManager;

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking creates exactly one manager even if several threads ask at once.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Makes inject idempotent if the context listener fires more than once.
     */
    public boolean injected = false;

    public final void inject() {
        if (!injected) {
            injected = true;
            ((SurveyActivity_GeneratedInjector) generatedComponent()).injectSurveyActivity(this);
        }
    }

    /**
     * Despite its name, this only calls super.onCreate.
     */
    public final void injectComponent(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        // Uses Hilt's factory when it supplies one, otherwise the inherited default.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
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

            KsPrefs prefs = this.sharedPreferences;
            if (prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }

            // check if more than 45 seconds passed since the last interaction
            long interactionTime = PreferenceUtils.readTime(prefs, "interactionTime");
            if (System.currentTimeMillis() - interactionTime > 45_000L) {

                KsPrefs prefs1 = this.sharedPreferences;
                if (prefs1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }

                // check if pin is not shown
                if (!prefs1.pull("pin_shown", false)) {
                    // track the request pin
                    eventTracker.info("More than 45 s without interaction, asking for the PIN");

                    // show pin page
                    startActivity(new Intent(this, EnterPinActivity.class));
                    // Leaves isPaused true and the old timestamp in place; onResume clears the
                    // flag when this activity returns.
                    return;
                }
            }

            // set the new time as interaction
            KsPrefs prefs2 = this.sharedPreferences;
            if (prefs2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }

            // Records now as the latest interaction, restarting the 45-second window.
            PreferenceUtils.saveCurrentTime(prefs2, "interactionTime");

            // set user interaction to false
            this.isPaused = false;
        }

    }

    /**
     * Shows the survey's questions to answer and send, or, once the user has answered it, its
     * report.
     */
    private void showSurvey(SurveyViewModel viewModel, ResponseDto<SurveyResponseWrapperDto> response) {
        // Assumes the results wrapper is present; only the survey inside it may be null.
        SurveyResponseDto survey = response.getResults().getSurvey();
        // No survey: show the no-survey text and hide the send button.
        if (survey == null) {
            binding.surveyTitle.setText(R.string.survey_none);
            binding.surveyButton.setVisibility(View.GONE);
            return;
        }
        binding.surveyTitle.setText(survey.getName());
        // A report means the survey was already answered, so it is read-only and the button is
        // hidden.
        if (response.getResults().getReport() != null) {
            binding.recyclerView.setAdapter(new SurveyReportAdapter(response.getResults().getReport()));
            binding.surveyButton.setVisibility(View.GONE);
        } else {
            SurveyQuestionsAdapter adapter = new SurveyQuestionsAdapter(survey.getQuestions());
            binding.recyclerView.setAdapter(adapter);
            binding.surveyButton.setVisibility(View.VISIBLE);
            // The click reads adapter.answers() at click time, so it sends whatever the user has
            // entered by then.
            binding.surveyButton.setOnClickListener(v -> {
                eventTracker.info("Sending the survey answers");
                viewModel.sendAnswers(survey.getId(), new SurveyAnswersDto(adapter.answers()));
            });
        }
    }


}
