/*
 * Binds one row_questions row, holding a question's date, name, photo and text plus a second set
 * of answer views. That second set includes answerContainer, itself a ConstraintLayout. The
 * inflate overloads create the row and delegate to bind. bind resolves all nine children by id
 * before construction, so every public field is non-null and final. A layout missing any of them
 * makes bind throw with the name of the first one missing, in the fixed lookup order.
 */
package eu.lorvetro.mportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import eu.lorvetro.mportal.R;

public final class RowQuestionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout answerContainer;

  @NonNull
  public final TextView answerDate;

  @NonNull
  public final TextView answerName;

  @NonNull
  public final ImageView answerPhoto;

  @NonNull
  public final TextView answerQuestion;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView question;

  private RowQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout answerContainer, @NonNull TextView answerDate,
      @NonNull TextView answerName, @NonNull ImageView answerPhoto,
      @NonNull TextView answerQuestion, @NonNull TextView date, @NonNull TextView name,
      @NonNull ImageView photo, @NonNull TextView question) {
    this.rootView = rootView;
    this.answerContainer = answerContainer;
    this.answerDate = answerDate;
    this.answerName = answerName;
    this.answerPhoto = answerPhoto;
    this.answerQuestion = answerQuestion;
    this.date = date;
    this.name = name;
    this.photo = photo;
    this.question = question;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the row gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the row root and uses parent only for layout
    // params. The explicit addView below handles attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowQuestionsBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, so a missing one can be named in the error.
    int id;
    // findViewById searches the whole subtree, so these views are found whether they sit directly
    // under the root or deeper. The lookups run answerContainer, answerDate, answerName,
    // answerPhoto, answerQuestion, then date, name, photo, question. Only the first null is
    // reported.
    missingId: {
      id = R.id.answerContainer;
      // answerContainer must be a ConstraintLayout in the layout; any other view class with this
      // id throws ClassCastException at the assignment.
      ConstraintLayout answerContainer = rootView.findViewById(id);
      if (answerContainer == null) {
        break missingId;
      }

      id = R.id.answerDate;
      TextView answerDate = rootView.findViewById(id);
      if (answerDate == null) {
        break missingId;
      }

      id = R.id.answerName;
      TextView answerName = rootView.findViewById(id);
      if (answerName == null) {
        break missingId;
      }

      id = R.id.answerPhoto;
      ImageView answerPhoto = rootView.findViewById(id);
      if (answerPhoto == null) {
        break missingId;
      }

      id = R.id.answerQuestion;
      TextView answerQuestion = rootView.findViewById(id);
      if (answerQuestion == null) {
        break missingId;
      }

      // Reaching this lookup means all five answer views exist. A missing date now leaves id equal
      // to R.id.date, and the rest are skipped.
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      // All nine lookups succeeded. The outer root must also be a ConstraintLayout or the cast
      // throws.
      return new RowQuestionsBinding((ConstraintLayout) rootView, answerContainer, answerDate,
          answerName, answerPhoto, answerQuestion, date, name, photo, question);
    }
    // getResourceName expands the stored id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
