/*
 * Gives typed access to two TextViews, two Buttons and two Guidelines in the
 * two_button_alert_dialog_layout resource, whose root must be a ConstraintLayout. inflate creates
 * the tree from that resource and hands its root to bind. bind checks the six views in declaration
 * order and constructs the object only when each one is found. If any is absent, it throws and
 * names the first missing id.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornerel.coreui.R;

/**
 * A view binding class for the layout defined in two_button_alert_dialog_layout.xml.
 */
public final class TwoButtonAlertDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private TwoButtonAlertDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogMessage, @NonNull TextView dialogTitle, @NonNull Guideline guideline5,
      @NonNull Guideline guideline6, @NonNull Button primaryButton,
      @NonNull Button secondaryButton) {
    this.rootView = rootView;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoButtonAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent is given, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoButtonAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, then adds the root manually, so bind always receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.two_button_alert_dialog_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoButtonAlertDialogLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    missingId: {
      id = R.id.dialogMessage;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The guidelines are looked up and required just like the visible views, so a layout lacking
      // guideline5 or guideline6 makes bind throw.
      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds, and it throws ClassCastException for a
      // non-ConstraintLayout root.
      return new TwoButtonAlertDialogLayoutBinding((ConstraintLayout) rootView, dialogMessage,
          dialogTitle, guideline5, guideline6, primaryButton, secondaryButton);
    }
    // The id left in id is the first one whose lookup returned null; it is turned into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
