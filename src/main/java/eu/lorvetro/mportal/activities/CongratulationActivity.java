/*
 * Shows a congratulation screen whose only action, the continue button, closes it. onCreate
 * inflates the layout and checks that the four expected views exist. It keeps the root and the
 * button in a CongratulationBinding, and a missing view ends in a NullPointerException that names
 * it. The Hilt wiring mirrors the chat screens, but here it is exposed through the
 * GeneratedComponentManagerHolder method componentManager.
 */
package eu.lorvetro.mportal.activities;

import w3.CongratulationBinding;

import android.os.Bundle;

import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBindings;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import eu.lorvetro.mportal.R;

import kotlin.text.StringsKt;

import org.slf4j.LoggerFactory;

public final class CongratulationActivity extends BaseActivity implements GeneratedComponentManagerHolder {

    public CongratulationBinding binding;

    /**
     * Built lazily under lock by componentManager; volatile so the double-checked read sees a
     * complete object.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Makes inject run the injector at most once.
     */
    public boolean injected = false;

    /**
     * The logger name is computed but the logger is discarded; this screen does not log PIN
     * requests.
     */
    public CongratulationActivity() {
        super();
        // Injection waits for the context-available callback, which the activity base class fires
        // during onCreate.
        addOnContextAvailableListener(context -> inject());
        String name = CongratulationActivity.class.getName();
        if (StringsKt.contains(name, "Kt$", false)) {
            name = StringsKt.substringBefore(name, "Kt$", name);
        } else if (StringsKt.contains(name, "$", false)) {
            name = StringsKt.substringBefore(name, "$", name);
        }
        LoggerFactory.getLogger(name);
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            ((CongratulationActivity_GeneratedInjector) generatedComponent()).injectCongratulationActivity(this);
        }
    }

    public final void initComponent(Bundle savedInstanceState) {
        // Runs the base onCreate; onCreate calls it before inflating the layout.
        super.onCreate(savedInstanceState);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses the Hilt activity factory when one is returned, and the base factory otherwise.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }


    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the outer test avoids the lock after creation, and the inner one
        // stops two threads from each creating a manager.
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
        return componentManager().generatedComponent();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        initComponent(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_congratulation, null, false);
        // missingId tracks the id being checked next, so if the image is absent, the exception
        // names R.id.congratulationImage.
        int missingId = R.id.continueButton;
        AppCompatButton continueButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.continueButton);
        if (continueButton != null) {
            missingId = R.id.congratulationImage;
            // The image, text and logo are only checked for presence and are not kept in the
            // binding.
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.congratulationImage) != null) {
                missingId = R.id.congratulationText;
                if ((TextView) ViewBindings.findChildViewById(view, R.id.congratulationText) != null) {
                    missingId = R.id.congratulationLogo;
                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.congratulationLogo) != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        // The binding holds the root view and the continue button.
                        binding = new CongratulationBinding(root, continueButton);

                        setContentView(root);

                        // finish closes this screen and returns to the one below it in the task.
                        binding.continueButton.setOnClickListener(v -> finish());
                        return;
                    }
                }
            }
        }
        // getResourceName gives the package:type/name form of the first missing id for the
        // exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
