package eu.lorvetro.mportal.activities;

import base.BaseActivity;

import component.ComponentHolder;

import ui.ActivityContextListener;
import ui.FunctionObserver;
import ui.PinRequestAction;
import ui.SearchTextWatcher;
import ui.ShareLogTag;
import ui.ShareViewModelProducer;

import navigation.Navigator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import callback.ActivityCallback;
import callback.ViewModelCallback;

import com.github.ybq.android.spinkit.SpinKitView;

import data.BenefitDetailsBinding;

import delegate.ViewModelDelegate;

import holder.ActivityComponent;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import listener.BackClickListener;

import logging.ScreenKey;

import manager.ActivityComponentManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import prefs.SharedPreferencesWrapper;

import storage.PreferenceUtils;

import util.ActivityUtils;

import viewmodel.ShareViewModel;

/**
 * Screen that shows a searchable list from ShareViewModel and asks for the PIN again when the user
 * comes back after a pause of more than 45 seconds.
 */
public final class ShareActivity extends BaseActivity implements ComponentHolder {
    public ActivityComponent activityComponent;
    public volatile ActivityComponentManager componentManager;
    public SharedPreferencesWrapper sharedPreferences;
    public Navigator navigator;
    public BenefitDetailsBinding binding;
    public final Object lock = new Object();
    /**
     * This flag is never read or written again in this class.
     */
    public boolean componentReady = false;
    /**
     * Starts true so that a touch arriving before the first onResume neither checks nor updates
     * the interaction time.
     */
    public boolean isPaused;
    public final ScreenKey logger;
    public String newsId;
    public String rssId;
    public boolean isNews;

