/*
 * Shows a searchable list of contacts and shares a news or RSS item with the one the user picks.
 * onCreate inflates and checks the layout, reads the item ids from the Intent and wires the
 * ViewModel: each edit of the search field goes to search, the results LiveData feeds
 * showContacts, and a tap on a contact calls share, whose status LiveData feeds showOutcome.
 * Dependencies are injected once, when the context first becomes available, through a lazily built
 * component manager. onResume and onUserInteraction share the isPaused flag and a stored
 * interaction time to open the PIN screen after an idle spell.
 */
package eu.lorvetro.mportal.activities;

import navigation.Navigator;

import android.app.Activity;

import android.content.Intent;

import android.os.Bundle;

import android.text.Editable;
import android.text.TextWatcher;

import android.view.View;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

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

import dagger.hilt.internal.GeneratedComponentManager;

import data.ShareBinding;

import eu.lorvetro.mportal.R;

import eu.lorvetro.mportal.adapters.ContactAdapter;

import eu.lorvetro.mportal.dto.ContactResponseDto;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.text.StringsKt;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import preferences.PreferenceUtils;

import viewmodel.ShareViewModel;

public final class ShareActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Built on first use by getComponentManager; volatile so a thread that sees it non-null also
     * sees the fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Read in onUserInteraction, which throws if it is still null when the first interaction after
     * onResume arrives.
     */
    public KsPrefs sharedPreferences;
    /**
     * Used by showOutcome to open the done screen after a successful share.
     */
    public Navigator navigator;
    /**
     * Keeps only the views used after onCreate: the root, back button, list, search field and
     * spinner.
     */
    public ShareBinding binding;
    public final Object lock = new Object();
    /**
     * Set once the activity has been injected, so it is injected only once.
     */
    public boolean componentReady = false;
    /**
     * Starts true, so interactions before the first onResume skip the idle check.
     */
    public boolean isPaused;
    public final Logger logger;
    /**
     * Start empty, then overwritten in onCreate by the Intent extras, which are null when absent;
     * they are passed unchanged to share.
     */
    public String newsId;
    public String rssId;
    public boolean isNews;

    public ShareActivity() {
        // The listener fires inside the platform onCreate that initComponent calls, so injection
        // is done before onCreate inflates views or asks for the ViewModel.
        this.addOnContextAvailableListener(context -> inject());
        // The logger is named after the class name, cut before "Kt$" or "$"
        String name = ShareActivity.class.getName();
        if (StringsKt.contains(name, "Kt$", false)) {
            name = StringsKt.substringBefore(name, "Kt$", name);
        } else if (StringsKt.contains(name, "$", false)) {
            name = StringsKt.substringBefore(name, "$", name);
        }
        Logger baseLogger = LoggerFactory.getLogger(name);
        this.logger = baseLogger;
        newsId = "";
        rssId = "";
        isPaused = true;
    }

    public final void inject() {
        // componentReady stops a second context-available callback from injecting again.
        if (!this.componentReady) {
            this.componentReady = true;
            ((ShareActivity_GeneratedInjector) this.generatedComponent()).injectShareActivity(this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    /**
     * The unlocked check skips locking once the manager exists; the check inside the lock stops
     * two threads that both saw null from building two managers.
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
     * Runs the platform onCreate first, so the activity is created before
     * any view is inflated or any ViewModel is requested.
     */
    public final void initComponent(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The app's own factory builds the ViewModels of this activity, with the platform one as
        // fallback.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        initComponent(savedInstanceState);
        // Inflated with no parent, so the root has to be cast and set with setContentView by hand
        // below.
        View view = getLayoutInflater().inflate(R.layout.activity_share, null, false);
        // Each required child view is looked up in turn; the id of the first missing one is reported
        int missingId = R.id.backButton;
        ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.backButton);
        if (backButton != null) {
            missingId = R.id.optionsButton;
            // Views like this one are only checked for presence and are not kept in the binding.
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.optionsButton) != null) {
                missingId = R.id.shareTitle;
                if ((TextView) ViewBindings.findChildViewById(view, R.id.shareTitle) != null) {
                    missingId = R.id.shareSubtitle;
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.shareSubtitle) != null) {
                        missingId = R.id.toolbarLogo;
                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.toolbarLogo) != null) {
                            missingId = R.id.recycler_view;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                            if (recyclerView != null) {
                                missingId = R.id.shareMessage;
                                if ((EditText) ViewBindings.findChildViewById(view, R.id.shareMessage) != null) {
                                    missingId = R.id.shareButton;
                                    if ((AppCompatButton) ViewBindings.findChildViewById(view, R.id.shareButton) != null) {
                                        missingId = R.id.searchText;
                                        EditText searchText = (EditText) ViewBindings.findChildViewById(view, R.id.searchText);
                                        if (searchText != null) {
                                            missingId = R.id.spin_kit;
                                            SpinKitView spinner = (SpinKitView) ViewBindings.findChildViewById(view, R.id.spin_kit);
                                            if (spinner != null) {
                                                missingId = R.id.toolbar;
                                                if ((Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar) != null) {
                                                    missingId = R.id.toolbar_layout;
                                                    if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.toolbar_layout) != null) {
                                                        // The layout root must be a ConstraintLayout, or
                                                        // this cast throws.
                                                        ConstraintLayout root = (ConstraintLayout) view;
                                                        binding = new ShareBinding(root, backButton, recyclerView, searchText, spinner);
                                                        setContentView(root);
                                                        // ViewModelLazy reads the store and factory only on
                                                        // getValue and keeps the instance it gets.
                                                        ViewModelLazy viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ShareViewModel.class),
                                                                this::getViewModelStore, this::getDefaultViewModelProviderFactory);
                                                        ShareViewModel viewModel = (ShareViewModel) viewModelDelegate.getValue();
                                                        // getStringExtra gives null for a missing key, so
                                                        // newsId or rssId can become null here; isNews falls
                                                        // back to true when its extra is absent.
                                                        newsId = getIntent().getStringExtra("newsId");
                                                        rssId = getIntent().getStringExtra("rssId");
                                                        isNews =getIntent().getBooleanExtra("isNews",true);

                                                        ShareBinding currentBinding = binding;
                                                        if(currentBinding==null){
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        currentBinding.backButton.setOnClickListener(v -> finish());

                                                        // Each new result list reaches showContacts, which
                                                        // builds a new adapter for it.
                                                        viewModel.results.observe(this, contacts -> showContacts(contacts, viewModel));
                                                        viewModel.status.observe(this, this::showOutcome);
                                                        ShareBinding searchBinding = binding;
                                                        if(searchBinding==null){
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        searchBinding.searchText.addTextChangedListener(new TextWatcher() {
                                                            @Override
                                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                                            }

                                                            @Override
                                                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                            }

                                                            @Override
                                                            public void afterTextChanged(Editable s) {
                                                                // Runs on every edit, including the one that empties
                                                                // the field, so search gets the whole current text
                                                                // each time; typing "ab" calls it with "a", then
                                                                // with "ab".
                                                                viewModel.search(s.toString());
                                                            }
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
                }
            }
        }
        // getResourceName gives the full resource name, such as package:id/shareTitle when that
        // view is the first one missing.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Lists the colleagues found; choosing one shares the item with them.
     */
    public final void showContacts(List<ContactResponseDto> contacts, ShareViewModel viewModel) {
        // Results end the wait, so the spinner is hidden even when the list is empty.
        binding.spinner.setVisibility(View.GONE);
        // The layout manager is set only on the first delivery; later deliveries keep it and only
        // swap the adapter.
        if (binding.recyclerView.getLayoutManager() == null) {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
        binding.recyclerView.setAdapter(new ContactAdapter(contacts, contact -> {
            // The spinner stays visible until showOutcome hides it when the share status arrives.
            binding.spinner.setVisibility(View.VISIBLE);
            viewModel.share(contact.get_id(), newsId, rssId, isNews);
            // The callback returns Unit.INSTANCE because it implements a Kotlin function type with
            // a Unit result.
            return Unit.INSTANCE;
        }));
    }

    /**
     * A shared item is reported on the done screen, which this screen gives way to; a failure
     * is reported here.
     */
    public final void showOutcome(Boolean shared) {
        // Both outcomes end the wait that a contact tap started; a null status would throw here
        // when shared is unboxed.
        binding.spinner.setVisibility(View.GONE);
        if (shared) {
            navigator.openActionDone(this, getString(R.string.share_done), getString(R.string.action_done_continue));
            // Finishing takes this screen off the back stack, so going back from the done screen
            // does not return here.
            finish();
        } else {
            // On failure the list stays on screen, so another contact can be picked.
            Toast.makeText(this, R.string.share_failed, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Turns the idle check back on each time the screen comes to the front, for example after
        // the PIN screen closes.
        this.isPaused = false;
    }

    @Override
    public final void onUserInteraction() {
        // super runs first here, so the platform sees each interaction even when the check below
        // returns early.
        super.onUserInteraction();
        if (!this.isPaused) {
            // Set before the check; it stays true when the PIN screen is opened, so later
            // interactions skip the check until the next onResume.
            this.isPaused = true;
            KsPrefs preferences = this.sharedPreferences;
            if (preferences != null) {
              // Ask for the PIN again after more than 45 seconds since the last interaction
              if (System.currentTimeMillis() - PreferenceUtils.readTime(preferences, "interactionTime") > 45000L) {
                preferences = this.sharedPreferences;
                if (preferences == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                  throw null;
                }
                // pin_shown true means no second PIN screen is started and the time is saved as
                // usual below. Example: last saved at 100000 ms and now 146000 ms gives 46000 ms
                // idle, over the limit.
                if (!preferences.pull("pin_shown", false)) {
                  this.logger.info("Idle timeout on the share screen, showing the PIN screen");
                  this.startActivity(new Intent(this, EnterPinActivity.class));
                  return;
                }
              }

              preferences = this.sharedPreferences;
              if (preferences != null) {
                // The stored time moves only when the PIN screen is not started, so the idle span
                // counts from the last accepted interaction.
                PreferenceUtils.saveCurrentTime(preferences, "interactionTime");
                this.isPaused = false;
                return;
              }

              Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
              throw null;
            }
            // Reached when sharedPreferences was never set.
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
    }


}
