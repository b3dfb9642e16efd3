/*
 * Wraps the activity_profile layout, with its ConstraintLayout root, in public final references to
 * 16 child views: nine TextViews, three SwitchCompat toggles, two ImageViews, one AppCompatButton
 * and one RelativeLayout. The one-argument inflate delegates to the three-argument form, which
 * inflates without attaching, optionally adds the root to parent, and hands the root to bind. bind
 * resolves every ID in declaration order and builds the instance only when all are found, so code
 * holding an ActivityProfileBinding can use any field without null checks. The first missing ID
 * stops the lookups with a NullPointerException that names it.
 */
package eu.lorvetro.mportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import eu.lorvetro.mportal.R;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; its type matches the cast in bind, so callers of
   * getRoot need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final AppCompatButton buttonLogout;

  @NonNull
  public final ImageView imageViewUser;

  /**
   * The three SwitchCompat fields are separate views with separate IDs; bind checks
   * privacyNewsSwitch, then privacyPostsSwitch, then privacySwitch.
   */
  @NonNull
  public final SwitchCompat privacyNewsSwitch;

  @NonNull
  public final SwitchCompat privacyPostsSwitch;

  @NonNull
  public final SwitchCompat privacySwitch;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView privacyText2;

  @NonNull
  public final TextView privacyText3;

  @NonNull
  public final TextView textLocation;

  @NonNull
  public final TextView textViewEmail;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewPhone;

  @NonNull
  public final TextView textViewSapNumber;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final RelativeLayout topView;

  private ActivityProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView buttonBack,
      @NonNull AppCompatButton buttonLogout, @NonNull ImageView imageViewUser,
      @NonNull SwitchCompat privacyNewsSwitch, @NonNull SwitchCompat privacyPostsSwitch,
      @NonNull SwitchCompat privacySwitch, @NonNull TextView privacyText,
      @NonNull TextView privacyText2, @NonNull TextView privacyText3,
      @NonNull TextView textLocation, @NonNull TextView textViewEmail,
      @NonNull TextView textViewName, @NonNull TextView textViewPhone,
      @NonNull TextView textViewSapNumber, @NonNull TextView textViewTitle,
      @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonLogout = buttonLogout;
    this.imageViewUser = imageViewUser;
    this.privacyNewsSwitch = privacyNewsSwitch;
    this.privacyPostsSwitch = privacyPostsSwitch;
    this.privacySwitch = privacySwitch;
    this.privacyText = privacyText;
    this.privacyText2 = privacyText2;
    this.privacyText3 = privacyText3;
    this.textLocation = textLocation;
    this.textViewEmail = textViewEmail;
    this.textViewName = textViewName;
    this.textViewPhone = textViewPhone;
    this.textViewSapNumber = textViewSapNumber;
    this.textViewTitle = textViewTitle;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent leaves the root detached, and its layout attributes get no
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater returning the layout root; passing attachToParent here instead
    // would make it return parent when that flag is true.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view found under the right ID but of an incompatible class, for example a TextView where
   * SwitchCompat is expected, fails with ClassCastException at the generic findViewById
   * assignment, not through the missing-ID path.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.buttonBack;
      ImageView buttonBack = rootView.findViewById(id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonLogout;
      AppCompatButton buttonLogout = rootView.findViewById(id);
      if (buttonLogout == null) {
        break missingId;
      }

      id = R.id.imageViewUser;
      ImageView imageViewUser = rootView.findViewById(id);
      if (imageViewUser == null) {
        break missingId;
      }

      id = R.id.privacyNewsSwitch;
      SwitchCompat privacyNewsSwitch = rootView.findViewById(id);
      if (privacyNewsSwitch == null) {
        break missingId;
      }

      id = R.id.privacyPostsSwitch;
      SwitchCompat privacyPostsSwitch = rootView.findViewById(id);
      if (privacyPostsSwitch == null) {
        break missingId;
      }

      id = R.id.privacySwitch;
      SwitchCompat privacySwitch = rootView.findViewById(id);
      if (privacySwitch == null) {
        break missingId;
      }

      id = R.id.privacyText;
      TextView privacyText = rootView.findViewById(id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.privacyText2;
      TextView privacyText2 = rootView.findViewById(id);
      if (privacyText2 == null) {
        break missingId;
      }

      id = R.id.privacyText3;
      TextView privacyText3 = rootView.findViewById(id);
      if (privacyText3 == null) {
        break missingId;
      }

      id = R.id.textLocation;
      TextView textLocation = rootView.findViewById(id);
      if (textLocation == null) {
        break missingId;
      }

      id = R.id.textViewEmail;
      TextView textViewEmail = rootView.findViewById(id);
      if (textViewEmail == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = rootView.findViewById(id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewPhone;
      TextView textViewPhone = rootView.findViewById(id);
      if (textViewPhone == null) {
        break missingId;
      }

      id = R.id.textViewSapNumber;
      TextView textViewSapNumber = rootView.findViewById(id);
      if (textViewSapNumber == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root class throws
      // ClassCastException even though every child was found.
      return new ActivityProfileBinding((ConstraintLayout) rootView, buttonBack, buttonLogout,
          imageViewUser, privacyNewsSwitch, privacyPostsSwitch, privacySwitch, privacyText,
          privacyText2, privacyText3, textLocation, textViewEmail, textViewName, textViewPhone,
          textViewSapNumber, textViewTitle, topView);
    }
    // getResourceName returns package:type/entry, for example eu.lorvetro.mportal:id/textViewPhone
    // if that lookup was the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
