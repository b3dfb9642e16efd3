/*
 * Binds one row_comment row, exposing body, date, name and photo alongside a LinearLayout named
 * top and the ConstraintLayout root. The inflate overloads inflate the layout and hand it to bind.
 * bind resolves all five children by id before constructing the object, so a binding exists only
 * when the layout contains every one of them.
 */
package eu.lorvetro.mportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import eu.lorvetro.mportal.R;

public final class RowCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final LinearLayout top;

  private RowCommentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body,
      @NonNull TextView date, @NonNull TextView name, @NonNull ImageView photo,
      @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.body = body;
    this.date = date;
    this.name = name;
    this.photo = photo;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the row root itself, while a non-null parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.row_comment, parent, false);
    if (attachToParent) {
      // Adds the row only on request; a null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCommentBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, so a missing one can be named in the error.
    int id;
    // findViewById searches the whole subtree under rootView, not only its direct children. The
    // five lookups run in field order and stop at the first null, so only that id reaches the
    // message.
    missingId: {
      id = R.id.body;
      TextView body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      // Only reached with all five views present. A root of any other class than ConstraintLayout
      // throws ClassCastException here.
      return new RowCommentBinding((ConstraintLayout) rootView, body, date, name, photo, top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
