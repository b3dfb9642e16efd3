/*
 * Shows one RSS item whose title, body, id and date come from the launching intent, and fetches
 * the item again by id in the background. Fields are injected once through Hilt from the
 * context-available callback set up in the constructor. onCreate inflates the layout, checks ten
 * required child views, fills the text views from the extras, and wires the share and back
 * buttons. It then asks RssViewModel's api for the item and passes the result to the view model's
 * store method. onUserInteraction always forwards the touch first, then applies the 45-second idle
 * PIN check gated by a paused flag that onResume clears.
 */
package eu.lorvetro.mportal.activities;

import k4.RssViewModel;

import android.content.Intent;

import android.os.Bundle;

import android.view.View;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBindings;

import bindings.RssBinding;

import com.cioccarellia.ksprefs.KsPrefs;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import eu.lorvetro.mportal.R;

import eu.lorvetro.mportal.dto.ResponseDto;
import eu.lorvetro.mportal.dto.RssResponseDto;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KClass;

import kotlin.text.StringsKt;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import preferences.PreferenceUtils;

public final class RssActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    public static final int STABLE = 0;
    /**
     * Lock used only while lazily creating componentManager.
     */
    public final Object componentLock;
    public RssBinding binding;
    /**
     * Volatile, so the unsynchronized first read in componentManager() is valid.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Marks injection as done; it is set before the injector call, so injection happens at most
     * once.
     */
    public boolean initialized;
    /**
     * Needed by onUserInteraction; if it is null there, a Kotlin uninitialized-property exception
     * ends the call.
     */
    public KsPrefs sharedPreferences;
    public final Logger logger;
    /**
     * Starts true, is cleared by onResume, and is set again while a touch is checked; it stays set
     * after the PIN screen is opened.
     */
    public boolean paused;

    public RssActivity() {
        this.componentLock = new Object();
        this.initialized = false;
        // This callback runs before onCreate, which ensures that injected fields exist once the
        // activity is created.
        this.addOnContextAvailableListener(context -> this.inject());
        String name = RssActivity.class.getName();
        // Strip the Kotlin file-class or nested-class suffix from the name
        if (StringsKt.contains(name, "Kt$", false)) {
            // Example: x.y.FileKt$Part becomes x.y.File, and x.y.Outer$Inner becomes x.y.Outer in
            // the next branch; this top-level name matches neither, so it is kept whole.
            name = StringsKt.substringBefore(name, "Kt$", name);
        } else if (StringsKt.contains(name, "$", false)) {
            name = StringsKt.substringBefore(name, "$", name);
        }
        this.logger = LoggerFactory.getLogger(name);
        // Touches before the first onResume are forwarded without any idle check.
        this.paused = true;
    }

    /**
     * Hilt's generated component implements RssActivity_GeneratedInjector, which makes the cast
     * valid; the call fills the injected fields.
     */
    public final void inject() {
        if (!this.initialized) {
            this.initialized = true;
            ((RssActivity_GeneratedInjector) this.generatedComponent()).injectRssActivity(this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the outer test avoids the lock once the manager exists, and the
        // inner test keeps creation to a single instance.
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
     * The base onCreate, which onCreate calls first so the base setup comes before any inflation.
     */
    public final void initComponent(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is preferred so RssViewModel can receive its dependencies; otherwise the
        // platform default is used.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        this.initComponent(savedInstanceState);
        // Inflated without a parent; the root must be a ConstraintLayout, as it is cast below.
        View view = this.getLayoutInflater().inflate(R.layout.activity_rss, null, false);
        // Records the first absent view id in the order checked below: body, back, arrow, time,
        // time wrapper, image, share, title, toolbar, top bar.
        int missingId;
        TextView bodyText = (TextView) ViewBindings.findChildViewById(view, R.id.body_text);
        if (bodyText != null) {
            ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.backButton);
            if (backButton != null) {
                // The arrow, time wrapper, top image, toolbar and top bar are required but not
                // kept in the binding.
                ImageView arrowIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ic_arrow);
                if (arrowIcon != null) {
                    TextView timeText = (TextView) ViewBindings.findChildViewById(view, R.id.time_text);
                    if (timeText != null) {
                        ConstraintLayout timeWrapper = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.time_wrapper);
                        if (timeWrapper != null) {
                            ImageView topImage = (ImageView) ViewBindings.findChildViewById(view, R.id.top_image);
                            if (topImage != null) {
                                ImageView shareButton = (ImageView) ViewBindings.findChildViewById(view, R.id.share_button);
                                if (shareButton != null) {
                                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.title_text);
                                    if (titleText != null) {
                                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                        if (toolbar != null) {
                                            RelativeLayout topBar = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.topBar);
                                            if (topBar != null) {
                                                ConstraintLayout layout = (ConstraintLayout) view;
                                                // The binding keeps the root and five views; the
                                                // time text is reached later as dateView, and the
                                                // share button as shareView.
                                                this.binding = new RssBinding(layout, bodyText, backButton, timeText, shareButton, titleText);
                                                this.setContentView(layout);
                                                KClass viewModelClass = Reflection.getOrCreateKotlinClass(RssViewModel.class);
                                                // The store producer is passed before
                                                // the factory.
                                                ViewModelLazy<RssViewModel> viewModelLazy = new ViewModelLazy<>(viewModelClass, this::getViewModelStore, this::getDefaultViewModelProviderFactory);
                                                // Creates or fetches the view model from the store;
                                                // the getValue before the request returns this same
                                                // instance.
                                                RssViewModel viewModel = (RssViewModel) viewModelLazy.getValue();
                                                String title = this.getIntent().getStringExtra("title");
                                                // Only the title is required here; body, id and date
                                                // may still be null at this point.
                                                Intrinsics.checkNotNull(title);
                                                String body = this.getIntent().getStringExtra("body");
                                                // id is checked only later, after the views are
                                                // filled and the listeners set, so a missing id
                                                // throws after the content view is already shown.
                                                String id = this.getIntent().getStringExtra("id");
                                                String date = this.getIntent().getStringExtra("date");
                                                RssBinding rssBinding = this.binding;
                                                if (rssBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }

                                                ((TextView) rssBinding.titleView).setText(title);
                                                rssBinding = this.binding;
                                                if (rssBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }

                                                ((TextView) rssBinding.bodyView).setText(body);
                                                // The date extra is shown as given, with no parsing
                                                // or formatting.
                                                rssBinding = this.binding;
                                                if (rssBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }

                                                ((TextView) rssBinding.dateView).setText(date);
                                                rssBinding = this.binding;
                                                if (rssBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }

                                                // Opens the sharing screen with this item; by class
                                                // name, as that screen is built on its own.
                                                rssBinding.shareView.setOnClickListener(v -> this.startActivity(new Intent()
                                                        .setClassName(this, "eu.lorvetro.mportal.activities.ShareActivity")
                                                        .putExtra("rssId", id).putExtra("isNews", false)));
                                                rssBinding = this.binding;
                                                if (rssBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }

                                                // Back simply finishes this activity.
                                                rssBinding.backButton.setOnClickListener(v -> this.finish());
                                                RssViewModel detailViewModel = (RssViewModel) viewModelLazy.getValue();
                                                // An absent id throws here, before any request is
                                                // made.
                                                Intrinsics.checkNotNull(id);
                                                // The item is requested again by its id; the Maybe
                                                // may complete with no value, in which case neither
                                                // handler runs.
                                                Maybe<ResponseDto<RssResponseDto>> request = detailViewModel.api.fetchRss(id);
                                                Scheduler io = Schedulers.io();
                                                // Subscription and callbacks both run on the IO
                                                // scheduler, not the main thread.
                                                // The success handler receives the id along with the
                                                // view model.
                                                // The fresh item replaces the stored one.
                                                // The subscription is not added to any disposables
                                                // holder, so it is not cancelled when the activity
                                                // is destroyed.
                                                request.subscribeOn(io).observeOn(io).subscribe(response -> detailViewModel.store(id, response.getResults()), detailViewModel::logFailure);
                                                return;
                                            }

                                            missingId = R.id.topBar;
                                        } else {
                                            missingId = R.id.toolbar;
                                        }
                                    } else {
                                        missingId = R.id.title_text;
                                    }
                                } else {
                                    missingId = R.id.share_button;
                                }
                            } else {
                                missingId = R.id.top_image;
                            }
                        } else {
                            missingId = R.id.time_wrapper;
                        }
                    } else {
                        missingId = R.id.time_text;
                    }
                } else {
                    missingId = R.id.ic_arrow;
                }
            } else {
                missingId = R.id.backButton;
            }
        } else {
            missingId = R.id.body_text;
        }

        // Reports the full resource name of the first missing view, for example
        // eu.lorvetro.mportal:id/share_button.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        // Only the base cleanup runs here; nothing started in onCreate is stopped.
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-arms the idle check each time the screen comes back, including after the PIN screen
        // closes.
        this.paused = false;
    }

    @Override
    public final void onUserInteraction() {
        // The touch is forwarded before any check, so super runs on every path, the PIN path
        // included.
        super.onUserInteraction();
        if (!this.paused) {
            // Setting paused first means any touches that follow skip the check until it is
            // cleared.
            this.paused = true;
            KsPrefs prefs = this.sharedPreferences;
            if (prefs != null) {
                // Example: stored 5,000 ms and now 55,000 ms gives 50,000, over 45,000, so the PIN
                // branch runs; now 45,000 gives 40,000, so only the time is refreshed.
                long lastInteraction = PreferenceUtils.readTime(prefs, "interactionTime");
                // Ask for the PIN again after 45 seconds without interaction
                if (System.currentTimeMillis() - lastInteraction > 45000L) {
                    KsPrefs pinPrefs = this.sharedPreferences;
                    if (pinPrefs != null) {
                        // A missing pin_shown key reads as false and leads to the PIN screen.
                        if (pinPrefs.pull("pin_shown", false)) {
                            prefs = this.sharedPreferences;
                            if (prefs != null) {
                                // The window restarts from now, and the check is re-armed for the
                                // next touch.
                                PreferenceUtils.saveCurrentTime(prefs, "interactionTime");
                                this.paused = false;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                            }
                        } else {
                            // Logged before the PIN activity starts.
                            this.logger.info("Idle for over 45 seconds on an RSS item, asking for the PIN");
                            Intent pinIntent = new Intent(this, EnterPinActivity.class);
                            this.startActivity(pinIntent);
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    }

                } else {
                    prefs = this.sharedPreferences;
                    if (prefs != null) {
                        // A touch inside the window moves the stored time forward, so idleness is
                        // measured from the latest checked touch.
                        PreferenceUtils.saveCurrentTime(prefs, "interactionTime");
                        this.paused = false;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    }
                }
            } else {
                // Reached when injection has not set sharedPreferences; the exception replaces the
                // idle check.
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            }
        }
    }
}
