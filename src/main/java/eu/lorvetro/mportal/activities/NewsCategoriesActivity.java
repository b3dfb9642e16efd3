package eu.lorvetro.mportal.activities;

import viewmodel.ViewModelLazy;

import base.BaseActivity;

import generated.ComponentHolder;

import screens.ActivityContextListener;
import screens.FunctionObserver;
import screens.NewsCategoriesScreen;
import screens.NewsViewModelLambda;
import screens.PinRequestAction;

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

import adapters.RecyclerAdapter;

import bindings.NewsCategoriesBinding;

import com.github.ybq.android.spinkit.SpinKitView;

import consumers.RubricsConsumer;

import runtime.Intrinsics;
import runtime.Reflection;

import eu.lorvetro.mportal.R;
import eu.lorvetro.mportal.persistance.AppDatabase;
import eu.lorvetro.mportal.persistance.AppDatabase_Impl;

import helpers.ViewHelper;

import listeners.ClickListener;

import managers.ComponentManager;

import naming.ScreenName;
import naming.ScreenNames;

import preferences.SharedPreferencesWrapper;

import storage.ActionDoneBinding;
import storage.RubricsCallable;

import viewmodels.NewsCategoriesViewModel;

import text.StringUtils;

import room.RoomQuery;

import utils.PreferenceUtils;

import component.ExtrasHolder;

import navigation.ScreenKey;

public final class NewsCategoriesActivity extends BaseActivity implements ComponentHolder {
   public static final int STABILITY;
   public SharedPreferencesWrapper sharedPreferences;
   public final Object componentLock = new Object();
   public volatile ComponentManager componentManagerInstance;
   public ExtrasHolder activityComponent;
   public boolean injected = false;
   public NewsCategoriesBinding binding;
   public ActionDoneBinding rubricsDao;
   public RecyclerAdapter recyclerAdapter;
   public final ScreenKey screenKey;
   public boolean resumed;

   static {
      STABILITY = 0;
   }

   public NewsCategoriesActivity() {
      // Registered in the constructor so it fires once a context exists, before onCreate; 18 is
      // passed through to ActivityContextListener as given.
      this.addOnContextAvailableListener(new ActivityContextListener(this, 18));
      // The screen name is the class name without Kotlin's "Kt$" or nested-class "$" suffix
      String screenName = NewsCategoriesScreen.class.getName();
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
    * Double-checked locking on a volatile field: only one ComponentManager is created per
    * activity.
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
    * Must run first in onCreate: it calls super.onCreate and fills activityComponent when the
    * application is a ComponentHolder.
    */
   public final void injectOnCreate(Bundle saved) {
      super.onCreate(saved);
      if (this.getApplication() instanceof ComponentHolder) {
         this.activityComponent = this.getComponentManager().activityComponent();
         if (this.activityComponent.isReady()) {
            this.activityComponent.creationExtras = this.getDefaultViewModelCreationExtras();
         }

      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
      return ViewHelper.withDefaultFactory(this, factory);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      this.injectOnCreate(savedInstanceState);
      View view = this.getLayoutInflater().inflate(2131492897, null, false);
      // missingId always tracks the id being looked up, so the exception after the nested checks
      // names the first view that is missing.
      int missingId = R.id.button;
      ImageButton button = (ImageButton)ViewHelper.findChildViewById(view, missingId);
      if (button != null) {
         missingId = R.id.recycler_view;
         RecyclerView recyclerView = (RecyclerView)ViewHelper.findChildViewById(view, missingId);
         if (recyclerView != null) {
            missingId = R.id.header_text;
            TextView titleNews = (TextView)ViewHelper.findChildViewById(view, missingId);
            if (titleNews != null) {
               missingId = R.id.spinner;
               SpinKitView spinner = (SpinKitView)ViewHelper.findChildViewById(view, missingId);
               if (spinner != null) {
                  missingId = R.id.toolbar;
                  Toolbar toolbar = (Toolbar)ViewHelper.findChildViewById(view, missingId);
                  if (toolbar != null) {
                     missingId = R.id.toolbar_layout;
                     RelativeLayout toolbarLayout = (RelativeLayout)ViewHelper.findChildViewById(view, missingId);
                     if (toolbarLayout != null) {
                        // The root of this layout is a RelativeLayout, not a ConstraintLayout as
                        // in the other screens; changing the layout root breaks this cast.
                        RelativeLayout contentView = (RelativeLayout)view;
                        this.binding = new NewsCategoriesBinding((RelativeLayout)view, button, recyclerView, spinner);
                        this.setContentView(contentView);
                        NewsViewModelLambda factoryProducer = new NewsViewModelLambda(this, 0);
                        ViewModelLazy newsViewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(NewsCategoriesViewModel.class), new NewsViewModelLambda(this, 1), factoryProducer, new NewsViewModelLambda(this, 2));
                        NewsCategoriesViewModel viewModel = (NewsCategoriesViewModel)newsViewModelDelegate.getValue();
                        NewsCategoriesBinding newsBinding = this.binding;
                        if (newsBinding == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }

                        ClickListener backListener = new ClickListener(11, this);
                        newsBinding.button.setOnClickListener(backListener);
                        // rubricsDao is a late-initialised field; it must be set before onCreate
                        // reaches this point, or the access exception is thrown.
                        ActionDoneBinding dao = this.rubricsDao;
                        if (dao == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("rubricsDao");
                           throw null;
                        }

                        // Room's acquire takes the argument count first; 0 matches the query,
                        // which has no bind parameters.
                        RoomQuery rubricsQuery = RoomQuery.acquire(0, "SELECT * FROM rubrics");
                        AppDatabase database = (AppDatabase_Impl)dao.database;
                        String[] tableNames = new String[]{"rubrics"};
                        RubricsCallable rubricsCallable = new RubricsCallable(dao, rubricsQuery, 1);
                        // The invalidation tracker re-runs the query whenever the "rubrics" table
                        // changes, so the list refreshes after load writes new rows.
                        LiveData rubricsLiveData = database.invalidationTracker.createLiveData(tableNames, rubricsCallable);
                        RubricsConsumer rubricsConsumer = new RubricsConsumer(6, this);
                        // The observer is tied to this activity's lifecycle and is removed on
                        // destroy.
                        rubricsLiveData.observe(this, new FunctionObserver(rubricsConsumer, 2));
                        newsBinding = this.binding;
                        if (newsBinding == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }

                        // 0 is View.VISIBLE; the spinner is shown before load is called.
                        newsBinding.spinner.setVisibility(0);
                        ((NewsCategoriesViewModel)newsViewModelDelegate.getValue()).load();
                        return;
                     }
                  }
               }
            }
         }
      }

      // Reached only when a required child view is missing; the id is turned into its resource
      // name for the message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      if (this.activityComponent != null) {
         this.activityComponent.creationExtras = null;
      }

   }

   @Override
   public final void onResume() {
      super.onResume();
      this.resumed = false;
   }

   @Override
   public final void onUserInteraction() {
      // Same idle check as the other screens; super.onUserInteraction is skipped when the PIN
      // screen is launched and the method returns early.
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
            if (!pinShown) {
               PinRequestAction action = PinRequestAction.NEWS_CATEGORIES;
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

      super.onUserInteraction();
   }
}
