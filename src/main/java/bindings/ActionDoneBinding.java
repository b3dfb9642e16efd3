/*
 * Gathers the action-done screen's root, its continue button layout and two text views into final
 * fields; getRoot returns the root.
 */
package bindings;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the activity_action_done layout, which ActionDoneActivity looks up itself.
 */
public final class ActionDoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonContinue;

  @NonNull
  public final TextView textTop;

  @NonNull
  public final TextView textAction;

  /**
   * textTop and textAction share a type, so swapping those two arguments still compiles and binds
   * each field to the wrong view.
   */
  public ActionDoneBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout buttonContinue,
      @NonNull TextView textTop, @NonNull TextView textAction) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.textTop = textTop;
    this.textAction = textAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
