/*
 * Holds the jobs screen's root, button, list and spinner in final fields, which the public
 * constructor fills as given; getRoot returns the root.
 */
package bindings;

import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Views of the activity_jobs layout, which JobsActivity looks up itself.
 */
public final class JobsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton button;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SpinKitView spinner;

  /**
   * Nothing is looked up or checked here, so the four views must come from the same inflated tree.
   */
  public JobsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton button,
      @NonNull RecyclerView recyclerView, @NonNull SpinKitView spinner) {
    this.rootView = rootView;
    this.button = button;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
