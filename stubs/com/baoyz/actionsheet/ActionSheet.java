// Stand-in for com.baoyz.actionsheet:ActionSheet: no registry the build uses serves it.
// A sheet of buttons shown as a dialog fragment: the "other" buttons as a list, plus a cancel
// button. A tap on a list item reports its index; every dismissal is reported once.
package com.baoyz.actionsheet;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Unlike the library, which draws its own panel of buttons that slides up from the bottom, this
 * stub shows a plain AlertDialog list.
 */
public class ActionSheet extends DialogFragment {
  private static final String ARG_CANCEL_TITLE = "cancel_button_title";
  private static final String ARG_OTHER_TITLES = "other_button_titles";
  private static final String ARG_CANCELABLE_ON_TOUCH_OUTSIDE = "cancelable_ontouchoutside";

  public interface ActionSheetListener {
    void onDismiss(ActionSheet actionSheet, boolean isCancel);

    void onOtherButtonClick(ActionSheet actionSheet, int index);
  }

  private ActionSheetListener listener;
  private boolean cancelled = true;
  private boolean dismissReported;

  public ActionSheet() {
  }

  public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
    return new Builder(context, fragmentManager);
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // After re-creation the listener field is gone; a host that is a listener takes its place.
    if (listener == null && context instanceof ActionSheetListener) {
      listener = (ActionSheetListener) context;
    }
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    Bundle args = requireArguments();
    String[] others = args.getStringArray(ARG_OTHER_TITLES);
    AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
        .setItems(others != null ? others : new String[0], (dialog, which) -> {
          cancelled = false;
          if (listener != null) {
            listener.onOtherButtonClick(this, which);
          }
          dismissAllowingStateLoss();
        });
    String cancelTitle = args.getString(ARG_CANCEL_TITLE);
    if (cancelTitle != null) {
      builder.setNegativeButton(cancelTitle, (dialog, which) -> dismissAllowingStateLoss());
    }
    AlertDialog dialog = builder.create();
    dialog.setCanceledOnTouchOutside(args.getBoolean(ARG_CANCELABLE_ON_TOUCH_OUTSIDE));
    return dialog;
  }

  @Override
  public void onDismiss(@NonNull DialogInterface dialog) {
    super.onDismiss(dialog);
    if (!dismissReported) {
      dismissReported = true;
      if (listener != null) {
        listener.onDismiss(this, cancelled);
      }
    }
  }

  public static class Builder {
    private final FragmentManager fragmentManager;
    private String cancelButtonTitle;
    private String[] otherButtonTitles = new String[0];
    private boolean cancelableOnTouchOutside;
    private ActionSheetListener listener;

    /**
     * This stub ignores the context argument, whereas the library's Builder keeps it to
     * instantiate the fragment.
     */
    public Builder(Context context, FragmentManager fragmentManager) {
      this.fragmentManager = fragmentManager;
    }

    public Builder setCancelButtonTitle(String title) {
      this.cancelButtonTitle = title;
      return this;
    }

    public Builder setOtherButtonTitles(String... titles) {
      this.otherButtonTitles = titles;
      return this;
    }

    public Builder setCancelableOnTouchOutside(boolean cancelable) {
      this.cancelableOnTouchOutside = cancelable;
      return this;
    }

    public Builder setListener(ActionSheetListener listener) {
      this.listener = listener;
      return this;
    }

    public ActionSheet show() {
      Bundle args = new Bundle();
      args.putString(ARG_CANCEL_TITLE, cancelButtonTitle);
      args.putStringArray(ARG_OTHER_TITLES, otherButtonTitles);
      args.putBoolean(ARG_CANCELABLE_ON_TOUCH_OUTSIDE, cancelableOnTouchOutside);
      ActionSheet sheet = new ActionSheet();
      sheet.setArguments(args);
      sheet.listener = listener;
      sheet.show(fragmentManager, "actionSheet");
      return sheet;
    }
  }
}
