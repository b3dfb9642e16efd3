/*
 * Holds the PIN change screen's views in final fields: a submit button, fifteen EditTexts in three
 * named sets of five, a match indicator with its text, and a progress spinner. The public
 * constructor only stores the views it is given, and getRoot returns the root. Any lookup, and any
 * reading of the EditTexts, happens in the caller.
 */
package c4;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Views of the activity_change_pin layout, which ChangePinActivity looks up itself.
 */
public final class ChangePinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final EditText newPin1;

  @NonNull
  public final EditText confirmPin1;

  @NonNull
  public final EditText currentPin1;

  @NonNull
  public final EditText newPin2;

  @NonNull
  public final EditText confirmPin2;

  @NonNull
  public final EditText currentPin2;

  @NonNull
  public final EditText newPin3;

  @NonNull
  public final EditText confirmPin3;

  @NonNull
  public final EditText currentPin3;

  @NonNull
  public final EditText newPin4;

  @NonNull
  public final EditText confirmPin4;

  @NonNull
  public final EditText currentPin4;

  @NonNull
  public final EditText newPin5;

  @NonNull
  public final EditText confirmPin5;

  @NonNull
  public final EditText currentPin5;

  @NonNull
  public final LinearLayout matchIndicator;

  @NonNull
  public final SpinKitView progressView;

  @NonNull
  public final TextView matchText;

  /**
   * The EditTexts are taken interleaved by index: new, then confirm, then current for index 1,
   * then the same for 2, and so on up to 5. All fifteen share one type, so a misordered argument
   * still compiles and lands in the wrong field.
   */
  public ChangePinBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton submitButton,
      @NonNull EditText newPin1,
      @NonNull EditText confirmPin1,
      @NonNull EditText currentPin1,
      @NonNull EditText newPin2,
      @NonNull EditText confirmPin2,
      @NonNull EditText currentPin2,
      @NonNull EditText newPin3,
      @NonNull EditText confirmPin3,
      @NonNull EditText currentPin3,
      @NonNull EditText newPin4,
      @NonNull EditText confirmPin4,
      @NonNull EditText currentPin4,
      @NonNull EditText newPin5,
      @NonNull EditText confirmPin5,
      @NonNull EditText currentPin5,
      @NonNull LinearLayout matchIndicator,
      @NonNull SpinKitView progressView,
      @NonNull TextView matchText) {
    // Every view is stored as given, with no null or type check beyond the parameter types.
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.newPin1 = newPin1;
    this.confirmPin1 = confirmPin1;
    this.currentPin1 = currentPin1;
    this.newPin2 = newPin2;
    this.confirmPin2 = confirmPin2;
    this.currentPin2 = currentPin2;
    this.newPin3 = newPin3;
    this.confirmPin3 = confirmPin3;
    this.currentPin3 = currentPin3;
    this.newPin4 = newPin4;
    this.confirmPin4 = confirmPin4;
    this.currentPin4 = currentPin4;
    this.newPin5 = newPin5;
    this.confirmPin5 = confirmPin5;
    this.currentPin5 = currentPin5;
    this.matchIndicator = matchIndicator;
    this.progressView = progressView;
    this.matchText = matchText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root stays private, so this is the only way to reach it.
    return rootView;
  }
}
