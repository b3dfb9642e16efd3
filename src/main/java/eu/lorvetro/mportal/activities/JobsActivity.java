/*
 * Shows a list of job openings. onCreate inflates the layout, checks every required child view,
 * wires the back button, then fetches the jobs from the view model's apiService on an io thread.
 * Results and error messages come back through the view model's two LiveData fields. Their
 * observers hide the spinner and then either fill the RecyclerView through a JobsAdapter or log
 * the error and show a toast. Hilt fields arrive when the constructor's context listener calls
 * inject, which reaches the generated injector through the lazily built ActivityComponentManager.
 * onResume and onUserInteraction share the paused flag to ask for the PIN again after 45 seconds
 * without interaction.
 */
package eu.lorvetro.mportal.activities;

import android.content.Intent;

import android.os.Bundle;

import android.view.View;

import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import androidx.cardview.widget.CardView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import bindings.JobsBinding;

import com.cioccarellia.ksprefs.KsPrefs;

import com.github.ybq.android.spinkit.SpinKitView;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import eu.lorvetro.mportal.R;

import eu.lorvetro.mportal.adapters.JobsAdapter;

import eu.lorvetro.mportal.dto.JobDto;
import eu.lorvetro.mportal.dto.ListResponseDto;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import preferences.PreferenceUtils;

import viewmodels.JobsViewModel;

public final class JobsActivity extends BaseActivity implements GeneratedComponentManagerHolder {
   public static final int STABILITY;
   /**
    * Read on every guarded user interaction, both for the last interaction time and for the
    * pin_shown flag; if it is still null at that point, Kotlin's uninitialized-property exception
    * is thrown.
    */
   @Inject
   public KsPrefs sharedPreferences;
   /**
    * Monitor used only by componentManager, so that two threads making the first call together
    * still create a single manager.
    */
   public final Object componentLock = new Object();
   public volatile ActivityComponentManager componentManagerInstance;
   /**
    * Set before the injector runs, so a second inject call returns at once instead of injecting
    * the fields again.
    */
   public boolean injected = false;
   /**
    * Assigned in onCreate only after every required view has been found; each read below checks it
    * for null first.
    */
   public JobsBinding binding;
   public final Logger logger;
   /**
    * Starts true, so interactions before the first onResume are ignored; onUserInteraction also
    * reuses it as its guard.
    */
   public boolean paused;

   static {
      STABILITY = 0;
   }

   public JobsActivity() {
      // Registered in the constructor so the callback runs once a context exists, before onCreate;
      // the callback injects this activity.
      this.addOnContextAvailableListener(context -> this.inject());
      this.logger = LoggerFactory.getLogger(JobsActivity.class);
      this.paused = true;
   }

