package eu.lorvetro.mportal.activities;

import M.ViewModelLazy;

import O3.BaseActivity;

import W3.ComponentHolder;

import Z3.ActivityContextListener;
import Z3.FavoritesViewModelProducer;
import Z3.NewsFavoritesScreen;
import Z3.ObserverAdapter;
import Z3.PinRequestAction;

import a4.DisposableHolder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;

import e5.Intrinsics;
import e5.Reflection;

import eu.lorvetro.mportal.R;

import k4.NewsViewModel;

import l5.Strings;

import w3.ActivityComponent;

import U3.ActivityComponentManager;

import c4.NewsCategoriesBinding;

import L0.SharedPreferencesWrapper;

import x5.ScreenKey;

import V5.ClassId;
import V5.ClassIdFactory;

import H2.ClickHandler;

import A5.ActivityCallback;

import A.Prefs;

import K2.ViewBindings;

/**
 * Screen listing news categories. Each user interaction is gated by a 45 second inactivity check
 * that can send the user to the PIN screen.
 */
public final class NewsFavoritesActivity extends BaseActivity implements ComponentHolder {
    public static final int STABLE = 0;
    public final Object componentLock;
    public NewsCategoriesBinding binding;
    /**
     * Volatile so the double-checked lazy creation in componentManager() publishes a fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public boolean initialized;
    public ActivityComponent activityComponent;
    public final ScreenKey screenKey;
    /**
     * Starts true so interactions before the first onResume skip the inactivity check; onResume
     * clears it.
     */
    public boolean paused;
    public DisposableHolder disposableHolder;
    public SharedPreferencesWrapper sharedPreferences;

    public NewsFavoritesActivity() {
        this.componentLock = new Object();
        this.initialized = false;
        // Registered in the constructor so the listener fires once the context exists, before
        // onCreate runs.
        this.addOnContextAvailableListener(new ActivityContextListener(this, 20));
        String name = NewsFavoritesScreen.class.getName();
        // Strip the Kotlin file-class or nested-class suffix from the name
        if (Strings.contains(name, "Kt$")) {
            name = Strings.substringBefore(name, "Kt$");
        } else if (Strings.contains(name, "$")) {
            name = Strings.substringBefore(name, "$");
        }
        ClassId classId = ClassIdFactory.create(name);
        // Key built from the screen's outer class name, so nested or file-level classes of the
        // same screen share one key.
        this.screenKey = new ScreenKey(classId);
        this.paused = true;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the unsynchronized read is the fast path, and the second check under
     * componentLock makes sure only one manager is ever created.
     */
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }

        return this.componentManager;
    }

    /**
     * Must run before any view or view model work. super.onCreate is called here, so onCreate must
     * not call it again.
     */
    public final void initComponent(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component is fetched only when the application itself holds components. Creation
        // extras are attached only if the component asks for them.
        if (this.getApplication() instanceof ComponentHolder && (this.activityComponent = this.componentManager().activityComponent()).needsCreationExtras()) {
            this.activityComponent.creationExtras = this.getDefaultViewModelCreationExtras();
        }

    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Every view model lookup in this activity, including the lazy one in onCreate, goes
        // through this wrapped factory.
        return ViewBindings.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        this.initComponent(savedInstanceState);
        // Inflated with no parent so the root RelativeLayout can be passed straight to
        // setContentView.
        View view = this.getLayoutInflater().inflate(R.layout.activity_news_tags, null, false);
        int missingId;
        // Each required child is checked in turn. The first missing one sets missingId, and the
        // NullPointerException at the end names it.
        ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.backButton);
        if (backButton != null) {
            RecyclerView categoriesContainer = (RecyclerView) ViewBindings.findChildViewById(view, R.id.categoriesContainer);
            if (categoriesContainer != null) {
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.newsSearchText);
                if (titleText != null) {
                    SpinKitView spinKit = (SpinKitView) ViewBindings.findChildViewById(view, R.id.spin_kit);
                    if (spinKit != null) {
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                        if (toolbar != null) {
                            RelativeLayout topBar = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.topBar);
                            if (topBar != null) {
                                RelativeLayout layout = (RelativeLayout) view;
                                this.binding = new NewsCategoriesBinding(layout, backButton, categoriesContainer, spinKit);
                                this.setContentView(layout);
                                FavoritesViewModelProducer factoryProducer = new FavoritesViewModelProducer(this, 0);
                                FavoritesViewModelProducer storeProducer = new FavoritesViewModelProducer(this, 1);
                                FavoritesViewModelProducer extrasProducer = new FavoritesViewModelProducer(this, 2);
                                // Producer indexes 0, 1 and 2 select the factory, the store and
                                // the creation extras. Note that the store producer is passed
                                // before the factory producer.
                                ViewModelLazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(NewsViewModel.class), storeProducer, factoryProducer, extrasProducer);
                                NewsViewModel viewModel = (NewsViewModel) viewModelLazy.getValue();
                                NewsCategoriesBinding clickBinding = this.binding;
                                if (clickBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                clickBinding.backButton.setOnClickListener(new ClickHandler(12, this));
                                ((NewsViewModel) viewModelLazy.getValue()).results.observe(this, new ObserverAdapter(new ActivityCallback(7, this), 3));
                                NewsCategoriesBinding progressBinding = this.binding;
                                if (progressBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }

                                // The spinner is shown until the results observer handles the
                                // loaded data.
                                progressBinding.progressView.setVisibility(View.VISIBLE);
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

        // Reached only when some required view is absent from the layout. The message carries that
        // view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ActivityComponent component = this.activityComponent;
        if (component != null) {
            // Drops the extras attached in initComponent so the component does not keep this
            // destroyed activity's state.
            component.creationExtras = null;
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        this.paused = false;
    }

    /**
     * Runs before each touch or key event is dispatched. While paused is set, the check is skipped
     * and the event passes through.
     */
    @Override
    public final void onUserInteraction() {
        if (!this.paused) {
            // Set before the check so a PIN redirect leaves paused true, and later events pass
            // through until onResume clears it.
            this.paused = true;
            SharedPreferencesWrapper prefs = this.sharedPreferences;
            if (prefs != null) {
                long lastInteraction = ((Number) Prefs.get(prefs, "interactionTime")).longValue();
                // Ask for the PIN again after 45 seconds without interaction
                if (System.currentTimeMillis() - lastInteraction > 45000L) {
                    SharedPreferencesWrapper pinPrefs = this.sharedPreferences;
                    if (pinPrefs != null) {
                        // If the PIN screen is already showing, the timestamp is refreshed instead
                        // of opening a second one.
                        if ((Boolean) pinPrefs.get(false, "pin_shown")) {
                            prefs = this.sharedPreferences;
                            if (prefs != null) {
                                // Stores the current time so the next check counts from this
                                // interaction.
                                Prefs.set(prefs, "interactionTime");
                                this.paused = false;
                                super.onUserInteraction();
                                return;
                            }

                            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                        } else {
                            // The event is not forwarded to super here. The interaction that
                            // triggered the lock is swallowed.
                            this.screenKey.request(PinRequestAction.FAVORITES);
                            Intent pinIntent = new Intent(this, EnterPinActivity.class);
                            this.startActivity(pinIntent);
                        }

                        return;
                    }

                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                } else {
                    prefs = this.sharedPreferences;
                    if (prefs != null) {
                        Prefs.set(prefs, "interactionTime");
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
            super.onUserInteraction();
        }
    }
}
