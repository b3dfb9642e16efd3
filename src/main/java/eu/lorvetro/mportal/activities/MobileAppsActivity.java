/*
 * A menu screen whose three tiles open other apps by package name through the injected AppsHelper,
 * plus a back button that closes it. onCreate inflates the layout and checks that every required
 * child view exists, throwing with the name of the first missing one. It keeps the root, back
 * button and three tile layouts in the binding before wiring their click listeners. Hilt fills
 * sharedPreferences and appsHelper when the constructor's context listener calls inject. onResume
 * and onUserInteraction share the resumed flag to ask for the PIN again after 45 seconds without
 * interaction.
 */
package eu.lorvetro.mportal.activities;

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

import androidx.viewbinding.ViewBindings;

import apps.AppsHelper;

import com.cioccarellia.ksprefs.KsPrefs;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import javax.inject.Inject;

import eu.lorvetro.mportal.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import preferences.PreferenceUtils;

import storage.MobileAppsBinding;

public final class MobileAppsActivity extends BaseActivity implements GeneratedComponentManagerHolder {
   public static final int STABILITY;
   /**
    * Read and written only by onUserInteraction, under the interactionTime and pin_shown keys.
    */
   @Inject
   public KsPrefs sharedPreferences;
   /**
    * Used only by the tile click listeners, each of which passes this activity and a fixed package
    * name to openApp.
    */
   @Inject
   public AppsHelper appsHelper;
   public final Object componentLock = new Object();
   public volatile ActivityComponentManager componentManagerInstance;
   /**
    * Guards inject so the generated injector runs at most once per instance.
    */
   public boolean injected = false;
   public MobileAppsBinding binding;
   public final Logger logger;
   /**
    * When true, onUserInteraction skips its check. It starts true and is set to false only by
    * onResume or by a check that does not launch the PIN screen.
    */
   public boolean resumed;

   static {
      STABILITY = 0;
   }

   public MobileAppsActivity() {
      // Registered in the constructor so it fires once a context exists, before onCreate.
      this.addOnContextAvailableListener(context -> inject());
      // The screen name is the class name without Kotlin's "Kt$" or nested-class "$" suffix
      String screenName = MobileAppsActivity.class.getName();
      // For this top-level class neither branch applies, so the full class name is used. A name
      // like a.b.FooKt$bar would become a.b.Foo, and a.b.Outer$Inner would become a.b.Outer; the
      // third argument is what substringBefore returns when the delimiter is missing.
      if (StringsKt.contains(screenName, "Kt$", false)) {
         screenName = StringsKt.substringBefore(screenName, "Kt$", screenName);
      } else if (StringsKt.contains(screenName, "$", false)) {
         screenName = StringsKt.substringBefore(screenName, "$", screenName);
      }
      this.logger = LoggerFactory.getLogger(screenName);
      this.resumed = true;
   }

