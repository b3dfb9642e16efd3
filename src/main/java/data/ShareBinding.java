/*
 * Holds the root ConstraintLayout plus a back button, a list, a search field and a spinner of a
 * sharing screen as public final fields. There is no inflate or bind here: the caller looks up
 * each view and passes it to the constructor, and getRoot returns the root it supplied.
 */
package data;

import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Views of the activity_share layout, which ShareActivity looks up itself.
 */
public final class ShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final SpinKitView spinner;

  /**
   * Assigns each argument as is; nothing checks the NonNull annotations at run time.
   */
  public ShareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backButton,
      @NonNull RecyclerView recyclerView, @NonNull EditText searchText,
      @NonNull SpinKitView spinner) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.searchText = searchText;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
