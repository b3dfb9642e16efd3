package eu.lorvetro.mportal.activities;

import scheduling.Scheduler;

import viewmodel.ViewModelLazy;

import base.BaseActivity;

import generated.ComponentHolder;

import screens.ActivityContextListener;
import screens.JobsScreen;
import screens.JobsViewModelLambda;
import screens.ObserverAdapter;
import screens.ObserverCallback;
import screens.PinRequestAction;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import bindings.JobsBinding;

import com.github.ybq.android.spinkit.SpinKitView;

import runtime.Intrinsics;
import runtime.Reflection;

import eu.lorvetro.mportal.R;
import eu.lorvetro.mportal.dto.JobDto;
import eu.lorvetro.mportal.dto.ListResponseDto;

import functions.JobsFetchFunction;

import helpers.ViewHelper;

import listeners.ClickListener;

import managers.ComponentManager;

import naming.ScreenName;
import naming.ScreenNames;

import observers.CallbackObserver;

import preferences.SharedPreferencesWrapper;

import reactive.Single;

import schedulers.Schedulers;

import text.StringUtils;

import utils.PreferenceUtils;

import viewmodels.JobsErrorConsumer;
import viewmodels.JobsViewModel;

import component.ExtrasHolder;

import navigation.ScreenKey;

public final class JobsActivity extends BaseActivity implements ComponentHolder {
   public static final int STABILITY;
   public SharedPreferencesWrapper sharedPreferences;
   public final Object componentLock = new Object();
   public volatile ComponentManager componentManagerInstance;
   public ExtrasHolder activityComponent;
   public boolean injected = false;
   public JobsBinding binding;
   public final ScreenKey screenKey;
   public boolean resumed;

   static {
      STABILITY = 0;
   }

