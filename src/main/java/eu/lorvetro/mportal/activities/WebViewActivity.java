/*
 * Shows a PDF whose address arrives in the launching intent's pdfUrl extra. onCreate inflates the
 * layout and checks each required view. It builds a binding from the back button and PDF view, and
 * hands the encoded address to a PdfLoader that fills the PDF view. The back button finishes the
 * activity. Hilt injection runs once, from a listener registered in the constructor, with the
 * component manager created lazily under a lock.
 */
package eu.lorvetro.mportal.activities;

import screens.PdfLoader;

import android.content.Intent;

import android.os.Bundle;

import android.view.View;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import eu.lorvetro.mportal.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import webbinding.WebViewBinding;

public final class WebViewActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    public static final int DEFAULT_VALUE = 0;

    public WebViewBinding binding;

    // event tracker
    public final Logger eventTracker;

    // constructor
    public WebViewActivity() {
        // Registered before any context exists, so injection happens during super.onCreate.
        addOnContextAvailableListener(context -> inject());

        // logger name without the Kotlin file or inner class suffix
        String name = WebViewActivity.class.getName();
        // Strips a Kotlin file suffix (a.bKt$c to a.b) or an inner class suffix (a.B$C to a.B);
        // this class name has neither.
        if (StringsKt.contains(name, "Kt$", false)) {
            name = StringsKt.substringBefore(name, "Kt$", name);
        } else if (StringsKt.contains(name, "$", false)) {
            name = StringsKt.substringBefore(name, "$", name);
        }
        Logger logger = LoggerFactory.getLogger(name);
        eventTracker = logger;
    }

    // create the binding
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // inject component
        injectComponent(savedInstanceState);

        // set binding and view
        View view = getLayoutInflater().inflate(R.layout.activity_web_view, null, false);
        // Advanced before each lookup so the exception below names the first missing view.
        int missingId = R.id.backButton;
        ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.backButton);
        if (backButton != null) {
            missingId = R.id.toolbarLogo;
            // The logo, toolbar and toolbar layout are only checked for presence; the binding
            // keeps just the back button and PDF view.
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.toolbarLogo) != null) {
                missingId = R.id.toolbar;
                if ((Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar) != null) {
                    missingId = R.id.toolbar_layout;
                    if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.toolbar_layout) != null) {
                        missingId = R.id.pdfView;
                        PDFView documentView = (PDFView) ViewBindings.findChildViewById(view, R.id.pdfView);
                        if (documentView != null) {
                            ConstraintLayout layout = (ConstraintLayout) view;
                            this.binding = new WebViewBinding(layout, backButton, documentView);
                            setContentView(layout);

                            // get pdf url from intent
                            final Intent intent = getIntent();
                            // Null when the launching intent carries no pdfUrl extra.
                            final String pdfUrl = intent.getStringExtra("pdfUrl");

                            // track the screen
                            eventTracker.info("Opening the PDF at {}", pdfUrl);

                            // fetch the pdf url if given
                            if (pdfUrl != null) {
                                WebViewBinding webViewBinding = this.binding;
                                if (webViewBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                final PDFView pdfView = (PDFView) webViewBinding.pdfView;
                                // Only spaces are encoded: "my file.pdf" becomes "my%20file.pdf";
                                // other characters pass through unchanged.
                                new PdfLoader(pdfView).execute(StringsKt.replace(pdfUrl, " ", "%20", true));
                            }


                            // back button
                            WebViewBinding backBinding = this.binding;
                            if (backBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            backBinding.backButton.setOnClickListener(v -> finish());
                            // Skips the missing-view exception after everything is bound.
                            return;
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }


    public final Object componentLock = new Object();
    /**
     * Volatile, so the manager created under the lock is visible on the unlocked fast path.
     */
    public volatile ActivityComponentManager componentManager;

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking builds exactly one manager per activity.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Keeps injection to a single run if the listener fires again.
     */
    public boolean injected = false;

    public final void inject() {
        if (!injected) {
            injected = true;
            ((WebViewActivity_GeneratedInjector) generatedComponent()).injectWebViewActivity(this);
        }
    }

    /**
     * Only forwards to super.onCreate, which triggers the injection listener.
     */
    public final void injectComponent(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        // Uses Hilt's factory when present, else the inherited one.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }


}
