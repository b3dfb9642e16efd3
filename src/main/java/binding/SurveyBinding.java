/*
 * Keeps the survey screen's views in final fields for direct access. Instances come only from the
 * public constructor, which stores the views it receives, and getRoot returns the private root.
 */
package binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Views of the activity_survey layout, which SurveyActivity looks up itself.
 */
public final class SurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView surveyTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SpinKitView loadingView;

  @NonNull
  public final AppCompatButton surveyButton;

  /**
   * No view is looked up or checked here, so the caller must pass views from one inflated tree.
   */
  public SurveyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView surveyTitle, @NonNull RecyclerView recyclerView,
      @NonNull SpinKitView loadingView, @NonNull AppCompatButton surveyButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.surveyTitle = surveyTitle;
    this.recyclerView = recyclerView;
    this.loadingView = loadingView;
    this.surveyButton = surveyButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The only way to reach the root, which is kept private.
    return rootView;
  }
}
