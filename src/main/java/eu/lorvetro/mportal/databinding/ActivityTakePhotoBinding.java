/*
 * Holds typed references to the seven child views of the activity_take_photo layout, plus its
 * ConstraintLayout root. Both inflate overloads end in bind, which looks up each child by id once
 * and fails fast if any is absent. So every public field is set before the object exists and never
 * changes afterwards. Callers keep the returned instance and read its fields instead of repeating
 * findViewById.
 */
package eu.lorvetro.mportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;

import eu.lorvetro.mportal.R;

public final class ActivityTakePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addText;

  @NonNull
  public final RelativeLayout backgroundScroll;

  @NonNull
  public final AppCompatButton buttonActivate;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final EditText comment;

  @NonNull
  public final ImageView image;

  @NonNull
  public final SpinKitView spinner;

  private ActivityTakePhotoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addText,
      @NonNull RelativeLayout backgroundScroll, @NonNull AppCompatButton buttonActivate,
      @NonNull ImageView buttonBack, @NonNull EditText comment, @NonNull ImageView image,
      @NonNull SpinKitView spinner) {
    this.rootView = rootView;
    this.addText = addText;
    this.backgroundScroll = backgroundScroll;
    this.buttonActivate = buttonActivate;
    this.buttonBack = buttonBack;
    this.comment = comment;
    this.image = image;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the inflated root rather than parent. When
    // attachToParent is true the root is added by hand below, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakePhotoBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, so a missing one can be named in the error.
    int id;
    // Each lookup breaks out of this labeled block at the first null, which skips the constructor
    // and falls through to the error below. The checks run in field order, so only the first
    // missing view is reported. For example, if add_text is found but background_scroll is not, id
    // holds R.id.background_scroll when the block exits.
    missingId: {
      id = R.id.add_text;
      // findViewById infers its return type from the variable, so a view with this id but a
      // different class throws ClassCastException at the assignment.
      TextView addText = rootView.findViewById(id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.background_scroll;
      RelativeLayout backgroundScroll = rootView.findViewById(id);
      if (backgroundScroll == null) {
        break missingId;
      }

      id = R.id.buttonActivate;
      AppCompatButton buttonActivate = rootView.findViewById(id);
      if (buttonActivate == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      ImageView buttonBack = rootView.findViewById(id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.comment;
      EditText comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.spinner;
      SpinKitView spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. A root that is not a
      // ConstraintLayout throws ClassCastException at the cast.
      return new ActivityTakePhotoBinding((ConstraintLayout) rootView, addText, backgroundScroll,
          buttonActivate, buttonBack, comment, image, spinner);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
