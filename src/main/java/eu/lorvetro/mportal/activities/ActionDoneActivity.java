package eu.lorvetro.mportal.activities;

import base.BaseActivity;

import W3.b_2;

import helpers.ActivityContextListener;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Y_2;

import bindings.ActionDoneBinding;

import listeners.ClickHandler;

import w3.c_2;

/**
 * Screen showing a completion message and a continue button. Both texts come from the intent
 * extras "text" and "text_action".
 */
public final class ActionDoneActivity extends BaseActivity implements b_2 {
    public static final int STABLE;
    public c_2 stateHolder;
    public volatile U3.b_2 componentManager;
    public ActionDoneBinding binding;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    static {
        STABLE = 0;
    }

    public ActionDoneActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this, 0));
    }

    @Override
    public final Object c() {
        return getComponentManager().c();
    }

    // Lazily creates the component manager, guarded by double-checked locking.
    public final U3.b_2 getComponentManager() {
        // The first unlocked check skips the lock once the manager exists. The field is volatile
        // so that a manager created on one thread is seen complete on others.
        if (componentManager == null) {
            Object lock;
            lock = componentManagerLock;
            synchronized (lock) {
                // This is checked again under the lock so that two threads racing past the first
                // check still create only one manager.
                if (componentManager == null) {
                    componentManager = new U3.b_2((Activity) this);
                }
            }
        }
        return componentManager;
    }

    public final void initStateHolder(Bundle bundle) {
        // This must run first so that super.onCreate is called before the component manager is
        // used. Creation extras are copied only when the application implements b_2 and the
        // holder's l() returns true.
        super.onCreate(bundle);
        if (getApplication() instanceof b_2 && (stateHolder = getComponentManager().d()).l()) {
            stateHolder.i_2 = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final Y_2 getDefaultViewModelProviderFactory() {
        return K2.b_2.m(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // This has to come before inflation and setContentView because it performs super.onCreate.
        initStateHolder(bundle);
        View view = getLayoutInflater().inflate(2131492892, null, false);
        // Each required child view is looked up in turn; the id of the first missing one is reported.
        int missingId = 2131296598;
        if (K2.b_2.l(view, 2131296598) != null) {
            missingId = 2131296629;
            LinearLayout layout = (LinearLayout) K2.b_2.l(view, 2131296629);
            if (layout != null) {
                missingId = 2131296979;
                TextView textView = (TextView) K2.b_2.l(view, 2131296979);
                if (textView != null) {
                    missingId = 2131296999;
                    TextView actionTextView = (TextView) K2.b_2.l(view, 2131296999);
                    if (actionTextView != null) {
                        ConstraintLayout root;
                        binding = new ActionDoneBinding(root = (ConstraintLayout) view, layout, textView, actionTextView);
                        setContentView(root);
                        // getStringExtra returns null when the extra is absent, and the TextView
                        // then shows empty text.
                        String text = getIntent().getStringExtra("text");
                        ((TextView) binding.textTop).setText(text);
                        String textAction = getIntent().getStringExtra("text_action");
                        ((TextView) binding.textAction).setText(textAction);
                        ClickHandler clickHandler = new ClickHandler(3, this);
                        ((LinearLayout) binding.buttonContinue).setOnClickListener(clickHandler);
                        return;
                    }
                }
            }
        }
        // Reaching this point means one lookup returned null. The exception names the resource
        // entry of that first missing id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        c_2 holder = stateHolder;
        if (holder != null) {
            // The holder drops the creation extras when the activity is destroyed, so it no longer
            // refers to this instance's data.
            holder.i_2 = null;
        }
    }
}
