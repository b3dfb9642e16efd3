/*
 * Inflates the chat layout and pulls its six required child views into final fields in one pass.
 * inflate builds the view tree without attaching it and hands it to bind. bind looks each view up
 * by id and either returns a binding holding them all or throws, naming the first id it could not
 * find. The constructor is private, so every instance comes from bind.
 */
package Z2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;

import eu.lorvetro.mportal.R;

/**
 * Views of the activity_chat layout that ChatActivity uses.
 */
public final class ChatActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final SpinKitView progressView;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final AppCompatButton sendButton;

  private ChatActivityBinding(@NonNull ConstraintLayout root, @NonNull ImageButton backButton,
      @NonNull SpinKitView progressView, @NonNull EditText messageInput,
      @NonNull RecyclerView messageList, @NonNull TextView hintView,
      @NonNull AppCompatButton sendButton) {
    this.root = root;
    this.backButton = backButton;
    this.progressView = progressView;
    this.messageInput = messageInput;
    this.messageList = messageList;
    this.hintView = hintView;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing false keeps the new tree out of parent, but parent is still used to build the root's
    // layout params; the caller attaches getRoot itself.
    return bind(inflater.inflate(R.layout.activity_chat, parent, false));
  }

  @NonNull
  public static ChatActivityBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, so a missing one can be named in the error.
    int id;
    // Each lookup that comes back null breaks out of this block and skips the return, so the throw
    // below is reached only when some view is missing. Views are checked in field order, and the
    // first gap is the one reported.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.messageInput;
      EditText messageInput = rootView.findViewById(id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.messageList;
      RecyclerView messageList = rootView.findViewById(id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.hintView;
      TextView hintView = rootView.findViewById(id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.sendButton;
      AppCompatButton sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type would throw
      // ClassCastException here.
      return new ChatActivityBinding((ConstraintLayout) rootView, backButton, progressView,
          messageInput, messageList, hintView, sendButton);
    }
    // For example, if hintView is absent, id still holds R.id.hintView, and the message carries
    // its full resource name in package:id/hintView form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
