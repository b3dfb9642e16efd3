/*
 * Shows a list of news items loaded by NewsViewModel, with a spinner covering the wait until the
 * first result arrives. Hilt injection runs once, from the context-available callback registered
 * in the constructor, so injected fields are set before onCreate runs. onCreate inflates the
 * layout, checks that each required child view exists, builds the binding, wires the back button
 * and the results observer, and then starts the load. A paused flag, cleared in onResume, gates
 * onUserInteraction, which compares the stored interaction time with now and opens the PIN screen
 * after 45 idle seconds unless the pin_shown preference is set.
 */
package eu.lorvetro.mportal.activities;

import android.content.Intent;

import android.os.Bundle;

import android.view.View;

import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import bindings.ListScreenBinding;

import com.cioccarellia.ksprefs.KsPrefs;

import com.github.ybq.android.spinkit.SpinKitView;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import eu.lorvetro.mportal.R;

import eu.lorvetro.mportal.adapters.NewsListAdapter;

import k4.NewsViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.text.StringsKt;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import preferences.PreferenceUtils;

public final class NewsFavoritesActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    public static final int STABLE = 0;
    /**
     * Lock object for the lazy creation of componentManager, so concurrent callers build at most
     * one manager.
     */
    public final Object componentLock;
    public ListScreenBinding binding;
    /**
     * Volatile, so the unlocked first check in componentManager() sees a fully built manager once
     * another thread has published it.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Set before injecting, so a repeated context-available callback does not inject a second
     * time.
     */
    public boolean initialized;
    public final Logger logger;
    /**
     * True from construction until the first onResume, and again while an interaction is being
     * handled; while true, onUserInteraction only forwards to super. It stays true after the PIN
     * screen is opened, until the next onResume.
     */
    public boolean paused;
    /**
     * Read only by onUserInteraction; if it is still null there, a Kotlin uninitialized-property
     * exception is thrown.
     */
    public KsPrefs sharedPreferences;

    public NewsFavoritesActivity() {
        this.componentLock = new Object();
        this.initialized = false;
        // Context availability comes before onCreate, so injection has finished by the time
        // onCreate or onUserInteraction reads injected fields.
        this.addOnContextAvailableListener(context -> this.inject());
        String name = NewsFavoritesActivity.class.getName();
        // Strip the Kotlin file-class or nested-class suffix from the name
        if (StringsKt.contains(name, "Kt$", false)) {
            // Example: a.b.FileKt$Inner becomes a.b.File; without Kt$, a.b.Outer$Inner would
            // become a.b.Outer in the next branch. This top-level class name holds neither marker,
            // so it is used whole.
            name = StringsKt.substringBefore(name, "Kt$", name);
        } else if (StringsKt.contains(name, "$", false)) {
            name = StringsKt.substringBefore(name, "$", name);
        }
        this.logger = LoggerFactory.getLogger(name);
        // Starting paused means that touches arriving before the first onResume never trigger the
        // idle check.
        this.paused = true;
    }

    /**
     * The cast works only because Hilt's generated component implements this activity's injector
     * interface; the call fills the injected fields.
     */
    public final void inject() {
        if (!this.initialized) {
            this.initialized = true;
            ((NewsFavoritesActivity_GeneratedInjector) this.generatedComponent()).injectNewsFavoritesActivity(this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the common path reads the volatile field without the lock, and
        // the second check inside the lock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return this.componentManager;
    }

    /**
     * Wraps the base onCreate; it must run first in onCreate, before any inflation or
     * setContentView.
     */
    public final void initComponent(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses Hilt's activity factory so injected view models can be built; it falls back to the
        // platform default only when that returns null.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        this.initComponent(savedInstanceState);
        // Inflated with no parent; the root is later cast to RelativeLayout and becomes the
        // content view.
        View view = this.getLayoutInflater().inflate(R.layout.activity_news_tags, null, false);
        // Holds the id of the first required child that is absent; the nested checks run in a
        // fixed order, so only the earliest missing id is reported.
        int missingId;
        ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.backButton);
        if (backButton != null) {
            RecyclerView categoriesContainer = (RecyclerView) ViewBindings.findChildViewById(view, R.id.categoriesContainer);
            if (categoriesContainer != null) {
                // The title text, toolbar and top bar are required to exist but are not kept in
                // the binding.
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.newsSearchText);
                if (titleText != null) {
                    SpinKitView spinKit = (SpinKitView) ViewBindings.findChildViewById(view, R.id.spin_kit);
                    if (spinKit != null) {
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                        if (toolbar != null) {
                            RelativeLayout topBar = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.topBar);
                            if (topBar != null) {
                                RelativeLayout layout = (RelativeLayout) view;
                                // The binding keeps the root, the back button, the recycler view
                                // and the spinner; later code reaches the views only through it.
                                this.binding = new ListScreenBinding(layout, backButton, categoriesContainer, spinKit);
                                this.setContentView(layout);
                                // Note that the store producer is passed
                                // before the factory producer.
                                ViewModelLazy<NewsViewModel> viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(NewsViewModel.class), this::getViewModelStore, this::getDefaultViewModelProviderFactory);
                                // The first getValue creates the view model or fetches it from the
                                // store; the later getValue before load() returns that same cached
                                // instance.
                                NewsViewModel viewModel = (NewsViewModel) viewModelLazy.getValue();
                                ListScreenBinding clickBinding = this.binding;
                                if (clickBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                clickBinding.backButton.setOnClickListener(v -> this.finish());
                                // The observer follows this activity's lifecycle; each emitted
                                // list builds a fresh NewsListAdapter in place of the old one, and
                                // then hides the spinner.
                                viewModel.results.observe(this, news -> {
                                    this.binding.recyclerView.setAdapter(new NewsListAdapter(news));
                                    this.binding.spinner.setVisibility(View.GONE);
                                });
                                ListScreenBinding progressBinding = this.binding;
                                if (progressBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }

                                // The spinner is shown before load() and is hidden only by the
                                // observer, so it covers the whole wait. The observer is
                                // registered first, so a result posted by load() still reaches it.
                                progressBinding.spinner.setVisibility(View.VISIBLE);
                                ((NewsViewModel) viewModelLazy.getValue()).load();
                                return;
                            }

                            missingId = R.id.topBar;
                        } else {
                            missingId = R.id.toolbar;
                        }
                    } else {
                        missingId = R.id.spin_kit;
                    }
                } else {
                    missingId = R.id.newsSearchText;
                }
            } else {
                missingId = R.id.categoriesContainer;
            }
        } else {
            missingId = R.id.backButton;
        }

        // The message carries the full resource name, for example eu.lorvetro.mportal:id/toolbar,
        // of the first view not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-enables the idle check, including after returning from the PIN screen.
        this.paused = false;
    }

    @Override
    public final void onUserInteraction() {
        if (!this.paused) {
            this.paused = true;
            KsPrefs prefs = this.sharedPreferences;
            if (prefs != null) {
                // Example: stored 100,000 ms and now 150,000 ms gives 50,000, which is over
                // 45,000, so the PIN branch is taken; now 140,000 gives 40,000, so only the time
                // is refreshed.
                long lastInteraction = PreferenceUtils.readTime(prefs, "interactionTime");
                // Ask for the PIN again after 45 seconds without interaction
                if (System.currentTimeMillis() - lastInteraction > 45000L) {
                    KsPrefs pinPrefs = this.sharedPreferences;
                    if (pinPrefs != null) {
                        // A missing pin_shown key reads as false, which leads to the PIN screen.
                        if (pinPrefs.pull("pin_shown", false)) {
                            prefs = this.sharedPreferences;
                            if (prefs != null) {
                                // Saving the current time restarts the 45-second window, and
                                // clearing paused lets the next touch be checked again.
                                PreferenceUtils.saveCurrentTime(prefs, "interactionTime");
                                this.paused = false;
                                super.onUserInteraction();
                                return;
                            }

                            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                        } else {
                            this.logger.info("Idle for over 45 seconds on the favourite news, asking for the PIN");
                            // On this path paused stays true and super is not called, so later
                            // touches only reach the else branch below until onResume runs.
                            Intent pinIntent = new Intent(this, EnterPinActivity.class);
                            this.startActivity(pinIntent);
                        }

                        return;
                    }

                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                } else {
                    prefs = this.sharedPreferences;
                    if (prefs != null) {
                        PreferenceUtils.saveCurrentTime(prefs, "interactionTime");
                        this.paused = false;
                        super.onUserInteraction();
                        return;
                    }

                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                }

            } else {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            }
        } else {
            // While paused, touches are passed on without reading or updating the stored time.
            super.onUserInteraction();
        }
    }
}
