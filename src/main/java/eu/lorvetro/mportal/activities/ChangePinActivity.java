/*
 * Lets the user change a five-character PIN on a screen of fifteen fields, five each in a current,
 * a new and a confirmation row. onCreate builds the view binding by looking up every required view
 * by ID. It then wires each field with a key listener that steps back on Delete and a text watcher
 * that steps forward on input, so focus runs as one chain from the first current field to the last
 * confirmation field. Edits in the new and confirmation rows refresh a mismatch hint. The submit
 * button and the final confirmation digit both call submit, which sends the current and new PIN to
 * PinViewModel only when the two lower rows match at five characters. The outcome comes back
 * through the view model's stateLiveData, which hides the spinner and either closes the screen or
 * shows a failure toast.
 */
package eu.lorvetro.mportal.activities;

import android.os.Bundle;

import android.text.Editable;
import android.text.TextWatcher;

import android.view.KeyEvent;
import android.view.View;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelLazy;

import androidx.viewbinding.ViewBindings;

import com.cioccarellia.ksprefs.KsPrefs;

import com.github.ybq.android.spinkit.SpinKitView;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import eu.lorvetro.mportal.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KClass;

import kotlin.text.StringsKt;

import k4.PinViewModel;

import c4.ChangePinBinding;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements GeneratedComponentManagerHolder so Hilt can reach this activity's component through
 * generatedComponent(). All view work depends on binding, and only onCreate assigns it.
 */
