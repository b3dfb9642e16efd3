/*
 * Gives the login screen typed, non-null access to its views: three buttons, four text inputs, two
 * overlay cards, two linear containers, a label and a loading spinner. Callers either inflate
 * R.layout.activity_login through inflate, which then forwards the unattached root to bind, or
 * call bind on an existing tree. bind checks thirteen IDs in a fixed order. If any is missing it
 * throws with the resource name of the first gap, so a returned binding has no null fields.
 */
package eu.lorvetro.mportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;

import eu.lorvetro.mportal.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonAccept;

  @NonNull
  public final AppCompatButton buttonActivate;

  @NonNull
  public final AppCompatButton buttonLogin;

  @NonNull
  public final EditText editTextActivationCode;

  @NonNull
  public final EditText editTextIdCode;

  @NonNull
  public final EditText editTextPhoneNumber;

  @NonNull
  public final EditText editTextSapNumber;

  @NonNull
  public final TextView newIdCode;

  @NonNull
  public final LinearLayout numberContainer;

  @NonNull
  public final CardView overlayActivation;

  @NonNull
  public final CardView overlayGdpr;

  @NonNull
  public final LinearLayout phoneNumberContainer;

  @NonNull
  public final SpinKitView spinner;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonAccept, @NonNull AppCompatButton buttonActivate,
      @NonNull AppCompatButton buttonLogin, @NonNull EditText editTextActivationCode,
      @NonNull EditText editTextIdCode, @NonNull EditText editTextPhoneNumber,
      @NonNull EditText editTextSapNumber, @NonNull TextView newIdCode,
      @NonNull LinearLayout numberContainer, @NonNull CardView overlayActivation,
      @NonNull CardView overlayGdpr, @NonNull LinearLayout phoneNumberContainer,
      @NonNull SpinKitView spinner) {
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
    this.buttonActivate = buttonActivate;
    this.buttonLogin = buttonLogin;
    this.editTextActivationCode = editTextActivationCode;
    this.editTextIdCode = editTextIdCode;
    this.editTextPhoneNumber = editTextPhoneNumber;
    this.editTextSapNumber = editTextSapNumber;
    this.newIdCode = newIdCode;
    this.numberContainer = numberContainer;
    this.overlayActivation = overlayActivation;
    this.overlayGdpr = overlayGdpr;
    this.phoneNumberContainer = phoneNumberContainer;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, which gives a standalone root suited to
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the value it returns is the layout root that
    // bind expects to search and cast.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Attaches after inflation only on request. Passing true with a null parent makes this line
      // throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, and each null result jumps past the constructor call to the error
    // path below with id naming the missing view. For example, if editTextIdCode is absent, id is
    // R.id.editTextIdCode and the remaining eight views are not searched.
    missingId: {
      id = R.id.buttonAccept;
      AppCompatButton buttonAccept = rootView.findViewById(id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.buttonActivate;
      AppCompatButton buttonActivate = rootView.findViewById(id);
      if (buttonActivate == null) {
        break missingId;
      }

      id = R.id.buttonLogin;
      AppCompatButton buttonLogin = rootView.findViewById(id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.editTextActivationCode;
      EditText editTextActivationCode = rootView.findViewById(id);
      if (editTextActivationCode == null) {
        break missingId;
      }

      id = R.id.editTextIdCode;
      EditText editTextIdCode = rootView.findViewById(id);
      if (editTextIdCode == null) {
        break missingId;
      }

      id = R.id.editTextPhoneNumber;
      EditText editTextPhoneNumber = rootView.findViewById(id);
      if (editTextPhoneNumber == null) {
        break missingId;
      }

      id = R.id.editTextSapNumber;
      EditText editTextSapNumber = rootView.findViewById(id);
      if (editTextSapNumber == null) {
        break missingId;
      }

      id = R.id.newIdCode;
      TextView newIdCode = rootView.findViewById(id);
      if (newIdCode == null) {
        break missingId;
      }

      id = R.id.numberContainer;
      LinearLayout numberContainer = rootView.findViewById(id);
      if (numberContainer == null) {
        break missingId;
      }

      id = R.id.overlayActivation;
      CardView overlayActivation = rootView.findViewById(id);
      if (overlayActivation == null) {
        break missingId;
      }

      id = R.id.overlayGdpr;
      CardView overlayGdpr = rootView.findViewById(id);
      if (overlayGdpr == null) {
        break missingId;
      }

      // The resource ID is phone_number_container while the field is phoneNumberContainer.
      // Renaming the ID in the layout means changing this line, or bind will throw for it.
      id = R.id.phone_number_container;
      LinearLayout phoneNumberContainer = rootView.findViewById(id);
      if (phoneNumberContainer == null) {
        break missingId;
      }

      id = R.id.spinner;
      SpinKitView spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      // Only reached once all thirteen views were found. A layout root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityLoginBinding((ConstraintLayout) rootView, buttonAccept, buttonActivate,
          buttonLogin, editTextActivationCode, editTextIdCode, editTextPhoneNumber,
          editTextSapNumber, newIdCode, numberContainer, overlayActivation, overlayGdpr,
          phoneNumberContainer, spinner);
    }
    // The numeric ID is converted to its resource name so the NullPointerException message
    // identifies the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
