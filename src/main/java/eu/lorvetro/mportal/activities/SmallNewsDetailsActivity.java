/*
 * Shows one item's title, text and date, taken either from a stored RSS feed entry or from
 * notification extras in the launching Intent. onCreate checks and binds the layout, makes the
 * description scrollable, then picks the source by the rssId extra: with it, the DAO's LiveData
 * for that id is observed and showRss fills the views on each delivery; without it, the
 * noti_title, noti_desc and noti_date extras are written once. Dependencies, including the
 * preferences and the DAO, are injected once through a lazily built component manager. onResume
 * and onUserInteraction share isPaused and a stored interaction time to ask for the PIN after an
 * idle spell.
 */
package eu.lorvetro.mportal.activities;

import android.app.Activity;

import android.content.Intent;

import android.os.Bundle;

import android.text.method.ScrollingMovementMethod;

import android.view.View;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import androidx.viewbinding.ViewBindings;

import com.cioccarellia.ksprefs.KsPrefs;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import javax.inject.Inject;

import eu.lorvetro.mportal.R;

import eu.lorvetro.mportal.persistance.user.RssFeed;
import eu.lorvetro.mportal.persistance.user.RssFeedDao;

import eu.lorvetro.mportal.util.DateUtil;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import layouts.SmallNewsDetailsBinding;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import preferences.PreferenceUtils;

import viewmodel.SmallNewsViewModel;

