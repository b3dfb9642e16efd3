/*
 * Binds one row_news_footer row, with author, body and title TextViews and an image ImageView
 * under a ConstraintLayout root. The inflate overloads create the row and pass it to bind. bind
 * resolves the four children by id and builds the immutable binding only if all are present;
 * otherwise it throws naming the first one missing.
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

public final class RowNewsFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView body;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  private RowNewsFooterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView author,
      @NonNull TextView body, @NonNull ImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.author = author;
    this.body = body;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNewsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNewsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the row itself, with parent used only for layout
    // params. Attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.row_news_footer, parent, false);
    if (attachToParent) {
      // Only called when attachToParent is true, so a null parent fails only in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNewsFooterBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, so a missing one can be named in the error.
    int id;
    // Order is author, body, image, title. For example, if author and body exist but image does
    // not, the block exits with id equal to R.id.image, and title is never looked up.
    missingId: {
      id = R.id.author;
      TextView author = rootView.findViewById(id);
      if (author == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Every lookup returned a view. The root must also be a ConstraintLayout or the cast throws.
      return new RowNewsFooterBinding((ConstraintLayout) rootView, author, body, image, title);
    }
    // The int id is turned into its resource name here, so the exception text identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
