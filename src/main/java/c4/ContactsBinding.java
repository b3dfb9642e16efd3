/*
 * Inflates the contacts layout and binds a back button plus nineteen TextViews: a primary and a
 * secondary contact, and contact1 through contact17. The one-argument inflate passes a null parent
 * to the three-argument form. That form inflates without attaching, adds the root to parent itself
 * when asked, and hands the root to bind. bind looks every id up in a fixed order and either
 * builds the binding through the private constructor or throws, naming the first id not found.
 */
package c4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import eu.lorvetro.mportal.R;

/**
 * Binds the activity_contacts layout: the back button and the contact numbers, each a TextView.
 */
public final class ContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView primaryContact;

  @NonNull
  public final TextView secondaryContact;

  @NonNull
  public final TextView contact1;

  @NonNull
  public final TextView contact2;

  @NonNull
  public final TextView contact3;

  @NonNull
  public final TextView contact4;

  @NonNull
  public final TextView contact5;

  @NonNull
  public final TextView contact6;

  @NonNull
  public final TextView contact7;

  @NonNull
  public final TextView contact8;

  @NonNull
  public final TextView contact9;

  @NonNull
  public final TextView contact10;

  @NonNull
  public final TextView contact11;

  @NonNull
  public final TextView contact12;

  @NonNull
  public final TextView contact13;

  @NonNull
  public final TextView contact14;

  @NonNull
  public final TextView contact15;

  @NonNull
  public final TextView contact16;

  @NonNull
  public final TextView contact17;

  /**
   * Private, so instances come only from bind. The long TextView list shares one type, so argument
   * order must match field order exactly, or views land in the wrong fields.
   */
  private ContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton,
      @NonNull TextView primaryContact,
      @NonNull TextView secondaryContact,
      @NonNull TextView contact1,
      @NonNull TextView contact2,
      @NonNull TextView contact3,
      @NonNull TextView contact4,
      @NonNull TextView contact5,
      @NonNull TextView contact6,
      @NonNull TextView contact7,
      @NonNull TextView contact8,
      @NonNull TextView contact9,
      @NonNull TextView contact10,
      @NonNull TextView contact11,
      @NonNull TextView contact12,
      @NonNull TextView contact13,
      @NonNull TextView contact14,
      @NonNull TextView contact15,
      @NonNull TextView contact16,
      @NonNull TextView contact17) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.primaryContact = primaryContact;
    this.secondaryContact = secondaryContact;
    this.contact1 = contact1;
    this.contact2 = contact2;
    this.contact3 = contact3;
    this.contact4 = contact4;
    this.contact5 = contact5;
    this.contact6 = contact6;
    this.contact7 = contact7;
    this.contact8 = contact8;
    this.contact9 = contact9;
    this.contact10 = contact10;
    this.contact11 = contact11;
    this.contact12 = contact12;
    this.contact13 = contact13;
    this.contact14 = contact14;
    this.contact15 = contact15;
    this.contact16 = contact16;
    this.contact17 = contact17;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because inflate with true would return parent instead
    // of the layout's root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.activity_contacts, parent, false);
    // attachToParent true requires a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it names the view that was missing.
    int id;
    // Every failed lookup breaks here and skips the return. The lookups run backButton,
    // primaryContact, secondaryContact, then contact1 to contact17. So if contact5 and contact9
    // are both missing, the run stops at contact5 and only contact5 is reported.
    missingId: {
      id = R.id.backButton;
      // findViewById also matches the root itself, unlike the child-only search used by
      // HomeBinding.
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.primaryContact;
      TextView primaryContact = rootView.findViewById(id);
      if (primaryContact == null) {
        break missingId;
      }

      id = R.id.secondaryContact;
      TextView secondaryContact = rootView.findViewById(id);
      if (secondaryContact == null) {
        break missingId;
      }

      // From here every lookup targets a TextView; a view with a matching id but another type
      // would fail the cast at assignment with ClassCastException.
      id = R.id.contact1;
      TextView contact1 = rootView.findViewById(id);
      if (contact1 == null) {
        break missingId;
      }

      id = R.id.contact2;
      TextView contact2 = rootView.findViewById(id);
      if (contact2 == null) {
        break missingId;
      }

      id = R.id.contact3;
      TextView contact3 = rootView.findViewById(id);
      if (contact3 == null) {
        break missingId;
      }

      id = R.id.contact4;
      TextView contact4 = rootView.findViewById(id);
      if (contact4 == null) {
        break missingId;
      }

      id = R.id.contact5;
      TextView contact5 = rootView.findViewById(id);
      if (contact5 == null) {
        break missingId;
      }

      id = R.id.contact6;
      TextView contact6 = rootView.findViewById(id);
      if (contact6 == null) {
        break missingId;
      }

      id = R.id.contact7;
      TextView contact7 = rootView.findViewById(id);
      if (contact7 == null) {
        break missingId;
      }

      id = R.id.contact8;
      TextView contact8 = rootView.findViewById(id);
      if (contact8 == null) {
        break missingId;
      }

      id = R.id.contact9;
      TextView contact9 = rootView.findViewById(id);
      if (contact9 == null) {
        break missingId;
      }

      id = R.id.contact10;
      TextView contact10 = rootView.findViewById(id);
      if (contact10 == null) {
        break missingId;
      }

      id = R.id.contact11;
      TextView contact11 = rootView.findViewById(id);
      if (contact11 == null) {
        break missingId;
      }

      id = R.id.contact12;
      TextView contact12 = rootView.findViewById(id);
      if (contact12 == null) {
        break missingId;
      }

      id = R.id.contact13;
      TextView contact13 = rootView.findViewById(id);
      if (contact13 == null) {
        break missingId;
      }

      id = R.id.contact14;
      TextView contact14 = rootView.findViewById(id);
      if (contact14 == null) {
        break missingId;
      }

      id = R.id.contact15;
      TextView contact15 = rootView.findViewById(id);
      if (contact15 == null) {
        break missingId;
      }

      id = R.id.contact16;
      TextView contact16 = rootView.findViewById(id);
      if (contact16 == null) {
        break missingId;
      }

      // contact17 is the last check; getting past it means every required view exists.
      id = R.id.contact17;
      TextView contact17 = rootView.findViewById(id);
      if (contact17 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, else it throws
      // ClassCastException; the arguments follow the constructor's order exactly.
      return new ContactsBinding((ConstraintLayout) rootView, backButton, primaryContact, secondaryContact, contact1, contact2, contact3, contact4, contact5, contact6, contact7, contact8, contact9, contact10, contact11, contact12, contact13, contact14, contact15, contact16, contact17);
    }
    // getResourceName turns the int id into a full name such as package:id/contact5, which makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
