package eu.lorvetro.mportal.activities;

import O3.BaseActivity;

import W3.ComponentHolder;

import Z3.ActivityContextListener;
import Z3.CongratulationScreen;
import H2.ViewAction;

import U3.ActivityComponentManager;

import V5.NameFactory;

import w3.ValueHolder;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import l5.StringsKt;

import K2.ViewUtils;

/**
 * Shows a confirmation screen with a single continue button, and keeps no view model.
 */
public final class CongratulationActivity extends BaseActivity implements ComponentHolder {

    public ValueHolder binding;

    public volatile ActivityComponentManager componentManager;
    public ValueHolder activityComponent;
    public final Object lock = new Object();
    public boolean injected = false;

    /**
     * The name is computed but the screen key result is discarded; this screen does not log PIN
     * requests.
     */
    public CongratulationActivity() {
        super();
        addOnContextAvailableListener(new ActivityContextListener(this, 8));
        String screenKey = CongratulationScreen.class.getName();
        if (StringsKt.contains(screenKey, "Kt$")) {
            screenKey = StringsKt.substringBefore(screenKey, "Kt$");
        } else if (StringsKt.contains(screenKey, "$")) {
            screenKey = StringsKt.substringBefore(screenKey, "$");
        }
        NameFactory.create(screenKey);
    }

    /**
     * Calls super.onCreate; onCreate must call this before inflating views.
     */
    public final void initComponent(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!(getApplication() instanceof ComponentHolder)) {
            return;
        }
        activityComponent = getComponentManager().getSavedStateHandleHolder();
        if (activityComponent.needsInjection()) {
            activityComponent.value = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewUtils.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }


    /**
     * Lazily creates one manager under the lock; the volatile field makes the fast-path read safe.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Checks the required views in order, and missingId records which one failed.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        initComponent(savedInstanceState);
        View view = getLayoutInflater().inflate(2131492901, null, false);
        int missingId = 2131296413;
        AppCompatButton continueButton = (AppCompatButton) ViewUtils.findChildViewById(view, 2131296413);
        if (continueButton != null) {
            missingId = 2131296451;
            if ((ImageView) ViewUtils.findChildViewById(view, 2131296451) != null) {
                missingId = 2131296623;
                if ((TextView) ViewUtils.findChildViewById(view, 2131296623) != null) {
                    missingId = 2131296644;
                    if ((ImageView) ViewUtils.findChildViewById(view, 2131296644) != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        // The binding holds the root view and the continue button, which is stored
                        // as value.
                        binding = new ValueHolder(root, continueButton);

                        setContentView(root);

                        ((AppCompatButton) binding.value).setOnClickListener(new 
                            ViewAction(7, this));
                        return;
                    }
                }
            }
        }
        // Reached only when one of the required views is missing; the exception names that view's
        // resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Releases the creation extras that were set during injection.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (activityComponent != null) {
            activityComponent.value = null;
        }
    }
}
