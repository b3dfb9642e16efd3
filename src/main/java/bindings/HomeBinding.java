/*
 * Inflates the home layout and binds its bottom navigation and tab frame. The constructor is
 * private, so inflate is the only way to get an instance, and it throws naming the first missing
 * id.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import eu.lorvetro.mportal.R;

/**
 * Views of the activity_home layout: the tab frame and the bottom navigation.
 */
public final class HomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final FrameLayout frame;

  private HomeBinding(@NonNull LinearLayout rootView, @NonNull BottomNavigationView bottomNav,
      @NonNull FrameLayout frame) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.frame = frame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params and is not attached; the
    // caller attaches it.
    View root = inflater.inflate(R.layout.activity_home, null, false);
    int id = R.id.bottomNav;
    // findChildViewById searches the root's children, not the root itself.
    BottomNavigationView bottomNav = ViewBindings.findChildViewById(root, id);
    if (bottomNav != null) {
      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(root, id);
      if (frame != null) {
        return new HomeBinding((LinearLayout) root, bottomNav, frame);
      }
    }
    // id still holds whichever lookup failed: bottomNav if the first lookup did, frame if only the
    // second did.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