   public JobsActivity() {
      // Registered in the constructor so the callback runs once a context exists, before onCreate;
      // the argument 13 is passed through to ActivityContextListener as given.
      this.addOnContextAvailableListener(new ActivityContextListener(this, 13));
      // The screen name is the class name without Kotlin's "Kt$" or nested-class "$" suffix
      String screenName = JobsScreen.class.getName();
      if (StringUtils.contains(screenName, "Kt$")) {
         screenName = StringUtils.substringBefore(screenName, "Kt$");
      } else if (StringUtils.contains(screenName, "$")) {
         screenName = StringUtils.substringBefore(screenName, "$");
      }
      ScreenName name = ScreenNames.of(screenName);
      this.screenKey = new ScreenKey(name);
      // Starts true so that no interaction check runs until onResume clears the flag.
      this.resumed = true;
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   /**
    * Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
    * and the lock makes sure only one ComponentManager is ever created per activity.
    */
   public final ComponentManager getComponentManager() {
      if (this.componentManagerInstance == null) {
         synchronized (this.componentLock) {
            if (this.componentManagerInstance == null) {
               this.componentManagerInstance = new ComponentManager((Activity) this);
            }
         }
      }

      return this.componentManagerInstance;
   }

   /**
    * Must run before any view or view model work in onCreate, because it calls super.onCreate and
    * fills activityComponent from the component manager.
    */
   public final void injectOnCreate(Bundle saved) {
      super.onCreate(saved);
      // When the application is not a ComponentHolder, activityComponent stays null; onDestroy
      // checks for that case.
      if (this.getApplication() instanceof ComponentHolder) {
         this.activityComponent = this.getComponentManager().activityComponent();
         // Creation extras are handed to the component only when it reports ready; otherwise they
         // are left untouched.
         if (this.activityComponent.isReady()) {
            this.activityComponent.creationExtras = this.getDefaultViewModelCreationExtras();
         }

      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the platform default factory so view models requested through this activity are
      // built by ViewHelper's factory, falling back to the default.
      ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
      return ViewHelper.withDefaultFactory(this, factory);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // Views are inflated with a null parent, so layout params from the root are not applied
      // until setContentView.
      this.injectOnCreate(savedInstanceState);
      View view = this.getLayoutInflater().inflate(2131492907, null, false);
      // missingId always holds the id being looked up, so if any lookup returns null, the
      // exception after the nested checks names that exact view.
      int missingId = R.id.button;
      ImageButton button = (ImageButton)ViewHelper.findChildViewById(view, missingId);
      if (button != null) {
         missingId = R.id.job_electrician;
         AppCompatButton jobElectrician = (AppCompatButton)ViewHelper.findChildViewById(view, missingId);
         if (jobElectrician != null) {
            missingId = R.id.job_lead;
            AppCompatButton jobLead = (AppCompatButton)ViewHelper.findChildViewById(view, missingId);
            if (jobLead != null) {
               missingId = R.id.job_tech;
               AppCompatButton jobTech = (AppCompatButton)ViewHelper.findChildViewById(view, missingId);
               if (jobTech != null) {
                  missingId = R.id.recycler_view;
                  RecyclerView jobs = (RecyclerView)ViewHelper.findChildViewById(view, missingId);
                  if (jobs != null) {
                     missingId = R.id.header_text;
                     TextView jobsTitle = (TextView)ViewHelper.findChildViewById(view, missingId);
                     if (jobsTitle != null) {
                        missingId = R.id.spin_kit;
                        CardView spinnerContainer = (CardView)ViewHelper.findChildViewById(view, missingId);
                        if (spinnerContainer != null) {
                           missingId = R.id.spinner;
                           SpinKitView spinner = (SpinKitView)ViewHelper.findChildViewById(view, missingId);
                           if (spinner != null) {
                              missingId = R.id.toolbar;
                              Toolbar toolbar = (Toolbar)ViewHelper.findChildViewById(view, missingId);
                              if (toolbar != null) {
                                 missingId = R.id.toolbar_layout;
                                 RelativeLayout toolbarLayout = (RelativeLayout)ViewHelper.findChildViewById(view, missingId);
                                 if (toolbarLayout != null) {
                                    // Every required child exists at this point; the root is cast
                                    // to ConstraintLayout, and a different root type in the layout
                                    // fails with ClassCastException.
                                    ConstraintLayout contentView = (ConstraintLayout)view;
                                    this.binding = new JobsBinding((ConstraintLayout)view, button, jobs, spinner);
                                    this.setContentView(contentView);
                                    JobsViewModelLambda factoryProducer = new JobsViewModelLambda(this, 0);
                                    ViewModelLazy jobsViewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(JobsViewModel.class), new JobsViewModelLambda(this, 1), factoryProducer, new JobsViewModelLambda(this, 2));
                                    // The first getValue creates or fetches the view model; later
                                    // getValue calls on the same delegate return that same
                                    // instance.
                                    JobsViewModel vm = (JobsViewModel)jobsViewModelDelegate.getValue();
                                    JobsBinding jobsBinding = this.binding;
                                    // binding was assigned just above, so this branch is not
                                    // reached in practice; it only guards the late-initialised
                                    // field.
                                    if (jobsBinding == null) {
                                       Intrinsics.throwUninitializedPropertyAccessException("binding");
                                       throw null;
                                    }

                                    ClickListener backListener = new ClickListener(9, this);
                                    jobsBinding.button.setOnClickListener(backListener);
                                    jobsBinding = this.binding;
                                    if (jobsBinding == null) {
                                       Intrinsics.throwUninitializedPropertyAccessException("binding");
                                       throw null;
                                    }

                                    // 0 is View.VISIBLE; the spinner is shown before the request
                                    // starts.
                                    jobsBinding.spinner.setVisibility(0);
                                    JobsViewModel viewModel = (JobsViewModel)jobsViewModelDelegate.getValue();
                                    Single<ListResponseDto<JobDto>> jobsRequest = viewModel.repository.getJobs();
                                    Scheduler scheduler = Schedulers.IO;
                                    // subscribeOn and observeOn both use the IO scheduler, so the
                                    // success and error callbacks also run on the IO thread, not
                                    // the main thread.
                                    Single scheduledRequest = jobsRequest.subscribeOn(scheduler).observeOn(scheduler);
                                    JobsFetchFunction onSuccess = new JobsFetchFunction(11, viewModel);
                                    JobsErrorConsumer onError = new JobsErrorConsumer(2, viewModel);
                                    scheduledRequest.subscribe(new CallbackObserver(onSuccess, onError));
                                    LiveData jobsLiveData = ((JobsViewModel)jobsViewModelDelegate.getValue()).jobsLiveData;
                                    ObserverCallback jobsCallback = new ObserverCallback(this, 0);
                                    // LiveData delivers to this observer only while the activity
                                    // is at least started and removes it on destroy, so the
                                    // callbacks need no manual unregistering.
                                    jobsLiveData.observe(this, new ObserverAdapter(8, jobsCallback));
                                    LiveData errorLiveData = ((JobsViewModel)jobsViewModelDelegate.getValue()).errorLiveData;
                                    ObserverCallback errorCallback = new ObserverCallback(this, 1);
                                    errorLiveData.observe(this, new ObserverAdapter(8, errorCallback));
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

      // Reached only when one of the required child views is missing; getResourceName turns the
      // numeric id into a readable name for the message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      if (this.activityComponent != null) {
         // Drops the creation extras stored in onCreate so the component no longer holds on to
         // them after the activity is destroyed.
         this.activityComponent.creationExtras = null;
      }

   }

   @Override
   public final void onResume() {
      super.onResume();
      // Clearing the flag arms the next onUserInteraction to run the idle check once.
      this.resumed = false;
   }

   @Override
   public final void onUserInteraction() {
      super.onUserInteraction();
      // resumed acts as a re-entry guard: it is set to true while the check runs, and left true
      // when the PIN screen is launched, so later interactions do nothing until the next onResume.
      if (!this.resumed) {
         this.resumed = true;
         SharedPreferencesWrapper preferences = this.sharedPreferences;
         if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
         }

         String key = "interactionTime";
         long interactionTime = ((Number)PreferenceUtils.readValue(preferences, key)).longValue();
         long now = System.currentTimeMillis();
         // After 45 seconds without interaction the PIN is asked for again
         if (now - interactionTime > 45000L) {
            preferences = this.sharedPreferences;
            if (preferences == null) {
               Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
               throw null;
            }

            key = "pin_shown";
            boolean pinShown = ((Boolean)preferences.getValue(false, key)).booleanValue();
            // If a PIN screen is already marked as shown, no second one is started; the
            // interaction time is refreshed instead.
            if (!pinShown) {
               PinRequestAction action = PinRequestAction.JOBS;
               // The action is pushed before the PIN activity starts, so the pushed action records
               // this screen's PIN request.
               this.screenKey.push(action);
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
         // Only reached when no PIN screen was started; the interaction time stored here is the
         // start of the next 45 second window.
         PreferenceUtils.updateValue(preferences, key);
         this.resumed = false;
      }
   }
}
