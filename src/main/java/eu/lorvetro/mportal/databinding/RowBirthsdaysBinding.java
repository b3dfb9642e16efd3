/*
 * Binds one row_birthsdays row, a ConstraintLayout root holding two TextViews and an ImageView.
 * bind looks these up once and keeps them in final fields. The inflate overloads create the row
 * and pass it to bind, so a caller can fill the texts and image through the fields without further
 * lookups.
 */
package eu.lorvetro.mportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import eu.lorvetro.mportal.R;

public final class RowBirthsdaysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dept;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView photo;

  private RowBirthsdaysBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dept,
      @NonNull TextView name, @NonNull ImageView photo) {
    this.rootView = rootView;
    this.dept = dept;
    this.name = name;
    this.photo = photo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBirthsdaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBirthsdaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attachment is done by hand when requested. So the
    // returned root is always the row itself, never the parent.
    View root = inflater.inflate(R.layout.row_birthsdays, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBirthsdaysBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, so a missing one can be named in the error.
    int id;
    // Lookups run dept, name, photo in that order, and the first null exits the block with id
    // still set to that view. For example, a missing photo leaves id equal to R.id.photo for the
    // message.
    missingId: {
      id = R.id.dept;
      TextView dept = rootView.findViewById(id);
      if (dept == null) {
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

      // All three views were found here. The cast still requires the root itself to be a
      // ConstraintLayout.
      return new RowBirthsdaysBinding((ConstraintLayout) rootView, dept, name, photo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
