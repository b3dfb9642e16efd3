package eu.lorvetro.mportal.activities;

import base.BaseActivity;

import componentholder.ComponentHolder;

import screens.PdfLoader;
import screens.WebViewScreen;
import screens.ContextListener;
import screens.ScreenCallback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.github.barteksc.pdfviewer.PDFView;

import runtime.Intrinsics;

import webbinding.WebViewBinding;

import text.StringExtensions;
import text.StringUtils;

import activitycomponent.ActivityComponent;

import listeners.ClickListener;
import logging.Logger;
import logging.LoggerFactory;
import tracking.ScreenKey;
import viewhelpers.ViewTreeHelper;

/**
 * Shows a PDF whose URL is passed in the "pdfUrl" intent extra.
 */
public final class WebViewActivity extends BaseActivity implements ComponentHolder {
    public static final int DEFAULT_VALUE = 0;

    public WebViewBinding binding;

    // event tracker
    public final ScreenKey eventTracker;

    // constructor
    public WebViewActivity() {
        addOnContextAvailableListener(new ContextListener(this, 3));

        // logger name without the Kotlin file or inner class suffix
        String name = WebViewScreen.class.getName();
        if (StringExtensions.contains(name, "Kt$")) {
            name = StringExtensions.substringBefore(name, "Kt$");
        } else if (StringExtensions.contains(name, "$")) {
            name = StringExtensions.substringBefore(name, "$");
        }
        Logger logger = LoggerFactory.getLogger(name);
        eventTracker = new ScreenKey(logger);
    }

    // create the binding
    @Override
    public final void onCreate(Bundle p0) {

        // inject component
        injectComponent(p0);

        // set binding and view
        View view = getLayoutInflater().inflate(2131492926, null, false);
        // Tracks the view being looked up so the exception below names the first one absent from
        // the layout.
        int missingId = 2131296414;
        ImageButton backButton = (ImageButton) ViewTreeHelper.findChildViewById(view, 2131296414);
        if (backButton != null) {
            missingId = 2131296610;
            // These views are only checked for presence; the binding holds just the back button
            // and the PDF view.
            if ((ImageView) ViewTreeHelper.findChildViewById(view, 2131296610) != null) {
                missingId = 2131297021;
                if ((Toolbar) ViewTreeHelper.findChildViewById(view, 2131297021) != null) {
                    missingId = 2131297024;
                    if ((RelativeLayout) ViewTreeHelper.findChildViewById(view, 2131297024) != null) {
                        missingId = 2131297063;
                        PDFView documentView = (PDFView) ViewTreeHelper.findChildViewById(view, 2131297063);
                        if (documentView != null) {
                            ConstraintLayout layout = (ConstraintLayout) view;
                            this.binding = new WebViewBinding(layout, backButton, documentView, 20);
                            setContentView(layout);

                            // get pdf url from intent
                            final Intent intent = getIntent();
                            // May be null when the extra is missing; the screen then opens empty
                            // but still tracks the visit.
                            final String pdfUrl = intent.getStringExtra("pdfUrl");

                            // track the screen
                            eventTracker.track(new ScreenCallback(pdfUrl, 5));

                            // fetch the pdf url if given
                            if (pdfUrl != null) {
                                WebViewBinding webViewBinding = this.binding;
                                if (webViewBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                final PDFView pdfView = (PDFView) webViewBinding.pdfView;
                                // Spaces are encoded as %20 before loading; other characters are
                                // passed as they are.
                                new PdfLoader(pdfView).execute(StringUtils.replace(pdfUrl, " ", "%20", true));
                            }


                            // back button
                            WebViewBinding webViewBinding2 = this.binding;
                            if (webViewBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((ImageButton) webViewBinding2.backButton).setOnClickListener(new ClickListener(21, this));
                            // Returning here skips the missing-view exception below.
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a required child view is absent.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }


    public final Object componentLock = new Object();
    public volatile componentmanager.ActivityComponentManager componentManager;

    /**
     * Double-checked locking: the volatile field and the lock ensure only one manager is created.
     */
    public final componentmanager.ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new componentmanager.ActivityComponentManager((Activity) this);
                }
            }
        }

        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public boolean injected = false;

    public ActivityComponent activityComponent;

    /**
     * Also stands in for the superclass onCreate; onCreate must call this exactly once.
     */
    public final void injectComponent(Bundle p0) {
        super.onCreate(p0);
        if (getApplication() instanceof ComponentHolder && (activityComponent = componentManager().component()).isEnabled()) {
            activityComponent.creationExtras = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ActivityComponent component = activityComponent;
        if (component != null) {
            // Drops the extras so the component keeps no reference to this destroyed activity.
            component.creationExtras = null;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewTreeHelper.wrap(this, super.getDefaultViewModelProviderFactory());
    }


}
