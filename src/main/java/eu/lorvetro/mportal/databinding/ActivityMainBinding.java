/*
 * Gives the main screen typed, non-null access to its views: toolbar, menu buttons, a
 * swipe-to-refresh container with a RecyclerView, two overlay cards with their text and buttons, a
 * user image and a loading spinner. inflate produces R.layout.activity_main unattached, adds it to
 * the parent only when asked, and passes the root to bind. bind walks fifteen IDs in order and
 * builds the binding only if every one resolves. Otherwise it throws, naming the first missing ID
 * by its resource name.
 */
package eu.lorvetro.mportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;

import eu.lorvetro.mportal.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout backgroundScroll;

  @NonNull
  public final TextView body;

  @NonNull
  public final AppCompatButton buttonAccept;

  @NonNull
  public final ImageButton buttonMenu;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView imageViewUser;

  @NonNull
  public final CardView overlayGdpr;

  @NonNull
  public final CardView overlayRss;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SpinKitView spinner;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topMenu;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout backgroundScroll, @NonNull TextView body,
      @NonNull AppCompatButton buttonAccept, @NonNull ImageButton buttonMenu,
      @NonNull ImageButton close, @NonNull TextView date, @NonNull ImageView imageViewUser,
      @NonNull CardView overlayGdpr, @NonNull CardView overlayRss,
      @NonNull RecyclerView recyclerView, @NonNull SpinKitView spinner,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout topMenu) {
    this.rootView = rootView;
    this.backgroundScroll = backgroundScroll;
    this.body = body;
    this.buttonAccept = buttonAccept;
    this.buttonMenu = buttonMenu;
    this.close = close;
    this.date = date;
    this.imageViewUser = imageViewUser;
    this.overlayGdpr = overlayGdpr;
    this.overlayRss = overlayRss;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
    this.swipeContainer = swipeContainer;
    this.title = title;
    this.toolbar = toolbar;
    this.topMenu = topMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, which is the usual form when the root becomes an activity's
    // content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; with true the inflater would return the parent, and the
    // ConstraintLayout cast in bind would then be applied to the wrong view.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Attachment happens only when requested, and a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits early through a break whenever a lookup returns null. id then still
    // holds the offending ID for the error path after the block.
    missingId: {
      // The layout ID is background_scroll but the field is backgroundScroll. The ID spelling here
      // has to match the layout, or bind fails on this first lookup.
      id = R.id.background_scroll;
      RelativeLayout backgroundScroll = rootView.findViewById(id);
      if (backgroundScroll == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.buttonAccept;
      AppCompatButton buttonAccept = rootView.findViewById(id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.buttonMenu;
      ImageButton buttonMenu = rootView.findViewById(id);
      if (buttonMenu == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.imageViewUser;
      ImageView imageViewUser = rootView.findViewById(id);
      if (imageViewUser == null) {
        break missingId;
      }

      id = R.id.overlayGdpr;
      CardView overlayGdpr = rootView.findViewById(id);
      if (overlayGdpr == null) {
        break missingId;
      }

      id = R.id.overlayRss;
      CardView overlayRss = rootView.findViewById(id);
      if (overlayRss == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spinner;
      SpinKitView spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      // The SwipeRefreshLayout is resolved like any other view. If the layout's element is not
      // this type, the assignment from findViewById throws ClassCastException rather than breaking
      // out.
      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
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

      // Reached only when all fifteen lookups succeeded. The layout root must be a
      // ConstraintLayout for this cast.
      return new ActivityMainBinding((ConstraintLayout) rootView, backgroundScroll, body,
          buttonAccept, buttonMenu, close, date, imageViewUser, overlayGdpr, overlayRss,
          recyclerView, spinner, swipeContainer, title, toolbar, topMenu);
    }
    // Translates the first missing numeric ID into its resource name for the thrown message, for
    // example a missing toolbar is reported by the name of R.id.toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
