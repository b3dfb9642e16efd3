/*
 * Inflates one tab's layout and binds its item list, overlay and overlay text. inflate checks the
 * three ids in that order and either returns the binding or throws, naming the first id that is
 * missing.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.lorvetro.mportal.R;

/**
 * Views of the fragment_home_tab layout that each of HomeActivity's tabs shows: its list of items
 * and the overlay that shows one of them whole.
 */
public final class HomeTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout items;

  @NonNull
  public final ScrollView overlay;

  @NonNull
  public final TextView overlayText;

  private HomeTabBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout items,
      @NonNull ScrollView overlay, @NonNull TextView overlayText) {
    this.rootView = rootView;
    this.items = items;
    this.overlay = overlay;
    this.overlayText = overlayText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // The tree gets layout params from parent but is left unattached; the caller adds the root
    // where it needs it.
    View root = inflater.inflate(R.layout.fragment_home_tab, parent, false);
    int id = R.id.items;
    // Each nested check runs only if the view before it was found, so id ends as the first absent
    // one.
    LinearLayout items = ViewBindings.findChildViewById(root, id);
    if (items != null) {
      id = R.id.overlay;
      ScrollView overlay = ViewBindings.findChildViewById(root, id);
      if (overlay != null) {
        id = R.id.overlayText;
        TextView overlayText = ViewBindings.findChildViewById(root, id);
        if (overlayText != null) {
          // The cast requires the layout's root to be a FrameLayout; otherwise it throws
          // ClassCastException.
          return new HomeTabBinding((FrameLayout) root, items, overlay, overlayText);
        }
      }
    }
    // For example, with items and overlay present but overlayText absent, id is R.id.overlayText
    // and the message names it.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
