/*
 * Binds one row_news row: a cover ImageView and four TextViews for description, comment count,
 * like count and title, under a ConstraintLayout root. The two inflate overloads create the row
 * and delegate to bind. bind resolves every child once, so the public fields are final and always
 * non-null. A layout lacking any of the five ids makes bind throw instead of returning a partial
 * binding.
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

public final class RowNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewCover;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewNumberOfComments;

  @NonNull
  public final TextView textViewNumberOfLikes;

  @NonNull
  public final TextView textViewTitle;

  private RowNewsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewCover,
      @NonNull TextView textViewDescription, @NonNull TextView textViewNumberOfComments,
      @NonNull TextView textViewNumberOfLikes, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewCover = imageViewCover;
    this.textViewDescription = textViewDescription;
    this.textViewNumberOfComments = textViewNumberOfComments;
    this.textViewNumberOfLikes = textViewNumberOfLikes;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the row carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params and returns the row root itself. Any
    // attaching happens on the next lines.
    View root = inflater.inflate(R.layout.row_news, parent, false);
    if (attachToParent) {
      // Runs only when asked to attach; parent must then be non-null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNewsBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, so a missing one can be named in the error.
    int id;
    // The lookups go cover, description, comments, likes, title. The first null breaks out with id
    // still naming that view. For example, if textViewNumberOfLikes is absent, the message is
    // built from R.id.textViewNumberOfLikes even though textViewTitle was never checked.
    missingId: {
      id = R.id.imageViewCover;
      ImageView imageViewCover = rootView.findViewById(id);
      if (imageViewCover == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = rootView.findViewById(id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewNumberOfComments;
      TextView textViewNumberOfComments = rootView.findViewById(id);
      if (textViewNumberOfComments == null) {
        break missingId;
      }

      id = R.id.textViewNumberOfLikes;
      TextView textViewNumberOfLikes = rootView.findViewById(id);
      if (textViewNumberOfLikes == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      // All five lookups succeeded. The cast fails with ClassCastException if the row root is not
      // a ConstraintLayout.
      return new RowNewsBinding((ConstraintLayout) rootView, imageViewCover, textViewDescription,
          textViewNumberOfComments, textViewNumberOfLikes, textViewTitle);
    }
    // getResourceName expands the id into its full resource name, so the message points at the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
