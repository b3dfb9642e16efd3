/*
 * Lists news categories. onCreate inflates the layout, checks the required child views and keeps
 * the root, back button, list and spinner in the binding. It then observes all rubrics from
 * rubricsDao and calls load on NewsCategoriesViewModel. Each list the DAO emits replaces the
 * RecyclerView's adapter with a new RecyclerAdapter and hides the spinner. Injection runs through
 * the constructor's context listener and the lazily built component manager. onResume and
 * onUserInteraction share the resumed flag to ask for the PIN again after 45 seconds without
 * interaction.
 */
package eu.lorvetro.mportal.activities;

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

import adapters.RecyclerAdapter;

import bindings.ListScreenBinding;

import com.cioccarellia.ksprefs.KsPrefs;

import com.github.ybq.android.spinkit.SpinKitView;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import eu.lorvetro.mportal.R;

import eu.lorvetro.mportal.persistance.user.Rubric;
import eu.lorvetro.mportal.persistance.user.RubricsDao;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import preferences.PreferenceUtils;

import viewmodels.NewsCategoriesViewModel;

public final class NewsCategoriesActivity extends BaseActivity implements GeneratedComponentManagerHolder {
   public static final int STABILITY;
   /**
    * Must be non-null when onUserInteraction runs its check; otherwise Kotlin's
    * uninitialized-property exception is thrown.
    */
   public KsPrefs sharedPreferences;
   public final Object componentLock = new Object();
   public volatile ActivityComponentManager componentManagerInstance;
   public boolean injected = false;
   public ListScreenBinding binding;
   /**
    * Must be set before onCreate reaches the rubrics query; onCreate throws the
    * uninitialized-property exception if it is still null.
    */
   public RubricsDao rubricsDao;
   /**
    * Replaced by a new instance on every rubrics emission, so it holds the adapter currently on
    * the list.
    */
   public RecyclerAdapter recyclerAdapter;
   public final Logger logger;
   /**
    * When true, onUserInteraction skips its check. It starts true and is cleared by onResume or by
    * a check that does not launch the PIN screen.
    */
   public boolean resumed;

   static {
      STABILITY = 0;
   }

   public NewsCategoriesActivity() {
      // Registered in the constructor so it fires once a context exists, before onCreate.
      this.addOnContextAvailableListener(context -> this.inject());
      this.logger = LoggerFactory.getLogger(NewsCategoriesActivity.class);
      this.resumed = true;
   }

