/*
 * Wraps the activity_set_pin layout, with its ConstraintLayout root, in typed references to six
 * child views: an AppCompatButton, a CardView, two EditTexts, a TextView and a SpinKitView.
 * inflate delegates to bind, which returns an instance only when all six IDs resolve. Otherwise
 * bind throws a NullPointerException naming the first missing ID.
 */
package eu.lorvetro.mportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;

import eu.lorvetro.mportal.R;

public final class ActivitySetPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton go;

  @NonNull
  public final CardView overlayActivation;

  /**
   * pin and pinAgain are separate EditText views under separate IDs; bind checks pin first, so if
   * both are missing the message names pin.
   */
  @NonNull
  public final EditText pin;

  @NonNull
  public final EditText pinAgain;

  @NonNull
  public final TextView pinError;

  @NonNull
  public final SpinKitView spinner;

  private ActivitySetPinBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton go,
      @NonNull CardView overlayActivation, @NonNull EditText pin, @NonNull EditText pinAgain,
      @NonNull TextView pinError, @NonNull SpinKitView spinner) {
    this.rootView = rootView;
    this.go = go;
    this.overlayActivation = overlayActivation;
    this.pin = pin;
    this.pinAgain = pinAgain;
    this.pinError = pinError;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root even when parent is given;
    // attaching is done afterwards through addView.
    View root = inflater.inflate(R.layout.activity_set_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPinBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.go;
      AppCompatButton go = rootView.findViewById(id);
      if (go == null) {
        break missingId;
      }

      id = R.id.overlayActivation;
      CardView overlayActivation = rootView.findViewById(id);
      if (overlayActivation == null) {
        break missingId;
      }

      id = R.id.pin;
      EditText pin = rootView.findViewById(id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.pinAgain;
      EditText pinAgain = rootView.findViewById(id);
      if (pinAgain == null) {
        break missingId;
      }

      id = R.id.pinError;
      TextView pinError = rootView.findViewById(id);
      if (pinError == null) {
        break missingId;
      }

      id = R.id.spinner;
      SpinKitView spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      // If rootView is not a ConstraintLayout, this cast throws ClassCastException after all six
      // lookups have already succeeded.
      return new ActivitySetPinBinding((ConstraintLayout) rootView, go, overlayActivation, pin,
          pinAgain, pinError, spinner);
    }
    // Example: with go, overlayActivation and pin present but pinAgain absent, id holds
    // R.id.pinAgain and the message names id/pinAgain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
