package eu.lorvetro.mportal.activities;

import base.BaseActivity;

import generated.ComponentHolder;

import screens.MobileAppsClickListener;
import screens.MobileAppsScreen;
import screens.PinRequestAction;
import screens.ActivityContextListener;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import apps.AppsHelper;

import eu.lorvetro.mportal.R;

import helpers.ViewHelper;

import managers.ComponentManager;

import naming.ScreenName;
import naming.ScreenNames;

import preferences.SharedPreferencesWrapper;

import runtime.Intrinsics;

import storage.BenefitDetailsBinding;

import text.StringUtils;

import utils.PreferenceUtils;

import component.ExtrasHolder;

import navigation.ScreenKey;

public final class MobileAppsActivity extends BaseActivity implements ComponentHolder {
   public static final int STABILITY;
   public SharedPreferencesWrapper sharedPreferences;
   public AppsHelper appsHelper;
   public final Object componentLock = new Object();
   public volatile ComponentManager componentManagerInstance;
   public ExtrasHolder activityComponent;
   public boolean injected = false;
   public BenefitDetailsBinding binding;
   public final ScreenKey screenKey;
   public boolean resumed;

   static {
      STABILITY = 0;
   }

   public MobileAppsActivity() {
      // Registered in the constructor so it fires once a context exists, before onCreate; 17 is
      // passed through to ActivityContextListener as given.
      this.addOnContextAvailableListener(new ActivityContextListener(this, 17));
      // The screen name is the class name without Kotlin's "Kt$" or nested-class "$" suffix
      String screenName = MobileAppsScreen.class.getName();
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
    * activity, and the unlocked read sees it fully built.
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
      View view = this.getLayoutInflater().inflate(2131492911, null, false);
      // missingId always tracks the id being looked up, so the exception after the nested checks
      // names the first view that is missing.
      int missingId = R.id.button;
      ImageButton button = (ImageButton)ViewHelper.findChildViewById(view, missingId);
      if (button != null) {
         missingId = R.id.first_layout;
         LinearLayout firstLayout = (LinearLayout)ViewHelper.findChildViewById(view, missingId);
         if (firstLayout != null) {
            missingId = R.id.first_layout_image;
            ImageView firstLayoutImage = (ImageView)ViewHelper.findChildViewById(view, missingId);
            if (firstLayoutImage != null) {
               missingId = R.id.header_text;
               TextView headerText = (TextView)ViewHelper.findChildViewById(view, missingId);
               if (headerText != null) {
                  missingId = R.id.second_layout;
                  LinearLayout secondLayout = (LinearLayout)ViewHelper.findChildViewById(view, missingId);
                  if (secondLayout != null) {
                     missingId = R.id.second_layout_image;
                     ImageView secondLayoutImage = (ImageView)ViewHelper.findChildViewById(view, missingId);
                     if (secondLayoutImage != null) {
                        missingId = R.id.toolbar;
                        Toolbar toolbar = (Toolbar)ViewHelper.findChildViewById(view, missingId);
                        if (toolbar != null) {
                           missingId = R.id.toolbar_layout;
                           RelativeLayout toolbarLayout = (RelativeLayout)ViewHelper.findChildViewById(view, missingId);
                           if (toolbarLayout != null) {
                              missingId = R.id.third_layout;
                              LinearLayout thirdLayout = (LinearLayout)ViewHelper.findChildViewById(view, missingId);
                              if (thirdLayout != null) {
                                 missingId = R.id.third_layout_image;
                                 ImageView thirdLayoutImage = (ImageView)ViewHelper.findChildViewById(view, missingId);
                                 if (thirdLayoutImage != null) {
                                    // Reached only when all ten required children exist; a root
                                    // that is not a ConstraintLayout fails here with
                                    // ClassCastException.
                                    ConstraintLayout contentView = (ConstraintLayout)view;
                                    this.binding = new BenefitDetailsBinding((ConstraintLayout)view, button, firstLayout, secondLayout, thirdLayout);
                                    this.setContentView(contentView);
                                    BenefitDetailsBinding appsBinding = this.binding;
                                    if (appsBinding == null) {
                                       Intrinsics.throwUninitializedPropertyAccessException("binding");
                                       throw null;
                                    }

                                    // The listener is created with index 0 for the back button and
                                    // 1 to 3 for the layouts; these values are passed to
                                    // MobileAppsClickListener as given.
                                    MobileAppsClickListener clickListener = new MobileAppsClickListener(this, 0);
                                    ((ImageButton)appsBinding.button).setOnClickListener(clickListener);
                                    appsBinding = this.binding;
                                    if (appsBinding == null) {
                                       Intrinsics.throwUninitializedPropertyAccessException("binding");
                                       throw null;
                                    }

                                    // The second layout is wired before the first; the order has
                                    // no effect, since each listener is attached to its own view.
                                    clickListener = new MobileAppsClickListener(this, 1);
                                    ((LinearLayout)appsBinding.secondLayout).setOnClickListener(clickListener);
                                    appsBinding = this.binding;
                                    if (appsBinding == null) {
                                       Intrinsics.throwUninitializedPropertyAccessException("binding");
                                       throw null;
                                    }

                                    clickListener = new MobileAppsClickListener(this, 2);
                                    ((LinearLayout)appsBinding.firstLayout).setOnClickListener(clickListener);
                                    appsBinding = this.binding;
                                    if (appsBinding == null) {
                                       Intrinsics.throwUninitializedPropertyAccessException("binding");
                                       throw null;
                                    }

                                    clickListener = new MobileAppsClickListener(this, 3);
                                    ((LinearLayout)appsBinding.thirdLayout).setOnClickListener(clickListener);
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

      // Reached only when a required child view is missing; the id is turned into its resource
      // name for the message.
      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      if (this.activityComponent != null) {
         // Drops the extras stored in onCreate so the component does not keep them after the
         // activity is destroyed.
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
      // Unlike JobsActivity, super.onUserInteraction runs after the check, and it is skipped
      // entirely when the PIN screen is launched and the method returns early.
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
               PinRequestAction action = PinRequestAction.MOBILE_APPS;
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