    public ShareActivity() {
        this.addOnContextAvailableListener(new ActivityContextListener(this, 27));
        // The logger is named after the class name, cut before "Kt$" or "$"
        String name = ShareLogTag.class.getName();
        if (StringsKt.contains(name, "Kt$", false)) {
            name = StringsKt.substringBefore(name, "Kt$", name);
        } else if (StringsKt.contains(name, "$", false)) {
            name = StringsKt.substringBefore(name, "$", name);
        }
        Logger baseLogger = LoggerFactory.getLogger(name);
        this.logger = new ScreenKey(baseLogger);
        new ArrayList<>();
        // These start empty but are overwritten in onCreate with the intent extras, which are null
        // when the extras are absent.
        newsId = "";
        rssId = "";
        isPaused = true;
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    /**
     * Double-checked lazy creation: the volatile field lets the unlocked first read skip the lock
     * once the manager exists, and the second check under the lock stops two threads from both
     * creating one.
     */
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            Object monitor = this.lock;
            synchronized(monitor) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity)this);
                }
            }
        }

        return this.componentManager;
    }

    /**
     * Runs the platform onCreate first, so the component and its creation extras are set up before
     * any view is inflated or any ViewModel is requested.
     */
    public final void initComponent(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity component is only fetched when the application itself is a ComponentHolder;
        // otherwise activityComponent stays null, which onDestroy tolerates.
        if (this.getApplication() instanceof ComponentHolder) {
            this.activityComponent = this.getComponentManager().getActivityComponent();
            if (this.activityComponent.isInvalid()) {
                ActivityComponent component = this.activityComponent;

                component.creationExtras = this.getDefaultViewModelCreationExtras();
            }
        }

    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform factory so that ViewModels created for this activity go through
        // ActivityUtils.
        return ActivityUtils.getViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        initComponent(savedInstanceState);
        // Inflated with no parent, so the root is set as the content view below rather than
        // attached here.
        View view = getLayoutInflater().inflate(2131492919, null, false);
        // Each required child view is looked up in turn; the id of the first missing one is reported
        int missingId = 2131296414;
        ImageButton backButton = (ImageButton) ActivityUtils.findChildViewById(view, 2131296414);
        if (backButton != null) {
            missingId = 2131296424;
            if ((ImageView) ActivityUtils.findChildViewById(view, 2131296424) != null) {
                missingId = 2131296433;
                if ((TextView) ActivityUtils.findChildViewById(view, 2131296433) != null) {
                    missingId = 2131296567;
                    if ((TextView) ActivityUtils.findChildViewById(view, 2131296567) != null) {
                        missingId = 2131296610;
                        if ((ImageView) ActivityUtils.findChildViewById(view, 2131296610) != null) {
                            missingId = 2131296639;
                            RecyclerView recyclerView = (RecyclerView) ActivityUtils.findChildViewById(view, 2131296639);
                            if (recyclerView != null) {
                                missingId = 2131296672;
                                if ((EditText) ActivityUtils.findChildViewById(view, 2131296672) != null) {
                                    missingId = 2131296723;
                                    if ((AppCompatButton) ActivityUtils.findChildViewById(view, 2131296723) != null) {
                                        missingId = 2131296895;
                                        EditText searchText = (EditText) ActivityUtils.findChildViewById(view, 2131296895);
                                        if (searchText != null) {
                                            missingId = 2131296936;
                                            SpinKitView spinner = (SpinKitView) ActivityUtils.findChildViewById(view, 2131296936);
                                            if (spinner != null) {
                                                missingId = 2131297021;
                                                if ((Toolbar) ActivityUtils.findChildViewById(view, 2131297021) != null) {
                                                    missingId = 2131297024;
                                                    if ((RelativeLayout) ActivityUtils.findChildViewById(view, 2131297024) != null) {
                                                        // The cast assumes the layout root is a
                                                        // ConstraintLayout; a different root type fails here
                                                        // with a ClassCastException.
                                                        ConstraintLayout root = (ConstraintLayout) view;
                                                        binding = new BenefitDetailsBinding(root, backButton, recyclerView, searchText, spinner);
                                                        setContentView(root);
                                                        // The three producers are told apart only by their
                                                        // second argument, 1, 0 and 2, so their order here
                                                        // must be kept.
                                                        ViewModelDelegate viewModelDelegate = new ViewModelDelegate(Reflection.getOrCreateKotlinClass(ShareViewModel.class),
                                                                new ShareViewModelProducer(this, 1), new ShareViewModelProducer(this, 0),
                                                                new ShareViewModelProducer(this,2));
                                                        ShareViewModel vm = (ShareViewModel) viewModelDelegate.getValue();
                                                        newsId = getIntent().getStringExtra("newsId");
                                                        rssId = getIntent().getStringExtra("rssId");
                                                        // When the extra is missing, isNews defaults to
                                                        // true.
                                                        isNews =getIntent().getBooleanExtra("isNews",true);

                                                        BenefitDetailsBinding currentBinding = binding;
                                                        // binding was assigned just above, so this check
                                                        // only guards against it being cleared in between.
                                                        if(currentBinding==null){
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        ((ImageButton) currentBinding.backButton).setOnClickListener((new BackClickListener(17,this)));

                                                        ((ShareViewModel)viewModelDelegate.getValue()).results.observe(this, new FunctionObserver(13, new ViewModelCallback(this, 5,viewModelDelegate)));
                                                        ((ShareViewModel)viewModelDelegate.getValue()).status.observe(this, new FunctionObserver(13, new ActivityCallback(12, this)));
                                                        BenefitDetailsBinding searchBinding = binding;
                                                        if(searchBinding==null){
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        ((EditText) searchBinding.searchText).addTextChangedListener(new SearchTextWatcher(this, 4,viewModelDelegate));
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
            }
        }
        // Reached only when one of the lookups above returned null; missingId then holds the id of
        // that view.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ActivityComponent component = this.activityComponent;
        if (component != null) {
            // Clearing the creation extras on destroy stops the component from keeping them after
            // the activity is gone.
            component.creationExtras = null;
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Turns the interaction check back on once the screen is showing again.
        this.isPaused = false;
    }

    /**
     * The base handler runs first; after that, the check runs only while isPaused is false.
     */
    @Override
    public final void onUserInteraction() {
        super.onUserInteraction();
        if (!this.isPaused) {
            // Set to true before the check so that nested or repeated calls skip it, and it stays
            // true when the PIN screen is opened.
            this.isPaused = true;
            SharedPreferencesWrapper preferences = this.sharedPreferences;
            // If sharedPreferences was never injected, the call ends with the
            // uninitialized-property exception at the bottom.
            if (preferences != null) {
              // Ask for the PIN again after more than 45 seconds since the last interaction
              if (System.currentTimeMillis() - ((Number) PreferenceUtils.read(preferences, "interactionTime")).longValue() > 45000L) {
                preferences = this.sharedPreferences;
                if (preferences == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                  throw null;
                }
                // The PIN screen is skipped while the stored pin_shown flag is true; a missing
                // flag reads as false.
                if (!(boolean) (Boolean) preferences.get(false, "pin_shown")) {
                  this.logger.log(PinRequestAction.SHARE);
                  this.startActivity(new Intent(this, EnterPinActivity.class));
                  return;
                }
              }

              preferences = this.sharedPreferences;
              if (preferences != null) {
                // Records the current interaction time and reopens the check; this is reached only
                // when no PIN screen was started.
                PreferenceUtils.update(preferences, "interactionTime");
                this.isPaused = false;
                return;
              }

              Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
              throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
    }


}
