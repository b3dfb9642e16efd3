/*
 * Gives the PIN entry screen typed, non-null access to its views: a logo, text views, an overlay
 * card with its button, and five separate PIN fields. inflate builds R.layout.activity_enter_pin
 * without attaching it, attaches it afterwards if asked, and passes the root to bind. bind
 * resolves eleven views by ID, one after another, and either returns a complete binding or throws
 * for the first ID it cannot find.
 */
package eu.lorvetro.mportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import eu.lorvetro.mportal.R;

public final class ActivityEnterPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView number;

  @NonNull
  public final CardView overlayWrongPin;

  @NonNull
  public final EditText pin1;

  @NonNull
  public final EditText pin2;

  @NonNull
  public final EditText pin3;

  @NonNull
  public final EditText pin4;

  @NonNull
  public final EditText pin5;

  @NonNull
  public final TextView pinError;

  @NonNull
  public final TextView text;

  @NonNull
  public final AppCompatButton wrongPin;

  private ActivityEnterPinBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logo,
      @NonNull TextView number, @NonNull CardView overlayWrongPin, @NonNull EditText pin1,
      @NonNull EditText pin2, @NonNull EditText pin3, @NonNull EditText pin4,
      @NonNull EditText pin5, @NonNull TextView pinError, @NonNull TextView text,
      @NonNull AppCompatButton wrongPin) {
    this.rootView = rootView;
    this.logo = logo;
    this.number = number;
    this.overlayWrongPin = overlayWrongPin;
    this.pin1 = pin1;
    this.pin2 = pin2;
    this.pin3 = pin3;
    this.pin4 = pin4;
    this.pin5 = pin5;
    this.pinError = pinError;
    this.text = text;
    this.wrongPin = wrongPin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for an activity's content view: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, because inflate(..., true) would return the
    // parent and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_enter_pin, parent, false);
    if (attachToParent) {
      // Only reached when the caller asked to attach; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterPinBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that a break leaves it pointing at the view that
    // failed. The block is left early only through those breaks.
    missingId: {
      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.overlayWrongPin;
      CardView overlayWrongPin = rootView.findViewById(id);
      if (overlayWrongPin == null) {
        break missingId;
      }

      // The five PIN fields are separate views checked in order pin1 to pin5. If pin3 and pin4 are
      // both absent, only pin3 is reported.
      id = R.id.pin1;
      EditText pin1 = rootView.findViewById(id);
      if (pin1 == null) {
        break missingId;
      }

      id = R.id.pin2;
      EditText pin2 = rootView.findViewById(id);
      if (pin2 == null) {
        break missingId;
      }

      id = R.id.pin3;
      EditText pin3 = rootView.findViewById(id);
      if (pin3 == null) {
        break missingId;
      }

      id = R.id.pin4;
      EditText pin4 = rootView.findViewById(id);
      if (pin4 == null) {
        break missingId;
      }

      id = R.id.pin5;
      EditText pin5 = rootView.findViewById(id);
      if (pin5 == null) {
        break missingId;
      }

      id = R.id.pinError;
      TextView pinError = rootView.findViewById(id);
      if (pinError == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.wrongPin;
      AppCompatButton wrongPin = rootView.findViewById(id);
      if (wrongPin == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null. The cast requires the layout root
      // to be a ConstraintLayout.
      return new ActivityEnterPinBinding((ConstraintLayout) rootView, logo, number,
          overlayWrongPin, pin1, pin2, pin3, pin4, pin5, pinError, text, wrongPin);
    }
    // Runs only after a break, with id set to the first missing view. The exception carries that
    // ID's resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
