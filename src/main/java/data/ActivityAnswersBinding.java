/*
 * Inflates one screen layout without a parent and pulls out its button and list by id, returning
 * them with the root LinearLayout. Lookups go through ViewBindings.findChildViewById, which
 * searches the root's descendants. The first view not found stops the lookup and a
 * NullPointerException is thrown naming that id.
 */
package data;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.lorvetro.mportal.R;

/**
 * Views of the activity_answers layout: the answers list and the button that closes the screen.
 */
public final class ActivityAnswersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final RecyclerView list;

  private ActivityAnswersBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.button = button;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswersBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes from the XML are not applied, and the
    // caller attaches getRoot() itself.
    View root = inflater.inflate(R.layout.activity_answers, null, false);
    // id is updated before each lookup, so the throw below names whichever view was missing first.
    int id = R.id.button;
    Button button = ViewBindings.findChildViewById(root, id);
    if (button != null) {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(root, id);
      if (list != null) {
        // The cast requires the layout's root element to be a LinearLayout.
        return new ActivityAnswersBinding((LinearLayout) root, button, list);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
