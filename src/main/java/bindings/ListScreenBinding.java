package bindings;

import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Views of a list screen with a back button and a loading spinner, which NewsCategoriesActivity
 * (activity_categories), NewsFavoritesActivity (activity_news_tags) and SmallNewsActivity
 * (activity_small_news) look up themselves.
 */
public final class ListScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SpinKitView spinner;

  /**
   * Three layouts share this binding. Each must have a RelativeLayout root holding a back button,
   * a RecyclerView and a SpinKitView, or its activity cannot fill this in.
   */
  public ListScreenBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton backButton,
      @NonNull RecyclerView recyclerView, @NonNull SpinKitView spinner) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
