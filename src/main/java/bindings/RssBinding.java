/*
 * Keeps the rss screen's views in final fields: three text views, a back button, a share image and
 * the root, which getRoot returns.
 */
package bindings;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the activity_rss layout, which RssActivity looks up itself.
 */
public final class RssBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final ImageView shareView;

  @NonNull
  public final TextView titleView;

  /**
   * bodyView, dateView and titleView are all TextViews, so any mix-up among them compiles and puts
   * text in the wrong view. The parameter order is body, back, date, share, title.
   */
  public RssBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bodyView,
      @NonNull ImageButton backButton, @NonNull TextView dateView, @NonNull ImageView shareView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.bodyView = bodyView;
    this.backButton = backButton;
    this.dateView = dateView;
    this.shareView = shareView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
