/*
 * Wraps the activity_questions layout, with its ConstraintLayout root, in typed references to ten
 * child views, among them three AppCompatButtons, an EditText, a RecyclerView, a CardView and a
 * SpinKitView. inflate produces the tree and hands its root to bind. bind looks up every ID before
 * constructing, so no field of a returned instance is null. A missing view ends bind with a
 * NullPointerException whose message carries the resource name of the first ID not found.
 */
package eu.lorvetro.mportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;

import eu.lorvetro.mportal.R;

public final class ActivityQuestionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final AppCompatButton buttonCancel;

  @NonNull
  public final AppCompatButton buttonNew;

  @NonNull
  public final AppCompatButton buttonSend;

  /**
   * buttons is a LinearLayout, distinct from the three AppCompatButton fields above; bind checks
   * it after buttonSend.
   */
  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView logo;

  /**
   * CardView comes from androidx.cardview, so the layout must declare a CardView or a subclass
   * under R.id.overlaySendNew.
   */
  @NonNull
  public final CardView overlaySendNew;

  @NonNull
  public final EditText question;

  @NonNull
  public final SpinKitView spinner;

  private ActivityQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonBack, @NonNull AppCompatButton buttonCancel,
      @NonNull AppCompatButton buttonNew, @NonNull AppCompatButton buttonSend,
      @NonNull LinearLayout buttons, @NonNull RecyclerView list, @NonNull ImageView logo,
      @NonNull CardView overlaySendNew, @NonNull EditText question, @NonNull SpinKitView spinner) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonCancel = buttonCancel;
    this.buttonNew = buttonNew;
    this.buttonSend = buttonSend;
    this.buttons = buttons;
    this.list = list;
    this.logo = logo;
    this.overlaySendNew = overlaySendNew;
    this.question = question;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the return value is the layout root, which is what bind
    // searches and casts.
    View root = inflater.inflate(R.layout.activity_questions, parent, false);
    if (attachToParent) {
      // parent is @Nullable but must be non-null whenever attachToParent is true, since addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.buttonBack;
      ImageView buttonBack = rootView.findViewById(id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      AppCompatButton buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonNew;
      AppCompatButton buttonNew = rootView.findViewById(id);
      if (buttonNew == null) {
        break missingId;
      }

      id = R.id.buttonSend;
      AppCompatButton buttonSend = rootView.findViewById(id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = rootView.findViewById(id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.overlaySendNew;
      CardView overlaySendNew = rootView.findViewById(id);
      if (overlaySendNew == null) {
        break missingId;
      }

      id = R.id.question;
      EditText question = rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      id = R.id.spinner;
      SpinKitView spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several parameters share a
      // type (three AppCompatButton, two ImageView), so two swapped arguments would still compile.
      return new ActivityQuestionsBinding((ConstraintLayout) rootView, buttonBack, buttonCancel,
          buttonNew, buttonSend, buttons, list, logo, overlaySendNew, question, spinner);
    }
    // Example: if buttonNew is absent but buttonBack and buttonCancel exist, id is R.id.buttonNew
    // here and the message names id/buttonNew.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
