/*
 * Holds the views passed to its constructor in final fields and returns the ConstraintLayout root
 * from getRoot(). Nothing here inflates a layout or finds views.
 */
package layouts;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Views of the activity_benefits layout, which BenefitsActivity looks up itself.
 */
public final class BenefitsBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final RecyclerView recyclerBenefits;

  @NonNull
  public final SpinKitView loadingSpinnerBenefits;

  public BenefitsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton buttonBack,
      @NonNull TextView loadingText, @NonNull RecyclerView recyclerBenefits,
      @NonNull SpinKitView loadingSpinnerBenefits) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.loadingText = loadingText;
    this.recyclerBenefits = recyclerBenefits;
    this.loadingSpinnerBenefits = loadingSpinnerBenefits;
  }

  /**
   * Returns the constructor's root with its ConstraintLayout type rather than a plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