   public final void inject() {
      if (!this.injected) {
         this.injected = true;
         ((NewsCategoriesActivity_GeneratedInjector) this.generatedComponent()).injectNewsCategoriesActivity(this);
      }
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   /**
    * Double-checked locking on the volatile field creates one ActivityComponentManager per
    * activity on the first call, even if two threads arrive together.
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
    * Must run first in onCreate: it calls super.onCreate.
    */
   public final void injectOnCreate(Bundle saved) {
      super.onCreate(saved);
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's activity factory is used when it is available; the base factory is requested only
      // when it is null.
      ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
      return factory != null ? factory : super.getDefaultViewModelProviderFactory();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      this.injectOnCreate(savedInstanceState);
      View view = this.getLayoutInflater().inflate(R.layout.activity_categories, null, false);
      // missingId tracks the view being looked up, so a missing view ends the nested checks and
      // the exception at the end names it. For example, a layout without spinner fails with that
      // ID's resource name.
      int missingId = R.id.button;
      ImageButton button = (ImageButton)ViewBindings.findChildViewById(view, missingId);
      if (button != null) {
         missingId = R.id.recycler_view;
         RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, missingId);
         if (recyclerView != null) {
            missingId = R.id.header_text;
            TextView headerText = (TextView)ViewBindings.findChildViewById(view, missingId);
            if (headerText != null) {
               missingId = R.id.spinner;
               SpinKitView spinner = (SpinKitView)ViewBindings.findChildViewById(view, missingId);
               if (spinner != null) {
                  missingId = R.id.toolbar;
                  Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(view, missingId);
                  if (toolbar != null) {
                     missingId = R.id.toolbar_layout;
                     RelativeLayout toolbarLayout = (RelativeLayout)ViewBindings.findChildViewById(view, missingId);
                     if (toolbarLayout != null) {
                        // The root is cast to RelativeLayout; any other root type throws
                        // ClassCastException.
                        RelativeLayout contentView = (RelativeLayout)view;
                        this.binding = new ListScreenBinding((RelativeLayout)view, button, recyclerView, spinner);
                        this.setContentView(contentView);
                        // ViewModelLazy creates the view model on the first getValue and returns
                        // the same instance later, so load below runs on the object created here.
                        ViewModelLazy<NewsCategoriesViewModel> newsViewModelDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(NewsCategoriesViewModel.class), this::getViewModelStore, this::getDefaultViewModelProviderFactory);
                        NewsCategoriesViewModel viewModel = (NewsCategoriesViewModel)newsViewModelDelegate.getValue();
                        ListScreenBinding newsBinding = this.binding;
                        if (newsBinding == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }

                        newsBinding.backButton.setOnClickListener(v -> this.finish());
                        RubricsDao dao = this.rubricsDao;
                        if (dao == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("rubricsDao");
                           throw null;
                        }

                        // The DAO's LiveData is observed with this activity as lifecycle owner, so
                        // values arrive on the main thread only while the activity is started,
                        // never during this onCreate call. That is why the spinner shown after
                        // observe is still hidden by the first list.
                        LiveData<List<Rubric>> rubricsLiveData = dao.getAllRubrics();
                        rubricsLiveData.observe(this, rubrics -> {
                           // A category opens its news.
                           this.recyclerAdapter = new RecyclerAdapter(this, rubrics);
                           recyclerView.setAdapter(this.recyclerAdapter);
                           // Hidden on the first emission and again on every later one, including
                           // an empty list.
                           spinner.setVisibility(View.GONE);
                        });
                        newsBinding = this.binding;
                        if (newsBinding == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }

                        // The spinner is shown before load is called.
                        newsBinding.spinner.setVisibility(View.VISIBLE);
                        ((NewsCategoriesViewModel)newsViewModelDelegate.getValue()).load();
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
      this.resumed = false;
   }

   @Override
   public final void onUserInteraction() {
      // super.onUserInteraction runs last, so it is skipped when the PIN screen is launched and
      // the method returns early.
      if (!this.resumed) {
         this.resumed = true;
         KsPrefs preferences = this.sharedPreferences;
         if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
         }

         String key = "interactionTime";
         long interactionTime = PreferenceUtils.readTime(preferences, key);
         // Example: with interactionTime 500000, now 545000 gives exactly 45000 ms, which is not
         // over the limit, so the time is refreshed; now 545001 moves on to the pin_shown check.
         long now = System.currentTimeMillis();
         // After 45 seconds without interaction the PIN is asked for again
         if (now - interactionTime > 45000L) {
            preferences = this.sharedPreferences;
            if (preferences == null) {
               Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
               throw null;
            }

            key = "pin_shown";
            // Read with false as the fallback; when it is true, the code falls through and
            // refreshes the interaction time.
            boolean pinShown = preferences.pull(key, false);
            if (!pinShown) {
               // The request is logged before the PIN activity starts, so the log records
               // this screen's PIN request.
               this.logger.info("Idle for over 45 seconds on the news categories, asking for the PIN");
               this.startActivity(new Intent(this, EnterPinActivity.class));
               // Returning leaves resumed true until the next onResume, so interactions on this
               // screen are ignored meanwhile.
               return;
            }
         }

         preferences = this.sharedPreferences;
         if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
         }

         key = "interactionTime";
         // Saving under the key the check reads restarts the 45 s window, and clearing resumed
         // lets the next interaction check again.
         PreferenceUtils.saveCurrentTime(preferences, key);
         this.resumed = false;
      }

      super.onUserInteraction();
   }
}
