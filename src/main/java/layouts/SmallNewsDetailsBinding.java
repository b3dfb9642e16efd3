/*
 * Keeps the RelativeLayout root and four child views given to the constructor, namely a back
 * button and the date, description and title texts, for direct field access.
 */
package layouts;

import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the activity_small_news_details layout, which SmallNewsDetailsActivity looks up itself.
 */
public final class SmallNewsDetailsBinding implements ViewBinding {
  /**
   * Private, so getRoot() is the only way to reach it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  public SmallNewsDetailsBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton backButton,
      @NonNull TextView dateText, @NonNull TextView descriptionText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.dateText = dateText;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  /**
   * Returns the RelativeLayout that was passed in, so ViewBinding callers get the layout's root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
