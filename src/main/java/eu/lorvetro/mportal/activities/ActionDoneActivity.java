/*
 * Shows a confirmation screen whose two texts come from the launching intent's "text" and
 * "text_action" extras. onCreate inflates the layout and checks that the image, the continue
 * button and both text views exist. It then sets the content and makes the continue button finish
 * the activity. Hilt injection runs once from the context-available listener, through the lazily
 * built component manager.
 */
package eu.lorvetro.mportal.activities;

import android.os.Bundle;

import android.view.View;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBindings;

import bindings.ActionDoneBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import eu.lorvetro.mportal.R;

public final class ActionDoneActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    public static final int STABLE;
    public volatile ActivityComponentManager componentManager;
    /**
     * Assigned only after every required view is found, so it stays null if onCreate throws.
     */
    public ActionDoneBinding binding;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    static {
        STABLE = 0;
    }

    public ActionDoneActivity() {
        // Registered in the constructor so injection happens when a context becomes available,
        // ahead of onCreate; the injected flag keeps a repeated callback from injecting twice.
        addOnContextAvailableListener(context -> inject());
    }

    public final void inject() {
        if (!injected) {
            // The flag is set before the injector call, so a reentrant call during injection
            // returns without injecting again.
            injected = true;
            ((ActionDoneActivity_GeneratedInjector) generatedComponent()).injectActionDoneActivity(this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Goes through componentManager(), which builds the manager on first use.
        return componentManager().generatedComponent();
    }

    // Lazily creates the component manager, guarded by double-checked locking.
    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            Object lock;
            lock = componentManagerLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void initStateHolder(Bundle bundle) {
        // This must run first so that super.onCreate is called before the views are set up.
        super.onCreate(bundle);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        // Hilt's activity factory is preferred; the base factory is used only when Hilt returns
        // null.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        initStateHolder(bundle);
        // Inflated without a parent; the root is passed to setContentView only after all required
        // views are confirmed.
        View view = getLayoutInflater().inflate(R.layout.activity_action_done, null, false);
        // Each required child view is looked up in turn; the id of the first missing one is reported.
        int missingId = R.id.actionDoneImage;
        if (ViewBindings.findChildViewById(view, R.id.actionDoneImage) != null) {
            missingId = R.id.buttonContinue;
            LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.buttonContinue);
            if (layout != null) {
                missingId = R.id.textTop;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.textTop);
                if (textView != null) {
                    missingId = R.id.textAction;
                    TextView actionTextView = (TextView) ViewBindings.findChildViewById(view, R.id.textAction);
                    if (actionTextView != null) {
                        ConstraintLayout root;
                        // The image is only checked for presence and is not passed into the
                        // binding.
                        binding = new ActionDoneBinding(root = (ConstraintLayout) view, layout, textView, actionTextView);
                        setContentView(root);
                        // getStringExtra returns null when the extra is absent.
                        String text = getIntent().getStringExtra("text");
                        ((TextView) binding.textTop).setText(text);
                        String textAction = getIntent().getStringExtra("text_action");
                        ((TextView) binding.textAction).setText(textAction);
                        // finish closes this screen and returns to the activity beneath it.
                        binding.buttonContinue.setOnClickListener(v -> finish());
                        return;
                    }
                }
            }
        }
        // Reached only after a lookup returned null; missingId then names that view, e.g. textTop
        // when the image and button were found but the top text was not.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
