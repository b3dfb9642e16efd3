/*
 * Shows the news items that match one tag, given by the launching intent, with a progress view
 * shown until results come. Hilt injects fields once, through the context-available callback set
 * in the constructor. onCreate inflates and checks the layout, reads the newsTag and newsTagName
 * extras, sets the title, and wires back navigation and the results observer. It then requests the
 * tag's news from the view model's api on the IO scheduler and posts the results into the view
 * model's LiveData. onUserInteraction applies the 45-second idle PIN check, gated by a paused flag
 * that onResume clears.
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

import c4.NewsSearchBinding;

import com.cioccarellia.ksprefs.KsPrefs;

import com.github.ybq.android.spinkit.SpinKitView;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import eu.lorvetro.mportal.R;

import eu.lorvetro.mportal.adapters.NewsListAdapter;

import eu.lorvetro.mportal.dto.ListResponseDto;
import eu.lorvetro.mportal.dto.NewsResponseDto;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

import io.reactivex.rxjava3.schedulers.Schedulers;

import k4.NewsViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KClass;

import kotlin.jvm.internal.Reflection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import preferences.PreferenceUtils;

public final class NewsSearchActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    public static final int STABLE = 0;
    /**
     * Guards the lazy, one-time creation of componentManager.
     */
    public final Object componentLock;
    public NewsSearchBinding binding;
    /**
     * Volatile, so the lock-free first read in componentManager() never sees a half-built manager.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Makes inject() a one-shot operation even if the context callback fires again.
     */
    public boolean initialized;
    /**
     * The tag taken from the newsTag extra; it is set in onCreate before the request that uses it.
     */
    public String query;
    /**
     * Used only in onUserInteraction; a null value there raises the Kotlin uninitialized-property
     * exception.
     */
    public KsPrefs sharedPreferences;
    public final Logger logger;
    /**
     * True until the first onResume, while an interaction is checked, and after the PIN screen is
     * started; while true, touches skip the idle check.
     */
    public boolean paused;

    public NewsSearchActivity() {
        this.componentLock = new Object();
        this.initialized = false;
        // The listener fires before onCreate, so injected fields are ready for onCreate and
        // onUserInteraction.
        this.addOnContextAvailableListener(context -> this.inject());
        // The logger is named after this class directly.
        this.logger = LoggerFactory.getLogger(NewsSearchActivity.class);
        this.paused = true;
    }

    /**
     * The flag is set before the injector call, so a repeated callback returns at once.
     */
    public final void inject() {
        if (!this.initialized) {
            this.initialized = true;
            ((NewsSearchActivity_GeneratedInjector) this.generatedComponent()).injectNewsSearchActivity(this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // First unlocked check for speed; the second check under componentLock decides which
        // thread creates the manager.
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
     * Runs the base onCreate and must be called before anything in onCreate touches views.
     */
    public final void initComponent(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Prefers Hilt's factory, so injected NewsViewModel dependencies are supplied; the
        // platform default is used only if that returns null.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        this.initComponent(savedInstanceState);
        // Inflated without a parent; the root is cast to RelativeLayout below, so a different root
        // type would throw ClassCastException.
        View view = this.getLayoutInflater().inflate(R.layout.activity_news_search, null, false);
        // Set to the first absent child id in the check order, for the exception at the end of
        // onCreate.
        int missingId;
        ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.backButton);
        if (backButton != null) {
            RecyclerView categoriesContainer = (RecyclerView) ViewBindings.findChildViewById(view, R.id.categoriesContainer);
            if (categoriesContainer != null) {
                TextView searchText = (TextView) ViewBindings.findChildViewById(view, R.id.newsSearchText);
                if (searchText != null) {
                    SpinKitView spinKit = (SpinKitView) ViewBindings.findChildViewById(view, R.id.spin_kit);
                    if (spinKit != null) {
                        // The toolbar and top bar must be present but are not stored in the
                        // binding.
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                        if (toolbar != null) {
                            RelativeLayout topBar = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.topBar);
                            if (topBar != null) {
                                RelativeLayout layout = (RelativeLayout) view;
                                // Unlike the list screens without a title, this binding also keeps
                                // the search text view, which serves as the title.
                                this.binding = new NewsSearchBinding(layout, backButton, categoriesContainer, searchText, spinKit);
                                this.setContentView(layout);
                                KClass viewModelClass = Reflection.getOrCreateKotlinClass(NewsViewModel.class);
                                // The store producer is passed ahead of the factory.
                                ViewModelLazy<NewsViewModel> viewModelLazy = new ViewModelLazy<>(viewModelClass, this::getViewModelStore, this::getDefaultViewModelProviderFactory);
                                // Creates the view model or fetches it from the store; the later
                                // getValue returns this same instance.
                                NewsViewModel viewModel = (NewsViewModel) viewModelLazy.getValue();
                                String newsTag = this.getIntent().getStringExtra("newsTag");
                                // A missing newsTag extra throws here, after the content view is
                                // already set.
                                Intrinsics.checkNotNull(newsTag);
                                this.query = newsTag;
                                String newsTagName = this.getIntent().getStringExtra("newsTagName");
                                Intrinsics.checkNotNull(newsTagName);
                                // newsTagName is also required and becomes the visible title.
                                NewsSearchBinding titleBinding = this.binding;
                                if (titleBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }

                                titleBinding.titleView.setText(newsTagName);
                                NewsSearchBinding clickBinding = this.binding;
                                if (clickBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }

                                clickBinding.backButton.setOnClickListener(v -> this.finish());
                                // Each emitted list replaces the adapter with a new
                                // NewsListAdapter and hides the progress view.
                                viewModel.results.observe(this, news -> {
                                    this.binding.recyclerView.setAdapter(new NewsListAdapter(news));
                                    this.binding.progressView.setVisibility(View.GONE);
                                });
                                NewsSearchBinding progressBinding = this.binding;
                                if (progressBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }

                                // Shown before the request and hidden only by the observer, so it
                                // stays up until a result is posted; on failure nothing here hides
                                // it.
                                progressBinding.progressView.setVisibility(View.VISIBLE);
                                NewsViewModel searchViewModel = (NewsViewModel) viewModelLazy.getValue();
                                String tag = this.query;
                                // query was just assigned from a checked extra, so this check
                                // holds on this path.
                                Intrinsics.checkNotNull(tag);
                                // The request goes straight to the view model's api with the fixed
                                // first argument 50 and the tag.
                                Single<ListResponseDto<NewsResponseDto>> request = searchViewModel.api.fetchNewsByTag(50, tag);
                                Scheduler io = Schedulers.io();
                                // Both the subscription and the callbacks run on the IO scheduler,
                                // so the success handler must not touch views.
                                Single scheduled = request.subscribeOn(io).observeOn(io);
                                // postValue is used because the callback runs off the main thread;
                                // LiveData delivers the value to the observer on the main thread.
                                // Failures go to the view model's logFailure.
                                ConsumerSingleObserver<ListResponseDto<NewsResponseDto>> consumer = new ConsumerSingleObserver<>(response -> searchViewModel.results.postValue(response.getResults()), searchViewModel::logFailure);
                                scheduled.subscribe(consumer);
                                // The consumer is registered in the view model's disposables,
                                // tying the request to the view model rather than to this
                                // activity.
                                searchViewModel.disposables.add(consumer);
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

        // Reports the full resource name of the first missing view, for example
        // eu.lorvetro.mportal:id/spin_kit.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Arms the idle check again once the screen is in the foreground.
        this.paused = false;
    }

    @Override
    public final void onUserInteraction() {
        // Only an unpaused screen runs the check; paused is set at once so touches that follow
        // pass straight through until it is cleared.
        if (!this.paused) {
            this.paused = true;
            KsPrefs prefs = this.sharedPreferences;
            if (prefs != null) {
                // Example: stored 20,000 ms and now 70,000 ms gives 50,000, over 45,000, so the
                // PIN branch runs; now 60,000 gives 40,000, so only the time is refreshed.
                long lastInteraction = PreferenceUtils.readTime(prefs, "interactionTime");
                // Ask for the PIN again after 45 seconds without interaction
                if (System.currentTimeMillis() - lastInteraction > 45000L) {
                    KsPrefs pinPrefs = this.sharedPreferences;
                    if (pinPrefs != null) {
                        // pin_shown defaults to false, so a missing key sends the user to the PIN
                        // screen.
                        if (pinPrefs.pull("pin_shown", false)) {
                            prefs = this.sharedPreferences;
                            if (prefs != null) {
                                // Refreshing the stored time restarts the idle window before the
                                // touch is forwarded.
                                PreferenceUtils.saveCurrentTime(prefs, "interactionTime");
                                this.paused = false;
                                super.onUserInteraction();
                                return;
                            }

                            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                        } else {
                            this.logger.info("Idle for over 45 seconds on the news search, asking for the PIN");
                            // paused stays true and super is skipped on this path; the flag clears
                            // only at the next onResume.
                            Intent pinIntent = new Intent(this, EnterPinActivity.class);
                            this.startActivity(pinIntent);
                        }

                        return;
                    }

                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                } else {
                    prefs = this.sharedPreferences;
                    if (prefs != null) {
                        // Within the window, each checked touch moves the stored time forward, so
                        // the 45 seconds count from the latest checked touch.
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
            // Paused touches are forwarded without reading or writing the stored time.
            super.onUserInteraction();
        }
    }
}
