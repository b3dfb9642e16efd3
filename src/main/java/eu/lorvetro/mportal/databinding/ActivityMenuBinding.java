/*
 * Gives the menu screen typed, non-null access to its views: a back image and four
 * RelativeLayouts. Here the root is a RelativeLayout, not a ConstraintLayout. inflate builds
 * R.layout.activity_menu unattached, optionally adds it to a parent, and calls bind. bind resolves
 * five IDs in order and throws with the readable name of the first one it cannot find.
 */
package eu.lorvetro.mportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import eu.lorvetro.mportal.R;

public final class ActivityMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout birthdaysButton;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final RelativeLayout nisButton;

  @NonNull
  public final RelativeLayout questionsButton;

  @NonNull
  public final RelativeLayout topView;

  private ActivityMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout birthdaysButton, @NonNull ImageView buttonBack,
      @NonNull RelativeLayout nisButton, @NonNull RelativeLayout questionsButton,
      @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.birthdaysButton = birthdaysButton;
    this.buttonBack = buttonBack;
    this.nisButton = nisButton;
    this.questionsButton = questionsButton;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind searches and
    // casts.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this addView call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id left on the missing view, skipping the
    // constructor and any later lookups.
    missingId: {
      id = R.id.birthdaysButton;
      RelativeLayout birthdaysButton = rootView.findViewById(id);
      if (birthdaysButton == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      ImageView buttonBack = rootView.findViewById(id);
      if (buttonBack == null) {
        break missingId;
      }

      // The resource ID is nis_button while the field is nisButton. This line must follow the
      // layout's ID spelling.
      id = R.id.nis_button;
      RelativeLayout nisButton = rootView.findViewById(id);
      if (nisButton == null) {
        break missingId;
      }

      id = R.id.questionsButton;
      RelativeLayout questionsButton = rootView.findViewById(id);
      if (questionsButton == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // Reached only when all five views were found. The cast requires the layout root to be a
      // RelativeLayout.
      return new ActivityMenuBinding((RelativeLayout) rootView, birthdaysButton, buttonBack,
          nisButton, questionsButton, topView);
    }
    // Runs only after a break. The numeric ID is turned into its resource name so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