public final class ChangePinActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Created lazily by componentManager(). The field is volatile so that a thread which sees it
     * non-null outside the lock also sees the fully constructed manager, which the double-checked
     * locking there relies on.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Assigned once in onCreate, after every view lookup has succeeded. Each helper below re-reads
     * it and throws UninitializedPropertyAccessException while it is still null, so none of the
     * PIN helpers may run before onCreate.
     */
    public ChangePinBinding binding;
    public KsPrefs sharedPreferences;
    /**
     * The monitor that componentManager() locks while it creates the manager. It is a dedicated
     * final object, so no other code in this class competes for it.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Set before the generated injector runs, so any later call of inject() returns at once and
     * injection happens at most once per instance.
     */
    public boolean injected = false;
    /**
     * Assigned in the constructor from the derived class name. submit writes one info line through
     * it for each change request.
     */
    public final Logger logger;

    /**
     * Injection is registered as a context-available callback. The AndroidX base activity
     * dispatches that callback inside super.onCreate, so inject() finishes within
     * onCreateInternal, before the layout is inflated or any injected field is read.
     */
    public ChangePinActivity() {
        addOnContextAvailableListener(context -> inject());
        // Derive the logger name from the class, without Kotlin file or inner class suffixes
        String name = ChangePinActivity.class.getName();
        // For a name such as a.b.UtilKt$helper, the part from Kt$ onward is cut, leaving a.b.Util.
        // This class's name, eu.lorvetro.mportal.activities.ChangePinActivity, contains neither
        // marker, so it passes through both branches unchanged.
        if (StringsKt.contains(name, "Kt$", false)) {
            // The third argument is the fallback result when the marker is absent. Passing the
            // name itself means substringBefore can never produce an empty logger name.
            name = StringsKt.substringBefore(name, "Kt$", name);
        } else if (StringsKt.contains(name, "$", false)) {
            // A lone $ marks a nested or anonymous class, so only the outer class name before it
            // is kept, for example a.b.Outer$1 becomes a.b.Outer.
            name = StringsKt.substringBefore(name, "$", name);
        }
        // SLF4J returns the logger registered under this name, so every instance of this activity
        // logs under the same category.
        logger = LoggerFactory.getLogger(name);
    }

    /**
     * Called from the context-available listener. The generated component is cast to this
     * activity's generated injector interface, which fills this instance's injected fields.
     */
    public final void inject() {
        // Guards against a repeated callback. Because the flag flips before injectComponent work
        // starts, a re-entrant call during injection also does nothing.
        if (!injected) {
            injected = true;
            ((ChangePinActivity_GeneratedInjector) generatedComponent()).injectChangePinActivity(this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to the component manager, creating the manager on first use, so the first call
        // of inject() is also what creates it.
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the unlocked null test keeps every call after the first free of
        // locking. The second test inside the lock stops two threads that both saw null from each
        // creating a manager.
        if (componentManager == null) {
            Object lock;
            lock = componentManagerLock;
            synchronized (lock) {
                if (componentManager == null) {
                    // The manager is bound to this activity, and every later call returns this
                    // same instance.
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Joins the text of the five current-PIN fields in order into one string. Empty fields add
     * nothing, so if only fields 1, 2 and 4 hold 7, 8 and 9 the result is the three-character 789.
     * Each field read checks binding again, so calling this before onCreate throws.
     */
    public final String getCurrentPin() {
        ChangePinBinding bindingForDigit1 = binding;
        if (bindingForDigit1 == null) {
            // This Kotlin runtime helper always throws. The throw null on the next line is never
            // reached; it exists only so the compiler treats the branch as ending here.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Editable digit1 = bindingForDigit1.currentPin1.getText();
        ChangePinBinding bindingForDigit2 = binding;
        if (bindingForDigit2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Editable digit2 = bindingForDigit2.currentPin2.getText();
        ChangePinBinding bindingForDigit3 = binding;
        if (bindingForDigit3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Editable digit3 = bindingForDigit3.currentPin3.getText();
        ChangePinBinding bindingForDigit4 = binding;
        if (bindingForDigit4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Editable digit4 = bindingForDigit4.currentPin4.getText();
        ChangePinBinding bindingForDigit5 = binding;
        if (bindingForDigit5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Editable digit5 = bindingForDigit5.currentPin5.getText();
        // The leading empty string makes + a String concatenation, so each Editable contributes
        // its current characters through toString.
        return "" + digit1 + digit2 + digit3 + digit4 + digit5;
    }

    /**
     * Joins the new-PIN row the same way getCurrentPin does. submit passes the result to changePin
     * as the second argument.
     */
    public final String getNewPin() {
        ChangePinBinding bindingForDigit1 = binding;
        if (bindingForDigit1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Editable digit1 = bindingForDigit1.newPin1.getText();
        ChangePinBinding bindingForDigit2 = binding;
        if (bindingForDigit2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Editable digit2 = bindingForDigit2.newPin2.getText();
        ChangePinBinding bindingForDigit3 = binding;
        if (bindingForDigit3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Editable digit3 = bindingForDigit3.newPin3.getText();
        ChangePinBinding bindingForDigit4 = binding;
        if (bindingForDigit4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Editable digit4 = bindingForDigit4.newPin4.getText();
        ChangePinBinding bindingForDigit5 = binding;
        if (bindingForDigit5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Editable digit5 = bindingForDigit5.newPin5.getText();
        return "" + digit1 + digit2 + digit3 + digit4 + digit5;
    }

    // Shows the mismatch hint when new and confirmed PIN have the same non-zero length but differ
    public final void updateMatchIndicator() {
        // When isPinMatching already holds, there is nothing to flag, so control skips to the hide
        // step at the end. Otherwise both rows are read again to tell a real mismatch from an
        // entry that is merely incomplete.
        if (!isPinMatching()) {
            ChangePinBinding bindingForNew1 = binding;
            if (bindingForNew1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Editable newDigit1 = bindingForNew1.newPin1.getText();
            ChangePinBinding bindingForNew2 = binding;
            if (bindingForNew2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Editable newDigit2 = bindingForNew2.newPin2.getText();
            ChangePinBinding bindingForNew3 = binding;
            if (bindingForNew3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Editable newDigit3 = bindingForNew3.newPin3.getText();
            ChangePinBinding bindingForNew4 = binding;
            if (bindingForNew4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Editable newDigit4 = bindingForNew4.newPin4.getText();
            ChangePinBinding bindingForNew5 = binding;
            if (bindingForNew5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Editable newDigit5 = bindingForNew5.newPin5.getText();
            // Holds the same joined text that getNewPin would return, built inline.
            String newPin = "" + newDigit1 + newDigit2 + newDigit3 + newDigit4 + newDigit5;
            ChangePinBinding bindingForConfirm1 = binding;
            if (bindingForConfirm1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Editable confirmDigit1 = bindingForConfirm1.confirmPin1.getText();
            ChangePinBinding bindingForConfirm2 = binding;
            if (bindingForConfirm2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Editable confirmDigit2 = bindingForConfirm2.confirmPin2.getText();
            ChangePinBinding bindingForConfirm3 = binding;
            if (bindingForConfirm3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Editable confirmDigit3 = bindingForConfirm3.confirmPin3.getText();
            ChangePinBinding bindingForConfirm4 = binding;
            if (bindingForConfirm4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Editable confirmDigit4 = bindingForConfirm4.confirmPin4.getText();
            ChangePinBinding bindingForConfirm5 = binding;
            if (bindingForConfirm5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Editable confirmDigit5 = bindingForConfirm5.confirmPin5.getText();
            // Example: new 12345 against confirmation 12346 gives equal lengths that differ, so
            // the hint shows. New 123 against confirmation 123 fails isPinMatching because the
            // length is not five, yet the strings are equal, so the hint stays hidden.
            String confirmPin = "" + confirmDigit1 + confirmDigit2 + confirmDigit3 + confirmDigit4 + confirmDigit5;
            // The hint appears only when both entries have the same non-zero length and differ, so
            // a half-typed confirmation such as "12" against "12345" stays quiet. Both entries
            // empty, or equal, also hide it.
            if (newPin.length() == confirmPin.length() && newPin.length() > 0 && !newPin.equals(confirmPin)) {
                ChangePinBinding bindingForText = binding;
                if (bindingForText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                bindingForText.matchText.setText(R.string.pin_match_hint);
                ChangePinBinding bindingForIndicator = binding;
                if (bindingForIndicator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // VISIBLE shows the hint; the early return keeps the hide step below from
                // undoing it.
                bindingForIndicator.matchIndicator.setVisibility(View.VISIBLE);
                return;
            }
        }
        // Reached when the PINs match, when the lengths differ, or when both rows are empty.
        ChangePinBinding bindingForHide = binding;
        if (bindingForHide == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // INVISIBLE hides the hint but keeps its layout space, so the fields do not shift as
        // it toggles.
        bindingForHide.matchIndicator.setVisibility(View.INVISIBLE);
    }

    /**
     * Hilt's activity factory takes precedence, so view models obtained through this activity are
     * built by Hilt. The ViewModelLazy in onCreate calls this method as its factory producer.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        // Falls back to the platform default factory only if Hilt supplies none.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    /**
     * True only when the new and confirmation rows join to the same string and that string is
     * exactly five characters long. For example, 12345 against 12345 is true, while 1234 against
     * 1234 is false because the length check fails. Testing only the new row's length is enough,
     * because the equality test already forces both strings to the same length.
     */
    public final boolean isPinMatching() {
        ChangePinBinding bindingForNew1 = binding;
        if (bindingForNew1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Editable newDigit1 = bindingForNew1.newPin1.getText();
        ChangePinBinding bindingForNew2 = binding;
        if (bindingForNew2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Editable newDigit2 = bindingForNew2.newPin2.getText();
        ChangePinBinding bindingForNew3 = binding;
        if (bindingForNew3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Editable newDigit3 = bindingForNew3.newPin3.getText();
        ChangePinBinding bindingForNew4 = binding;
        if (bindingForNew4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Editable newDigit4 = bindingForNew4.newPin4.getText();
        ChangePinBinding bindingForNew5 = binding;
        if (bindingForNew5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Editable newDigit5 = bindingForNew5.newPin5.getText();
        String newPin = "" + newDigit1 + newDigit2 + newDigit3 + newDigit4 + newDigit5;
        ChangePinBinding bindingForConfirm1 = binding;
        if (bindingForConfirm1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Editable confirmDigit1 = bindingForConfirm1.confirmPin1.getText();
        ChangePinBinding bindingForConfirm2 = binding;
        if (bindingForConfirm2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Editable confirmDigit2 = bindingForConfirm2.confirmPin2.getText();
        ChangePinBinding bindingForConfirm3 = binding;
        if (bindingForConfirm3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Editable confirmDigit3 = bindingForConfirm3.confirmPin3.getText();
        ChangePinBinding bindingForConfirm4 = binding;
        if (bindingForConfirm4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Editable confirmDigit4 = bindingForConfirm4.confirmPin4.getText();
        ChangePinBinding bindingForConfirm5 = binding;
        if (bindingForConfirm5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Editable confirmDigit5 = bindingForConfirm5.confirmPin5.getText();
        // areEqual compares with equals, so two separately built strings holding the same
        // characters count as equal.
        return Intrinsics.areEqual(newPin, "" + confirmDigit1 + confirmDigit2 + confirmDigit3 + confirmDigit4 + confirmDigit5) && newPin.length() == 5;
    }

    /**
     * Calls the platform onCreate first.
     */
    public final void onCreateInternal(Bundle bundle) {
        // super here resolves to BaseActivity. Because onCreate itself is overridden below, this
        // wrapper is the route by which the inherited implementation runs, and with it the
        // context-available callback that injects the activity.
        super.onCreate(bundle);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Must come before any view work: the base onCreate performs injection, and the view model
        // factory and lifecycle owner rely on the activity being created.
        onCreateInternal(bundle);
        // With no parent and attachToRoot false, the inflated root is returned detached.
        // setContentView attaches it later, once all lookups have passed.
        View rootView = getLayoutInflater().inflate(R.layout.activity_change_pin, null, false);
        // missingId is set just before each lookup, so when a lookup returns null it names that
        // view. For example, if the layout lacks submitButton, control falls out of the nesting
        // with missingId equal to R.id.submitButton.
        int missingId = R.id.changePinImage;
        // changePinImage and textTop are only checked for presence. Neither is stored or passed to
        // the binding constructor.
        if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.changePinImage) != null) {
            missingId = R.id.submitButton;
            AppCompatButton submitButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.submitButton);
            if (submitButton != null) {
                missingId = R.id.pinNew1;
                EditText newPin1 = (EditText) ViewBindings.findChildViewById(rootView, R.id.pinNew1);
                if (newPin1 != null) {
                    missingId = R.id.pinConfirm1;
                    EditText confirmPin1 = (EditText) ViewBindings.findChildViewById(rootView, R.id.pinConfirm1);
                    if (confirmPin1 != null) {
                        missingId = R.id.pinCurrent1;
                        EditText currentPin1 = (EditText) ViewBindings.findChildViewById(rootView, R.id.pinCurrent1);
                        if (currentPin1 != null) {
                            missingId = R.id.pinNew2;
                            EditText newPin2 = (EditText) ViewBindings.findChildViewById(rootView, R.id.pinNew2);
                            if (newPin2 != null) {
                                missingId = R.id.pinConfirm2;
                                EditText confirmPin2 = (EditText) ViewBindings.findChildViewById(rootView, R.id.pinConfirm2);
                                if (confirmPin2 != null) {
                                    missingId = R.id.pinCurrent2;
                                    EditText currentPin2 = (EditText) ViewBindings.findChildViewById(rootView, R.id.pinCurrent2);
                                    if (currentPin2 != null) {
                                        missingId = R.id.pinNew3;
                                        EditText newPin3 = (EditText) ViewBindings.findChildViewById(rootView, R.id.pinNew3);
                                        if (newPin3 != null) {
                                            missingId = R.id.pinConfirm3;
                                            EditText confirmPin3 = (EditText) ViewBindings.findChildViewById(rootView, R.id.pinConfirm3);
                                            if (confirmPin3 != null) {
                                                missingId = R.id.pinCurrent3;
                                                EditText currentPin3 = (EditText) ViewBindings.findChildViewById(rootView, R.id.pinCurrent3);
                                                if (currentPin3 != null) {
                                                    missingId = R.id.pinNew4;
                                                    EditText newPin4 = (EditText) ViewBindings.findChildViewById(rootView, R.id.pinNew4);
                                                    if (newPin4 != null) {
                                                        missingId = R.id.pinConfirm4;
                                                        EditText confirmPin4 = (EditText) ViewBindings.findChildViewById(rootView, R.id.pinConfirm4);
                                                        if (confirmPin4 != null) {
                                                            missingId = R.id.pinCurrent4;
                                                            EditText currentPin4 = (EditText) ViewBindings.findChildViewById(rootView, R.id.pinCurrent4);
                                                            if (currentPin4 != null) {
                                                                missingId = R.id.pinNew5;
                                                                EditText newPin5 = (EditText) ViewBindings.findChildViewById(rootView, R.id.pinNew5);
                                                                if (newPin5 != null) {
                                                                    missingId = R.id.pinConfirm5;
                                                                    EditText confirmPin5 = (EditText) ViewBindings.findChildViewById(rootView,
                                                                            R.id.pinConfirm5);
                                                                    if (confirmPin5 != null) {
                                                                        missingId = R.id.pinCurrent5;
                                                                        EditText currentPin5 = (EditText) ViewBindings.findChildViewById(rootView,
                                                                                R.id.pinCurrent5);
                                                                        if (currentPin5 != null) {
                                                                            missingId = R.id.matchIndicator;
                                                                            LinearLayout matchIndicator = (LinearLayout) ViewBindings.findChildViewById(rootView,
                                                                                    R.id.matchIndicator);
                                                                            if (matchIndicator != null) {
                                                                                missingId = R.id.spin_kit;
                                                                                SpinKitView progressView = (SpinKitView) ViewBindings.findChildViewById(rootView,
                                                                                        R.id.spin_kit);
                                                                                if (progressView != null) {
                                                                                    missingId = R.id.textTop;
                                                                                    if ((TextView) ViewBindings.findChildViewById(rootView, R.id.textTop)
                                                                                            != null) {
                                                                                        missingId = R.id.matchText;
                                                                                        TextView matchText = (TextView) ViewBindings.findChildViewById(rootView,
                                                                                                R.id.matchText);
                                                                                        if (matchText != null) {
                                                                                            // The cast assumes the inflated root is a
                                                                                            // ConstraintLayout. Any other root type would throw
                                                                                            // ClassCastException here.
                                                                                            ConstraintLayout root = (ConstraintLayout) rootView;
                                                                                            // Arguments follow the constructor's order: the
                                                                                            // root, the button, then for each position from 1 to
                                                                                            // 5 the new, confirmation and current field,
                                                                                            // followed by the indicator, the spinner and the
                                                                                            // hint text.
                                                                                            binding = new ChangePinBinding(root, submitButton, newPin1, confirmPin1,
                                                                                                    currentPin1, newPin2, confirmPin2, currentPin2, newPin3,
                                                                                                    confirmPin3, currentPin3, newPin4, confirmPin4, currentPin4,
                                                                                                    newPin5, confirmPin5, currentPin5, matchIndicator, progressView,
                                                                                                    matchText);
                                                                                            // Only reached after every lookup passed, so a
                                                                                            // missing view throws before any content is set.
                                                                                            setContentView(root);
                                                                                            // ViewModelLazy takes the store
                                                                                            // producer before the factory producer, so the
                                                                                            // argument order below matters.
                                                                                            KClass viewModelClass = Reflection.getOrCreateKotlinClass(PinViewModel.class);
                                                                                            // ViewModelLazy creates the view model on the first
                                                                                            // getValue and returns the same instance afterwards.
                                                                                            // Using this activity's ViewModelStore keeps that
                                                                                            // instance across configuration changes.
                                                                                            ViewModelLazy viewModelLazy = new ViewModelLazy(viewModelClass, this::getViewModelStore, this::getDefaultViewModelProviderFactory);
                                                                                            ChangePinBinding bindingForSubmit = binding;
                                                                                            if (bindingForSubmit == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            // The click handler fetches the view model at click
                                                                                            // time. By then getValue has already run on the next
                                                                                            // lines, so it receives the cached instance.
                                                                                            View.OnClickListener submitListener = v -> submit((PinViewModel) viewModelLazy.getValue());
                                                                                            bindingForSubmit.submitButton.setOnClickListener(submitListener);
                                                                                            // Reading stateLiveData forces the view model to be
                                                                                            // created now, during onCreate.
                                                                                            LiveData state = ((PinViewModel) viewModelLazy.getValue()).stateLiveData;
                                                                                            // With this activity as lifecycle owner, LiveData
                                                                                            // delivers values only while the screen is at least
                                                                                            // started and removes the observer on destroy. Each
                                                                                            // value is cast to Boolean and handled by
                                                                                            // onPinChanged.
                                                                                            state.observe(this, changed -> onPinChanged((Boolean) changed));
                                                                                            // Current PIN fields
                                                                                            ChangePinBinding bindingForCurrentKey1 = binding;
                                                                                            if (bindingForCurrentKey1 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            // Delete in an empty field goes back to the previous
                                                                                            // field; the first current PIN field has none.
                                                                                            View.OnKeyListener currentKeyListener1 = (v, keyCode, event) -> false;
                                                                                            bindingForCurrentKey1.currentPin1.setOnKeyListener(currentKeyListener1);
                                                                                            ChangePinBinding bindingForCurrentKey2 = binding;
                                                                                            if (bindingForCurrentKey2 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            // From the second field onward, each field steps
                                                                                            // back to the one before it in the same row. These
                                                                                            // listeners read binding directly, which was just
                                                                                            // checked to be non-null.
                                                                                            View.OnKeyListener currentKeyListener2 = backOnDelete(binding.currentPin1);
                                                                                            bindingForCurrentKey2.currentPin2.setOnKeyListener(currentKeyListener2);
                                                                                            ChangePinBinding bindingForCurrentKey3 = binding;
                                                                                            if (bindingForCurrentKey3 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            View.OnKeyListener currentKeyListener3 = backOnDelete(binding.currentPin2);
                                                                                            bindingForCurrentKey3.currentPin3.setOnKeyListener(currentKeyListener3);
                                                                                            ChangePinBinding bindingForCurrentKey4 = binding;
                                                                                            if (bindingForCurrentKey4 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            View.OnKeyListener currentKeyListener4 = backOnDelete(binding.currentPin3);
                                                                                            bindingForCurrentKey4.currentPin4.setOnKeyListener(currentKeyListener4);
                                                                                            ChangePinBinding bindingForCurrentKey5 = binding;
                                                                                            if (bindingForCurrentKey5 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            View.OnKeyListener currentKeyListener5 = backOnDelete(binding.currentPin4);
                                                                                            bindingForCurrentKey5.currentPin5.setOnKeyListener(currentKeyListener5);
                                                                                            ChangePinBinding bindingForCurrentText1 = binding;
                                                                                            if (bindingForCurrentText1 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            // A typed digit moves on to the next field, from the
                                                                                            // current PIN through the new PIN to the confirmation.
                                                                                            bindingForCurrentText1.currentPin1.addTextChangedListener(forwardOnDigit(binding.currentPin2, false, null));
                                                                                            ChangePinBinding bindingForCurrentText2 = binding;
                                                                                            if (bindingForCurrentText2 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            // Each current field forwards to the next one.
                                                                                            // checkMatch is false on this row because the
                                                                                            // current PIN plays no part in the mismatch hint.
                                                                                            bindingForCurrentText2.currentPin2.addTextChangedListener(forwardOnDigit(binding.currentPin3, false, null));
                                                                                            ChangePinBinding bindingForCurrentText3 = binding;
                                                                                            if (bindingForCurrentText3 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            bindingForCurrentText3.currentPin3.addTextChangedListener(forwardOnDigit(binding.currentPin4, false, null));
                                                                                            ChangePinBinding bindingForCurrentText4 = binding;
                                                                                            if (bindingForCurrentText4 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            bindingForCurrentText4.currentPin4.addTextChangedListener(forwardOnDigit(binding.currentPin5, false, null));
                                                                                            ChangePinBinding bindingForCurrentText5 = binding;
                                                                                            if (bindingForCurrentText5 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            // The last current field hands focus to the first
                                                                                            // new field, joining the rows into one chain.
                                                                                            bindingForCurrentText5.currentPin5.addTextChangedListener(forwardOnDigit(binding.newPin1, false, null));
                                                                                            // New PIN fields
                                                                                            ChangePinBinding bindingForNewKey1 = binding;
                                                                                            if (bindingForNewKey1 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            // The first new field steps back across rows to the
                                                                                            // last current field, mirroring the forward hop from
                                                                                            // currentPin5.
                                                                                            View.OnKeyListener newKeyListener1 = backOnDelete(binding.currentPin5);
                                                                                            bindingForNewKey1.newPin1.setOnKeyListener(newKeyListener1);
                                                                                            ChangePinBinding bindingForNewKey2 = binding;
                                                                                            if (bindingForNewKey2 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            View.OnKeyListener newKeyListener2 = backOnDelete(binding.newPin1);
                                                                                            bindingForNewKey2.newPin2.setOnKeyListener(newKeyListener2);
                                                                                            ChangePinBinding bindingForNewKey3 = binding;
                                                                                            if (bindingForNewKey3 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            View.OnKeyListener newKeyListener3 = backOnDelete(binding.newPin2);
                                                                                            bindingForNewKey3.newPin3.setOnKeyListener(newKeyListener3);
                                                                                            ChangePinBinding bindingForNewKey4 = binding;
                                                                                            if (bindingForNewKey4 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            View.OnKeyListener newKeyListener4 = backOnDelete(binding.newPin3);
                                                                                            bindingForNewKey4.newPin4.setOnKeyListener(newKeyListener4);
                                                                                            ChangePinBinding bindingForNewKey5 = binding;
                                                                                            if (bindingForNewKey5 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            View.OnKeyListener newKeyListener5 = backOnDelete(binding.newPin4);
                                                                                            bindingForNewKey5.newPin5.setOnKeyListener(newKeyListener5);
                                                                                            ChangePinBinding bindingForNewText1 = binding;
                                                                                            if (bindingForNewText1 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            // From here on checkMatch is true, so every edit in
                                                                                            // the new row, including a deletion, refreshes the
                                                                                            // mismatch hint.
                                                                                            bindingForNewText1.newPin1.addTextChangedListener(forwardOnDigit(binding.newPin2, true, null));
                                                                                            ChangePinBinding bindingForNewText2 = binding;
                                                                                            if (bindingForNewText2 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            bindingForNewText2.newPin2.addTextChangedListener(forwardOnDigit(binding.newPin3, true, null));
                                                                                            ChangePinBinding bindingForNewText3 = binding;
                                                                                            if (bindingForNewText3 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            bindingForNewText3.newPin3.addTextChangedListener(forwardOnDigit(binding.newPin4, true, null));
                                                                                            ChangePinBinding bindingForNewText4 = binding;
                                                                                            if (bindingForNewText4 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            bindingForNewText4.newPin4.addTextChangedListener(forwardOnDigit(binding.newPin5, true, null));
                                                                                            ChangePinBinding bindingForNewText5 = binding;
                                                                                            if (bindingForNewText5 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            // The last new field forwards focus to the first
                                                                                            // confirmation field.
                                                                                            bindingForNewText5.newPin5.addTextChangedListener(forwardOnDigit(binding.confirmPin1, true, null));
                                                                                            // Fetched once here so the final confirmation
                                                                                            // watcher can capture it. It is the same instance
                                                                                            // the submit button receives.
                                                                                            PinViewModel pinViewModel = (PinViewModel) viewModelLazy.getValue();
                                                                                            // Confirmation PIN fields
                                                                                            ChangePinBinding bindingForConfirmKey1 = binding;
                                                                                            if (bindingForConfirmKey1 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            // Delete in an empty first confirmation field
                                                                                            // returns focus to the last new field.
                                                                                            View.OnKeyListener confirmKeyListener1 = backOnDelete(binding.newPin5);
                                                                                            bindingForConfirmKey1.confirmPin1.setOnKeyListener(confirmKeyListener1);
                                                                                            ChangePinBinding bindingForConfirmKey2 = binding;
                                                                                            if (bindingForConfirmKey2 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            View.OnKeyListener confirmKeyListener2 = backOnDelete(binding.confirmPin1);
                                                                                            bindingForConfirmKey2.confirmPin2.setOnKeyListener(confirmKeyListener2);
                                                                                            ChangePinBinding bindingForConfirmKey3 = binding;
                                                                                            if (bindingForConfirmKey3 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            View.OnKeyListener confirmKeyListener3 = backOnDelete(binding.confirmPin2);
                                                                                            bindingForConfirmKey3.confirmPin3.setOnKeyListener(confirmKeyListener3);
                                                                                            ChangePinBinding bindingForConfirmKey4 = binding;
                                                                                            if (bindingForConfirmKey4 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            View.OnKeyListener confirmKeyListener4 = backOnDelete(binding.confirmPin3);
                                                                                            bindingForConfirmKey4.confirmPin4.setOnKeyListener(confirmKeyListener4);
                                                                                            ChangePinBinding bindingForConfirmKey5 = binding;
                                                                                            if (bindingForConfirmKey5 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            View.OnKeyListener confirmKeyListener5 = backOnDelete(binding.confirmPin4);
                                                                                            bindingForConfirmKey5.confirmPin5.setOnKeyListener(confirmKeyListener5);
                                                                                            ChangePinBinding bindingForConfirmText1 = binding;
                                                                                            if (bindingForConfirmText1 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            bindingForConfirmText1.confirmPin1.addTextChangedListener(forwardOnDigit(binding.confirmPin2, true, null));
                                                                                            ChangePinBinding bindingForConfirmText2 = binding;
                                                                                            if (bindingForConfirmText2 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            bindingForConfirmText2.confirmPin2.addTextChangedListener(forwardOnDigit(binding.confirmPin3, true, null));
                                                                                            ChangePinBinding bindingForConfirmText3 = binding;
                                                                                            if (bindingForConfirmText3 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            bindingForConfirmText3.confirmPin3.addTextChangedListener(forwardOnDigit(binding.confirmPin4, true, null));
                                                                                            ChangePinBinding bindingForConfirmText4 = binding;
                                                                                            if (bindingForConfirmText4 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            bindingForConfirmText4.confirmPin4.addTextChangedListener(forwardOnDigit(binding.confirmPin5, true, null));
                                                                                            ChangePinBinding bindingForConfirmText5 = binding;
                                                                                            if (bindingForConfirmText5 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            // The last confirmation field uses
                                                                                            // the view model instead of a next field, so typing the final digit
                                                                                            // reaches the view model.
                                                                                            bindingForConfirmText5.confirmPin5.addTextChangedListener(forwardOnDigit(null, true, pinViewModel));
                                                                                            // Successful setup ends here, skipping the
                                                                                            // missing-view exception below.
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/name form of the ID being sought, so the message
        // identifies exactly which view activity_change_pin lacks.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        // Thrown out of onCreate, so a layout missing any of these views fails as soon as the
        // screen opens.
        throw new NullPointerException(message);
    }

    /**
     * Moves back to the previous field when Delete is pressed in an empty one.
     */
    private View.OnKeyListener backOnDelete(EditText previous) {
        // The listener consumes the key only when it moves focus. Returning false in every other
        // case lets the field handle Delete and all other keys normally.
        return (view, keyCode, event) -> {
            // Only ACTION_DOWN is acted on, so one press moves focus once rather than again on
            // release. A field that still has text keeps Delete for erasing its own character.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                    && ((EditText) view).getText().length() == 0) {
                // Focus moves, but the previous field's text is untouched, so a second Delete is
                // needed to erase that digit.
                previous.requestFocus();
                return true;
            }
            return false;
        };
    }

    /**
     * Moves on to the next field once a digit is typed; the new PIN and confirmation rows also
     * update the match hint; with {@code submitWith} given, typing the last digit submits.
     */
    private TextWatcher forwardOnDigit(EditText next, boolean checkMatch, PinViewModel submitWith) {
        // Only afterTextChanged does any work; the other two callbacks are required by the
        // interface and left empty.
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A length of exactly one means a character is now in the field. Clearing the
                // field gives length zero and leaves focus where it is, and a field holding two
                // characters would not move focus either.
                if (editable.length() == 1 && next != null) {
                    next.requestFocus();
                }
                // Runs on every change, deletions included, so the hint can disappear as soon as a
                // digit is removed.
                if (checkMatch) {
                    updateMatchIndicator();
                }
                // Only the last confirmation field is given a view model. Typing its digit calls
                // submit, which still does nothing unless isPinMatching holds, so a mismatching
                // entry just leaves the hint showing.
                if (submitWith != null && editable.length() == 1) {
                    submit(submitWith);
                }
            }
        };
    }

    /**
     * Sends the change only when the new PIN and its confirmation match.
     */
    private void submit(PinViewModel viewModel) {
        // When the new and confirmation rows do not match at five characters, the call returns
        // with no spinner and no request.
        if (isPinMatching()) {
            // The spinner stays visible until onPinChanged hides it when the view model publishes
            // a value.
            binding.progressView.setVisibility(View.VISIBLE);
            // The log line records only that a change was requested; neither PIN value is
            // included.
            logger.info("Changing the PIN");
            // The current PIN is passed exactly as typed, even if that row is incomplete; this
            // method does not check it. The result arrives asynchronously through stateLiveData,
            // not as a return value.
            viewModel.changePin(getCurrentPin(), getNewPin());
        }
    }

    /**
     * Handles each value published by stateLiveData.
     */
    private void onPinChanged(Boolean changed) {
        // Hides the spinner for both outcomes, before the branch.
        binding.progressView.setVisibility(View.GONE);
        // Boolean.TRUE.equals treats null like false, so a null value shows the failure toast
        // instead of throwing.
        if (Boolean.TRUE.equals(changed)) {
            Toast.makeText(this, R.string.change_pin_done, Toast.LENGTH_SHORT).show();
            // Success closes the screen; the toast is already queued, so it still appears after
            // the activity is gone.
            finish();
        } else {
            // Failure keeps the screen open with the entered digits in place, and the longer toast
            // duration gives more time to read the message.
            Toast.makeText(this, R.string.change_pin_failed, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Only delegates to the base class. Listeners and the LiveData observer are tied to this
     * activity's views and lifecycle, so nothing extra is released here.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