   public final void inject() {
      if (!this.injected) {
         this.injected = true;
         ((JobsActivity_GeneratedInjector) this.generatedComponent()).injectJobsActivity(this);
      }
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   /**
    * Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
    * and the lock makes sure only one ActivityComponentManager is ever created per activity.
    */
   @Override
   public final ActivityComponentManager componentManager() {
      if (this.componentManagerInstance == null) {
         synchronized (this.componentLock) {
            if (this.componentManagerInstance == null) {
               this.componentManagerInstance = new ActivityComponentManager(this);
            }
         }
      }

      return this.componentManagerInstance;
   }

   /**
    * Must run before any view or view model work in onCreate, because it calls super.onCreate.
    */
   public final void injectOnCreate(Bundle saved) {
      super.onCreate(saved);
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // View models requested through this activity are built by Hilt's factory, falling back to
      // the default.
      ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
      return factory != null ? factory : super.getDefaultViewModelProviderFactory();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      this.injectOnCreate(savedInstanceState);
      View view = this.getLayoutInflater().inflate(R.layout.activity_jobs, null, false);
      // missingId always holds the ID currently being looked up. When a lookup returns null, the
      // nested ifs are skipped and the code after them names that ID in the thrown exception. For
      // example, if recycler_view is absent, the back button and the three job buttons pass,
      // missingId is R.id.recycler_view, and the message ends with its resource name.
      int missingId = R.id.button;
      ImageButton button = (ImageButton)ViewBindings.findChildViewById(view, missingId);
      if (button != null) {
         missingId = R.id.job_electrician;
         AppCompatButton jobElectrician = (AppCompatButton)ViewBindings.findChildViewById(view, missingId);
         if (jobElectrician != null) {
            missingId = R.id.job_lead;
            AppCompatButton jobLead = (AppCompatButton)ViewBindings.findChildViewById(view, missingId);
            if (jobLead != null) {
               missingId = R.id.job_tech;
               AppCompatButton jobTech = (AppCompatButton)ViewBindings.findChildViewById(view, missingId);
               if (jobTech != null) {
                  missingId = R.id.recycler_view;
                  RecyclerView jobs = (RecyclerView)ViewBindings.findChildViewById(view, missingId);
                  if (jobs != null) {
                     missingId = R.id.header_text;
                     TextView jobsTitle = (TextView)ViewBindings.findChildViewById(view, missingId);
                     if (jobsTitle != null) {
                        missingId = R.id.spin_kit;
                        CardView spinnerContainer = (CardView)ViewBindings.findChildViewById(view, missingId);
                        if (spinnerContainer != null) {
                           missingId = R.id.spinner;
                           SpinKitView spinner = (SpinKitView)ViewBindings.findChildViewById(view, missingId);
                           if (spinner != null) {
                              missingId = R.id.toolbar;
                              Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(view, missingId);
                              if (toolbar != null) {
                                 missingId = R.id.toolbar_layout;
                                 RelativeLayout toolbarLayout = (RelativeLayout)ViewBindings.findChildViewById(view, missingId);
                                 if (toolbarLayout != null) {
                                    // The root must be a ConstraintLayout; any other root type
                                    // makes this cast throw ClassCastException.
                                    ConstraintLayout contentView = (ConstraintLayout)view;
                                    // Only the root, back button, list and spinner are kept in the
                                    // binding; the other views are required to exist but are not
                                    // used afterwards.
                                    this.binding = new JobsBinding((ConstraintLayout)view, button, jobs, spinner);
                                    this.setContentView(contentView);
                                    // ViewModelLazy creates the JobsViewModel through this
                                    // activity's view model store and factory on the first
                                    // getValue and returns that same instance on later calls, so
                                    // every getValue below refers to one object.
                                    ViewModelLazy<JobsViewModel> jobsViewModelDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(JobsViewModel.class), this::getViewModelStore, this::getDefaultViewModelProviderFactory);
                                    JobsViewModel vm = (JobsViewModel)jobsViewModelDelegate.getValue();
                                    JobsBinding jobsBinding = this.binding;
                                    if (jobsBinding == null) {
                                       // Intrinsics.throwUninitializedPropertyAccessException
                                       // always throws, so the throw null after it is never
                                       // reached.
                                       Intrinsics.throwUninitializedPropertyAccessException("binding");
                                       throw null;
                                    }

                                    // Back only finishes this activity, returning to whichever
                                    // screen is below it.
                                    View.OnClickListener backListener = v -> this.finish();
                                    jobsBinding.button.setOnClickListener(backListener);
                                    jobsBinding = this.binding;
                                    if (jobsBinding == null) {
                                       Intrinsics.throwUninitializedPropertyAccessException("binding");
                                       throw null;
                                    }

                                    // The spinner is shown before the request starts.
                                    jobsBinding.spinner.setVisibility(View.VISIBLE);
                                    JobsViewModel viewModel = (JobsViewModel)jobsViewModelDelegate.getValue();
                                    Single<ListResponseDto<JobDto>> jobsRequest = viewModel.apiService.getJobs();
                                    Scheduler scheduler = Schedulers.io();
                                    // subscribeOn runs the request on an io thread, and observeOn
                                    // keeps the callbacks on io threads too. That is why both
                                    // callbacks use postValue: setValue may only be called on the
                                    // main thread, while postValue hands the value over to it.
                                    Single scheduledRequest = jobsRequest.subscribeOn(scheduler).observeOn(scheduler);
                                    // Only the results list of the response is passed on; the jobs
                                    // observer turns it into the adapter's data.
                                    Consumer<ListResponseDto<JobDto>> onSuccess = response -> viewModel.jobsLiveData.postValue(response.getResults());
                                    // String.valueOf turns a null error message into the text
                                    // "null", so the error observer always receives a non-null
                                    // string.
                                    Consumer<Throwable> onError = error -> viewModel.errorLiveData.postValue(String.valueOf(error.getMessage()));
                                    // The request starts before the observers are attached.
                                    // LiveData keeps its latest value and delivers it when an
                                    // observer becomes active, so an early result is still shown.
                                    scheduledRequest.subscribe(onSuccess, onError);
                                    LiveData jobsLiveData = ((JobsViewModel)jobsViewModelDelegate.getValue()).jobsLiveData;
                                    // Runs on the main thread for each posted list and builds a
                                    // new LinearLayoutManager and JobsAdapter each time. Because
                                    // it observes with this activity as owner, it fires only while
                                    // the activity is at least started and is removed on destroy.
                                    Observer<List<JobDto>> jobsCallback = openings -> {
                                       this.binding.spinner.setVisibility(View.GONE);
                                       this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
                                       this.binding.recyclerView.setAdapter(new JobsAdapter(openings));
                                    };
                                    jobsLiveData.observe(this, jobsCallback);
                                    LiveData errorLiveData = ((JobsViewModel)jobsViewModelDelegate.getValue()).errorLiveData;
                                    // Hides the spinner so a failed load does not leave it
                                    // showing. The toast shows the load_error string resource; the
                                    // raw message only goes to the log.
                                    Observer<String> errorCallback = message -> {
                                       this.logger.info("Loading the job openings failed: {}", message);
                                       this.binding.spinner.setVisibility(View.GONE);
                                       Toast.makeText(this, R.string.load_error, Toast.LENGTH_LONG).show();
                                    };
                                    errorLiveData.observe(this, errorCallback);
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
      // Clearing paused here reopens the interaction check, including after returning from the PIN
      // screen that left it set.
      super.onResume();
      this.paused = false;
   }

   @Override
   public final void onUserInteraction() {
      super.onUserInteraction();
      // paused acts as a re-entry guard: it is set to true while the check runs, and left true
      // when the PIN screen is launched, so later interactions do nothing until the next onResume.
      if (!this.paused) {
         this.paused = true;
         KsPrefs preferences = this.sharedPreferences;
         if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
         }

         String key = "interactionTime";
         long interactionTime = PreferenceUtils.readTime(preferences, key);
         // Example: with interactionTime 100000 and now 130000, the gap is 30000 ms, so the time
         // is just saved again. With now 146000, the gap is 46000 ms, over 45000, so the pin_shown
         // check follows. A gap of exactly 45000 still counts as active.
         long now = System.currentTimeMillis();
         // After 45 seconds without interaction the PIN is asked for again
         if (now - interactionTime > 45000L) {
            preferences = this.sharedPreferences;
            if (preferences == null) {
               Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
               throw null;
            }

            key = "pin_shown";
            // Read with false as the fallback. When it is true, the PIN screen is not started
            // again and the code falls through to refresh the interaction time.
            boolean pinShown = preferences.pull(key, false);
            if (!pinShown) {
               // The request is logged before the PIN activity starts, so the log records
               // this screen's PIN request.
               this.logger.info("Idle for more than 45 s on the job openings, asking for the PIN");
               this.startActivity(new Intent(this, EnterPinActivity.class));
               return;
            }
         }

         preferences = this.sharedPreferences;
         if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
         }

         key = "interactionTime";
         // Reached when the gap is at most 45 s or pin_shown is true. Saving under the same
         // interactionTime key that the check reads restarts the 45 s window, and clearing paused
         // lets the next interaction check again.
         PreferenceUtils.saveCurrentTime(preferences, key);
         this.paused = false;
      }
   }
}
