/*
 * Holds the root RelativeLayout and four views of a news search screen as public final fields, all
 * set once through the public constructor. There is no inflate or bind here, so the caller finds
 * each view itself and passes it in.
 */
package c4;

import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Views of the activity_news_search layout, which NewsSearchActivity looks up itself.
 */
public final class NewsSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final SpinKitView progressView;

  /**
   * Stores each argument as given; the NonNull annotations are not checked at run time, so a null
   * passes straight through to the field.
   */
  public NewsSearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton backButton,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleView,
      @NonNull SpinKitView progressView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
