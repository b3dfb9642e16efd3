/*
 * Only stores views handed to its constructor and never looks them up. getRoot returns the root
 * layout, while the button is a public final field fixed at construction.
 */
package w3;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the activity_congratulation layout that CongratulationActivity keeps: the root and the
 * continue button.
 */
public final class CongratulationBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton continueButton;

  public CongratulationBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton continueButton) {
    this.rootView = rootView;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