   /**
    * Called from the context listener. The flag is set before injecting, so a repeat call returns
    * at once.
    */
   public final void inject() {
      if (!this.injected) {
         this.injected = true;
         ((MobileAppsActivity_GeneratedInjector) this.generatedComponent()).injectMobileAppsActivity(this);
      }
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   /**
    * Double-checked locking on a volatile field: only one ActivityComponentManager is created per
    * activity, and the unlocked read sees it fully built.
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
      // The base factory is requested first, even when Hilt's factory is non-null and is the one
      // returned.
      ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
      ViewModelProvider.Factory activityFactory = DefaultViewModelFactories.getActivityFactory(this);
      return activityFactory != null ? activityFactory : factory;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      this.injectOnCreate(savedInstanceState);
      View view = this.getLayoutInflater().inflate(R.layout.activity_mobile_apps, null, false);
      // Each lookup first stores its ID in missingId, so if any required view is null the code
      // skips to the end and the exception names that view. For example, a layout without
      // second_layout_image fails with its resource name even though the five views before it were
      // found.
      int missingId = R.id.button;
      ImageButton button = (ImageButton)ViewBindings.findChildViewById(view, missingId);
      if (button != null) {
         missingId = R.id.first_layout;
         LinearLayout firstLayout = (LinearLayout)ViewBindings.findChildViewById(view, missingId);
         if (firstLayout != null) {
            missingId = R.id.first_layout_image;
            ImageView firstLayoutImage = (ImageView)ViewBindings.findChildViewById(view, missingId);
            if (firstLayoutImage != null) {
               missingId = R.id.header_text;
               TextView headerText = (TextView)ViewBindings.findChildViewById(view, missingId);
               if (headerText != null) {
                  missingId = R.id.second_layout;
                  LinearLayout secondLayout = (LinearLayout)ViewBindings.findChildViewById(view, missingId);
                  if (secondLayout != null) {
                     missingId = R.id.second_layout_image;
                     ImageView secondLayoutImage = (ImageView)ViewBindings.findChildViewById(view, missingId);
                     if (secondLayoutImage != null) {
                        missingId = R.id.toolbar;
                        Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(view, missingId);
                        if (toolbar != null) {
                           missingId = R.id.toolbar_layout;
                           RelativeLayout toolbarLayout = (RelativeLayout)ViewBindings.findChildViewById(view, missingId);
                           if (toolbarLayout != null) {
                              missingId = R.id.third_layout;
                              LinearLayout thirdLayout = (LinearLayout)ViewBindings.findChildViewById(view, missingId);
                              if (thirdLayout != null) {
                                 missingId = R.id.third_layout_image;
                                 ImageView thirdLayoutImage = (ImageView)ViewBindings.findChildViewById(view, missingId);
                                 if (thirdLayoutImage != null) {
                                    // The root is cast to ConstraintLayout; a different root type
                                    // throws ClassCastException here.
                                    ConstraintLayout contentView = (ConstraintLayout)view;
                                    // Only the root, back button and three tile layouts go into
                                    // the binding; the images, header and toolbar views are only
                                    // required to exist.
                                    this.binding = new MobileAppsBinding((ConstraintLayout)view, button, firstLayout, secondLayout, thirdLayout);
                                    this.setContentView(contentView);
                                    MobileAppsBinding appsBinding = this.binding;
                                    if (appsBinding == null) {
                                       // This call always throws, so the throw null after it is
                                       // never reached.
                                       Intrinsics.throwUninitializedPropertyAccessException("binding");
                                       throw null;
                                    }

                                    // The back button closes the screen; each tile opens one of the
                                    // company's apps by its package name through AppsHelper.
                                    View.OnClickListener clickListener = v -> finish();
                                    ((ImageButton)appsBinding.button).setOnClickListener(clickListener);
                                    appsBinding = this.binding;
                                    if (appsBinding == null) {
                                       Intrinsics.throwUninitializedPropertyAccessException("binding");
                                       throw null;
                                    }

                                    // Each listener reads appsHelper when it is clicked, not when
                                    // it is set, and sends a fixed package name; each tile gets
                                    // exactly one listener.
                                    clickListener = v -> appsHelper.openApp(this, "eu.lorvetro.second");
                                    ((LinearLayout)appsBinding.secondLayout).setOnClickListener(clickListener);
                                    appsBinding = this.binding;
                                    if (appsBinding == null) {
                                       Intrinsics.throwUninitializedPropertyAccessException("binding");
                                       throw null;
                                    }

                                    clickListener = v -> appsHelper.openApp(this, "eu.lorvetro.first");
                                    ((LinearLayout)appsBinding.firstLayout).setOnClickListener(clickListener);
                                    appsBinding = this.binding;
                                    if (appsBinding == null) {
                                       Intrinsics.throwUninitializedPropertyAccessException("binding");
                                       throw null;
                                    }

                                    clickListener = v -> appsHelper.openApp(this, "eu.lorvetro.third");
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
      // Clearing resumed lets the next user interaction run the idle check, including after coming
      // back from the PIN screen.
      this.resumed = false;
   }

   @Override
   public final void onUserInteraction() {
      // super.onUserInteraction runs only at the end of this method, so it is skipped when the PIN
      // screen is launched and the method returns early.
      if (!this.resumed) {
         this.resumed = true;
         KsPrefs preferences = this.sharedPreferences;
         if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
         }

         String key = "interactionTime";
         long interactionTime = PreferenceUtils.readTime(preferences, key);
         // Example: with interactionTime 200000, now 260000 gives 60000 ms, over 45000, so
         // pin_shown decides what happens next; now 240000 gives 40000 ms, so only the time is
         // saved.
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
            // refreshes the interaction time instead.
            boolean pinShown = preferences.pull(key, false);
            if (!pinShown) {
               // Logged before the PIN activity starts, so the log records
               // this screen's PIN request.
               this.logger.info("Idle for over 45 s: asking for the PIN");
               // Returning here leaves resumed true, so further interactions are ignored until
               // onResume clears it.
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
         // Saving under the key the check reads restarts the 45 s window; resumed is then cleared
         // for the next interaction.
         PreferenceUtils.saveCurrentTime(preferences, key);
         this.resumed = false;
      }

      super.onUserInteraction();
   }
}
