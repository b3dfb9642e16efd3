/*
 * Holds the views of a chat details screen in final public fields so a caller can reach each one
 * without doing its own lookups. An instance comes only from the public constructor, which stores
 * the views it is given, and getRoot hands back the layout's root.
 */
package T2;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Views of the activity_chat_details layout, which ChatDetailsActivity looks up itself.
 */
public final class ChatDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView sendButton;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ConstraintLayout menuLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final SpinKitView progressView;

  /**
   * Stores each argument as given and checks none of them against a layout, so the caller must
   * pass views that belong to one inflated tree.
   */
  public ChatDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backButton,
      @NonNull ImageView sendButton, @NonNull ImageButton menuButton,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleView,
      @NonNull ConstraintLayout menuLayout, @NonNull EditText editText,
      @NonNull SpinKitView progressView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.sendButton = sendButton;
    this.menuButton = menuButton;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.menuLayout = menuLayout;
    this.editText = editText;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root stays private, so this is the only way to reach it.
    return rootView;
  }
}
