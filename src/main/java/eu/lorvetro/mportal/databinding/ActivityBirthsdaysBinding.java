/*
 * Gives the birthdays screen typed, non-null access to its views. inflate builds
 * R.layout.activity_birthsdays and hands the root to bind; bind can also be called on a tree that
 * is already inflated. bind looks up seven child views by resource ID in a fixed order and stops
 * at the first one that is absent. It then throws with that ID's readable resource name, so an
 * instance exists only when every view was found.
 */
package eu.lorvetro.mportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;

import eu.lorvetro.mportal.R;

public final class ActivityBirthsdaysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final AppCompatButton buttonNo;

  @NonNull
  public final AppCompatButton buttonSave;

  @NonNull
  public final AppCompatButton buttonYes;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CardView overlaySetBirthsday;

  @NonNull
  public final SpinKitView spinner;

  private ActivityBirthsdaysBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonBack, @NonNull AppCompatButton buttonNo,
      @NonNull AppCompatButton buttonSave, @NonNull AppCompatButton buttonYes,
      @NonNull RecyclerView list, @NonNull CardView overlaySetBirthsday,
      @NonNull SpinKitView spinner) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonNo = buttonNo;
    this.buttonSave = buttonSave;
    this.buttonYes = buttonYes;
    this.list = list;
    this.overlaySetBirthsday = overlaySetBirthsday;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBirthsdaysBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root is detached and gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBirthsdaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false because with true the inflater returns the parent instead of
    // the layout root, and bind must search from the layout root.
    View root = inflater.inflate(R.layout.activity_birthsdays, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBirthsdaysBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found. For example, if buttonNo is absent, id equals R.id.buttonNo and buttonSave onward
    // are never searched.
    missingId: {
      id = R.id.buttonBack;
      ImageView buttonBack = rootView.findViewById(id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonNo;
      AppCompatButton buttonNo = rootView.findViewById(id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      AppCompatButton buttonSave = rootView.findViewById(id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.buttonYes;
      AppCompatButton buttonYes = rootView.findViewById(id);
      if (buttonYes == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.overlaySetBirthsday;
      CardView overlaySetBirthsday = rootView.findViewById(id);
      if (overlaySetBirthsday == null) {
        break missingId;
      }

      id = R.id.spinner;
      SpinKitView spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new ActivityBirthsdaysBinding((ConstraintLayout) rootView, buttonBack, buttonNo,
          buttonSave, buttonYes, list, overlaySetBirthsday, spinner);
    }
    // getResourceName turns the numeric ID into its package:type/entry form so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