public final class SmallNewsDetailsActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Built on first use by componentManager(); volatile so other threads see the fully built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    @Inject
    public KsPrefs sharedPreferences;


    @Inject
    public RssFeedDao rssDao;
    public final Object lock = new Object();
    public boolean componentReady = false;
    /**
     * Starts true, so interactions before the first onResume skip the idle check.
     */
    public boolean isPaused;
    public final Logger logger;
    /**
     * Holds the root, back button and the three texts; the image and toolbar views are only
     * checked for presence.
     */
    public SmallNewsDetailsBinding binding;

    public SmallNewsDetailsActivity() {
        // The listener fires inside the platform onCreate that initComponent calls, so rssDao and
        // sharedPreferences are set before onCreate uses them.
        this.addOnContextAvailableListener(context -> inject());
        // The logger is named after the class name, cut before "Kt$" or "$"
        String name = SmallNewsDetailsActivity.class.getName();
        if (StringsKt.contains(name, "Kt$", false)) {
            name = StringsKt.substringBefore(name, "Kt$", name);
        } else if (StringsKt.contains(name, "$", false)) {
            name = StringsKt.substringBefore(name, "$", name);
        }
        Logger baseLogger = LoggerFactory.getLogger(name);
        this.logger = baseLogger;
        isPaused = true;

    }

    public final void inject() {
        // componentReady stops a second context-available callback from injecting again.
        if (!componentReady) {
            componentReady = true;
            ((SmallNewsDetailsActivity_GeneratedInjector) generatedComponent()).injectSmallNewsDetailsActivity(this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The check inside the lock stops two threads that both saw null from building two
        // managers.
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
     * Calls the platform onCreate; onCreate must call it before inflating views.
     */
    public final void initComponent(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Falls back to the platform factory when no activity factory is returned.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        initComponent(savedInstanceState);
        // Inflated with no parent; the root is cast and set with setContentView below.
        View view = getLayoutInflater().inflate(R.layout.activity_small_news_details, null, false);
        // Each required child view is looked up in turn; the id of the first missing one is reported
        int missingId = R.id.backButton;
        ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.backButton);
        if (backButton != null) {
            missingId = R.id.newsImage;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.newsImage) != null) {
                missingId = R.id.dateText;
                TextView dateText = (TextView) ViewBindings.findChildViewById(view, R.id.dateText);
                if (dateText != null) {
                    missingId = R.id.toolbarTitle;
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.toolbarTitle) != null) {
                        missingId = R.id.descriptionText;
                        TextView descriptionText = (TextView) ViewBindings.findChildViewById(view, R.id.descriptionText);
                        if (descriptionText != null) {
                            missingId = R.id.title_text;
                            TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.title_text);
                            if (titleText != null) {
                                missingId = R.id.toolbar;
                                if ((Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar) != null) {
                                    missingId = R.id.toolbar_layout;
                                    if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.toolbar_layout) != null) {
                                        // The layout root must be a RelativeLayout, or this cast
                                        // throws.
                                        RelativeLayout root = (RelativeLayout) view;
                                        binding = new SmallNewsDetailsBinding(root, backButton, dateText, descriptionText, titleText);
                                        setContentView(root);

                                        // The ViewModel is resolved straight from this activity's
                                        // store and factory instead of through a delegate;
                                        // the result is not used further here.
                                        ViewModelStore viewModelStore = getViewModelStore();
                                        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
                                        // The store must not be null; if it is, an exception is
                                        // thrown before the provider is built.
                                        Intrinsics.checkNotNullParameter(viewModelStore, "store");
                                        // ViewModelProvider returns the instance already in the
                                        // store when there is one, so a recreated activity gets
                                        // the same ViewModel.
                                        SmallNewsViewModel vm   = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory).get(SmallNewsViewModel.class);

                                        SmallNewsDetailsBinding currentBinding = binding;
                                        if(currentBinding!=null)
                                        {
                                            currentBinding.backButton.setOnClickListener(v -> finish());


                                            SmallNewsDetailsBinding scrollBinding = binding;
                                            if (scrollBinding != null) {
                                                // With a scrolling movement method the description
                                                // scrolls inside its own TextView when the text is
                                                // longer than the view.
                                                ScrollingMovementMethod method = new ScrollingMovementMethod();
                                                ((TextView) scrollBinding.descriptionText).setMovementMethod(method);

                                                // The rssId extra alone picks the source: any
                                                // non-null value, even an empty one, goes to the
                                                // DAO.
                                                String rssId = getIntent().getStringExtra("rssId");
                                                if (rssId != null) {

                                                    RssFeedDao dao = rssDao;
                                                    if (dao == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("rssDao");
                                                        throw null;
                                                    }
                                                    // The LiveData delivers again whenever the stored
                                                    // row changes, so the views follow later updates.
                                                    LiveData<RssFeed> rssLiveData = dao.getById(rssId);
                                                    // showRss is called on the main thread for each
                                                    // delivery while the screen is started.
                                                    rssLiveData.observe(this, this::showRss);
                                                }


                                                // Without an RSS id the texts come from the notification extras
                                                if (rssId == null) {

                                                    SmallNewsDetailsBinding descriptionBinding = binding;
                                                    if (descriptionBinding != null) {
                                                        ((TextView) descriptionBinding.descriptionText).setText(getIntent().getStringExtra("noti_desc"));
                                                        SmallNewsDetailsBinding titleBinding = binding;
                                                        if (titleBinding != null) {
                                                            ((TextView) titleBinding.titleText).setText(getIntent().getStringExtra("noti_title"));
                                                            SmallNewsDetailsBinding dateBinding = binding;
                                                            if (dateBinding != null) {
                                                                ((TextView) dateBinding.dateText).setText(getIntent().getStringExtra("noti_date"));
                                                                // The extras are written once; nothing here updates
                                                                // them later.
                                                                return;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                return;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full resource name of the first missing view, such as
        // package:id/dateText.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }


    /**
     * Fills the views from the stored RSS item once the DAO delivers it.
     */
    public final void showRss(RssFeed rss) {
        // The DAO hands null when no stored item has that id; the views then stay empty.
        if (rss == null) {
            return;
        }
        // Each delivery overwrites all three texts, including any text written earlier.
        binding.titleText.setText(rss.getTitle());
        binding.descriptionText.setText(rss.getBody());
        // The stored date is shown after DateUtil formats it.
        binding.dateText.setText(DateUtil.Companion.formatDateTime(rss.getDate()));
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
        if (!this.isPaused) {
            // Set before the check; it stays true when the PIN screen is opened, until the next
            // onResume.
            this.isPaused = true;
            KsPrefs preferences = this.sharedPreferences;
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }

            // The time saved by the last accepted interaction on any screen that writes this key.
            long interactionTime = PreferenceUtils.readTime(preferences, "interactionTime");
            long currentTime = System.currentTimeMillis();
            // Ask for the PIN again after more than 45 seconds since the last interaction
            if (currentTime - interactionTime > 45000L) {
                preferences = this.sharedPreferences;
                if (preferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }

                // With pin_shown true no second PIN screen starts and the time is saved as usual.
                // Example: saved 100000 ms, now 146000 ms is 46000 ms idle, over the limit.
                if (!preferences.pull("pin_shown", false)) {
                    this.logger.info("Idle for over 45 s: asking for the PIN");
                    this.startActivity(new Intent(this, EnterPinActivity.class));
                    // Returning here skips the super call at the end of the method.
                    return;
                }
            }

            preferences = this.sharedPreferences;
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }

            // The stored time moves only when the PIN screen is not started, so the idle span
            // counts from the last accepted interaction.
            PreferenceUtils.saveCurrentTime(preferences, "interactionTime");
            this.isPaused = false;
        }
        // super runs after the check here, not before it.
        super.onUserInteraction();
    }
}
