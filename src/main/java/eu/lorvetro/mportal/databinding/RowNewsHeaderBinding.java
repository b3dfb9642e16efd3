/*
 * Binds the row_news_header layout: a RelativeLayout named bubbleView and a RecyclerView named
 * list inside a ConstraintLayout root. The inflate overloads end in bind, which finds both
 * children by id before creating the binding. The RecyclerView is handed out as found, with no
 * adapter or layout manager set here, so callers configure it themselves.
 */
package eu.lorvetro.mportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import eu.lorvetro.mportal.R;

public final class RowNewsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bubbleView;

  @NonNull
  public final RecyclerView list;

  private RowNewsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bubbleView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.bubbleView = bubbleView;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNewsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNewsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned rather than parent, because attachToRoot is always false.
    // Attaching is done by hand when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.row_news_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNewsHeaderBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, so a missing one can be named in the error.
    int id;
    // bubbleView is checked first, then list. The first one missing leaves its id for the error
    // message below.
    missingId: {
      id = R.id.bubbleView;
      RelativeLayout bubbleView = rootView.findViewById(id);
      if (bubbleView == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // Both children were found. The cast still requires the root to be a ConstraintLayout.
      return new RowNewsHeaderBinding((ConstraintLayout) rootView, bubbleView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
