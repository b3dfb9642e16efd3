/*
 * Holds typed references to three views of one inflated layout, plus its root ConstraintLayout.
 * inflate builds the view tree and passes it to bind, which looks up each view by id and either
 * returns a new instance or throws. The one-argument inflate uses no parent and no attach, so the
 * caller must put getRoot() on screen itself, for example through setContentView.
 */
package c4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;

import eu.lorvetro.mportal.R;

/**
 * Binds the activity_documents layout of DocumentsActivity: the back button, the list of
 * documents and the loading spinner.
 */
public final class DocumentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SpinKitView spinKit;

  private DocumentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton,
      @NonNull RecyclerView recyclerView,
      @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout's own root
    // rather than parent, and the parent is still used for the root's layout params; the add
    // happens explicitly below.
    View root = inflater.inflate(R.layout.activity_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentsBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it still holds the id of the view that was
    // not found.
    int id;
    // A missing view breaks out of this labeled block to the throw below; the return inside is
    // reached only when all three lookups succeed.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = rootView.findViewById(id);
      if (spinKit == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown here.
      return new DocumentsBinding((ConstraintLayout) rootView, backButton, recyclerView, spinKit);
    }
    // getResourceName turns the int id into its package:type/name form, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
