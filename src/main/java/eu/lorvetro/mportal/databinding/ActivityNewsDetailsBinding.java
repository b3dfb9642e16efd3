/*
 * Wraps the activity_news_details layout in an object whose public final fields hold typed
 * references to 18 child views, plus the root RelativeLayout that getRoot returns. Both inflate
 * overloads lead to the three-argument inflate, which builds the view tree and passes its root to
 * bind. bind can also wrap a tree inflated elsewhere. bind looks up each child by resource ID in a
 * fixed order and calls the private constructor only when every lookup succeeds, so no field of a
 * constructed instance is null. A missing child ends bind with a NullPointerException that names
 * its ID.
 */
package eu.lorvetro.mportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;

import eu.lorvetro.mportal.R;

public final class ActivityNewsDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot. It is typed as
   * RelativeLayout because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final ImageButton buttonLike;

  @NonNull
  public final AppCompatButton comment;

  @NonNull
  public final EditText editTextComment;

  @NonNull
  public final LinearLayout externalButton;

  @NonNull
  public final TextView externalTitle;

  @NonNull
  public final ImageView imageViewCover;

  @NonNull
  public final ImageView imageViewUser;

  @NonNull
  public final RecyclerView list;

  /**
   * SpinKitView comes from the com.github.ybq.android.spinkit library, so the layout must declare
   * that class or a subclass under R.id.spinner.
   */
  @NonNull
  public final SpinKitView spinner;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewNumberOfComments;

  @NonNull
  public final TextView textViewNumberOfLikes;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topMenu;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final LinearLayout youtubeButton;

  /**
   * Private, so instances come only from bind, which passes each view only after checking it is
   * non-null; the fields are final and set once here.
   */
  private ActivityNewsDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonBack, @NonNull ImageButton buttonLike, @NonNull AppCompatButton comment,
      @NonNull EditText editTextComment, @NonNull LinearLayout externalButton,
      @NonNull TextView externalTitle, @NonNull ImageView imageViewCover,
      @NonNull ImageView imageViewUser, @NonNull RecyclerView list, @NonNull SpinKitView spinner,
      @NonNull TextView textViewDescription, @NonNull TextView textViewNumberOfComments,
      @NonNull TextView textViewNumberOfLikes, @NonNull TextView textViewTitle,
      @NonNull Toolbar toolbar, @NonNull RelativeLayout topMenu, @NonNull TextView videoTitle,
      @NonNull LinearLayout youtubeButton) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonLike = buttonLike;
    this.comment = comment;
    this.editTextComment = editTextComment;
    this.externalButton = externalButton;
    this.externalTitle = externalTitle;
    this.imageViewCover = imageViewCover;
    this.imageViewUser = imageViewUser;
    this.list = list;
    this.spinner = spinner;
    this.textViewDescription = textViewDescription;
    this.textViewNumberOfComments = textViewNumberOfComments;
    this.textViewNumberOfLikes = textViewNumberOfLikes;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
    this.topMenu = topMenu;
    this.videoTitle = videoTitle;
    this.youtubeButton = youtubeButton;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout and returns the same instance on
   * every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root stays detached and gets no
   * LayoutParams from a parent.
   */
  @NonNull
  public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches by hand afterwards. A given parent still
   * supplies LayoutParams for the root, and the returned view is the layout root rather than
   * parent. When attachToParent is true, parent must be non-null, since parent.addView is called
   * directly.
   */
  @NonNull
  public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_news_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root, not parent, so its lookups search only this layout's tree.
    return bind(root);
  }

  /**
   * Checks views in field order, from buttonBack to youtubeButton; when several are missing, only
   * the first in this order is reported. findViewById is generic, so a view with the right ID but
   * an incompatible class throws ClassCastException at the assignment instead of being treated as
   * missing.
   */
  @NonNull
  public static ActivityNewsDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.buttonBack;
      ImageView buttonBack = rootView.findViewById(id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonLike;
      ImageButton buttonLike = rootView.findViewById(id);
      if (buttonLike == null) {
        break missingId;
      }

      id = R.id.comment;
      AppCompatButton comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.editTextComment;
      EditText editTextComment = rootView.findViewById(id);
      if (editTextComment == null) {
        break missingId;
      }

      // The resource ID is spelled external_button while the field is externalButton, so a failure
      // here names external_button in the message.
      id = R.id.external_button;
      LinearLayout externalButton = rootView.findViewById(id);
      if (externalButton == null) {
        break missingId;
      }

      id = R.id.externalTitle;
      TextView externalTitle = rootView.findViewById(id);
      if (externalTitle == null) {
        break missingId;
      }

      id = R.id.imageViewCover;
      ImageView imageViewCover = rootView.findViewById(id);
      if (imageViewCover == null) {
        break missingId;
      }

      id = R.id.imageViewUser;
      ImageView imageViewUser = rootView.findViewById(id);
      if (imageViewUser == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.spinner;
      SpinKitView spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = rootView.findViewById(id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewNumberOfComments;
      TextView textViewNumberOfComments = rootView.findViewById(id);
      if (textViewNumberOfComments == null) {
        break missingId;
      }

      id = R.id.textViewNumberOfLikes;
      TextView textViewNumberOfLikes = rootView.findViewById(id);
      if (textViewNumberOfLikes == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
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

      id = R.id.videoTitle;
      TextView videoTitle = rootView.findViewById(id);
      if (videoTitle == null) {
        break missingId;
      }

      // Same split as external_button: the message would name youtube_button, while the field is
      // youtubeButton.
      id = R.id.youtube_button;
      LinearLayout youtubeButton = rootView.findViewById(id);
      if (youtubeButton == null) {
        break missingId;
      }

      // Reached only after all 18 lookups succeed. The cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ActivityNewsDetailsBinding((RelativeLayout) rootView, buttonBack, buttonLike,
          comment, editTextComment, externalButton, externalTitle, imageViewCover, imageViewUser,
          list, spinner, textViewDescription, textViewNumberOfComments, textViewNumberOfLikes,
          textViewTitle, toolbar, topMenu, videoTitle, youtubeButton);
    }
    // Only reached via break, so id is always the ID of the first view not found, and the message
    // names that resource, e.g. "eu.lorvetro.mportal:id/spinner".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, so both inflate overloads pass it up unchanged to their caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
