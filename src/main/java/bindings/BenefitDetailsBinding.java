/*
 * Keeps the benefit details screen's views, under a RelativeLayout root, in final fields. The
 * public constructor stores what it is given, and getRoot returns the root as a RelativeLayout.
 */
package bindings;

import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Views of the activity_benefit_details layout, which BenefitDetailsActivity looks up itself.
 */
public final class BenefitDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final SpinKitView loadingSpinnerBenefits;

  @NonNull
  public final TextView benefitDetailsText;

  @NonNull
  public final TextView benefitDetailsTitle;

  /**
   * benefitDetailsText comes before benefitDetailsTitle. Both are TextViews, so a swap still
   * compiles and leaves each field on the other's view.
   */
  public BenefitDetailsBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton buttonBack,
      @NonNull SpinKitView loadingSpinnerBenefits, @NonNull TextView benefitDetailsText,
      @NonNull TextView benefitDetailsTitle) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.loadingSpinnerBenefits = loadingSpinnerBenefits;
    this.benefitDetailsText = benefitDetailsText;
    this.benefitDetailsTitle = benefitDetailsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
