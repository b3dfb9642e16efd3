/*
 * Stores three views given to its constructor without finding or inflating anything itself.
 * getRoot exposes the constraint-layout root. The back button and PDF view are public final
 * fields, each set once.
 */
package webbinding;

import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * Views of the activity_web_view layout that WebViewActivity keeps: the back button and the PDF
 * view.
 */
public final class WebViewBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout, so getRoot can return it without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final PDFView pdfView;

  public WebViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backButton,
      @NonNull PDFView pdfView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
