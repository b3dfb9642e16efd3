/*
 * Wraps the activity_picture layout, whose root must be a ConstraintLayout, in typed references to
 * four child views, one of them a ZoomageView from the com.jsibbold.zoomage library. inflate
 * builds the tree and delegates to bind. bind returns an instance only after every lookup succeeds
 * and otherwise throws a NullPointerException naming the first ID not found.
 */
package eu.lorvetro.mportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jsibbold.zoomage.ZoomageView;

import eu.lorvetro.mportal.R;

public final class ActivityPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  /**
   * Declared as ZoomageView, so the view under R.id.image must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ZoomageView image;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topMenu;

  private ActivityPictureBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView buttonBack,
      @NonNull ZoomageView image, @NonNull Toolbar toolbar, @NonNull RelativeLayout topMenu) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.image = image;
    this.toolbar = toolbar;
    this.topMenu = topMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so LayoutInflater returns the layout
    // root; attaching happens below through addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.buttonBack;
      ImageView buttonBack = rootView.findViewById(id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.image;
      ZoomageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topMenu;
      RelativeLayout topMenu = rootView.findViewById(id);
      if (topMenu == null) {
        break missingId;
      }

      return new ActivityPictureBinding((ConstraintLayout) rootView, buttonBack, image, toolbar,
          topMenu);
    }
    // Example: a layout missing only topMenu passes the first three checks, leaves id equal to
    // R.id.topMenu, and the message ends in id/topMenu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
