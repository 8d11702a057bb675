/*
 * Holds typed references to the views of the shared_account_pharmacy_alert_dialog_layout resource:
 * a login button, several TextViews, a close image and a ButtonAnnouncingTextView. Callers get an
 * instance only through inflate or bind. inflate builds the view tree from the resource, adds it
 * to a parent if asked, and passes the root to bind. bind finds each of the nine child views by id
 * in a fixed order and builds the object only when all are present; otherwise it throws. The root
 * is cast to ConstraintLayout, and getRoot returns that same object.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornerel.coreui.R;
import com.dornerel.coreui.customviews.ButtonAnnouncingTextView;

public final class SharedAccountPharmacyAlertDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final TextView dialogCustomerCareNo;

  @NonNull
  public final TextView dialogDescription;

  @NonNull
  public final TextView dialogDescriptionSignedOut;

  @NonNull
  public final TextView dialogNeedHelp;

  @NonNull
  public final TextView dialogPleaseContactUsAssistance;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView imgCrossBtn;

  @NonNull
  public final ButtonAnnouncingTextView txtUseNewNumberOrEmail;

  /**
   * Private, so every instance comes from bind, which has already checked that no view argument is
   * null.
   */
  private SharedAccountPharmacyAlertDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLogin, @NonNull TextView dialogCustomerCareNo,
      @NonNull TextView dialogDescription, @NonNull TextView dialogDescriptionSignedOut,
      @NonNull TextView dialogNeedHelp, @NonNull TextView dialogPleaseContactUsAssistance,
      @NonNull TextView dialogTitle, @NonNull ImageView imgCrossBtn,
      @NonNull ButtonAnnouncingTextView txtUseNewNumberOrEmail) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.dialogCustomerCareNo = dialogCustomerCareNo;
    this.dialogDescription = dialogDescription;
    this.dialogDescriptionSignedOut = dialogDescriptionSignedOut;
    this.dialogNeedHelp = dialogNeedHelp;
    this.dialogPleaseContactUsAssistance = dialogPleaseContactUsAssistance;
    this.dialogTitle = dialogTitle;
    this.imgCrossBtn = imgCrossBtn;
    this.txtUseNewNumberOrEmail = txtUseNewNumberOrEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedAccountPharmacyAlertDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is detached and its layout_ attributes
    // are not turned into LayoutParams by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedAccountPharmacyAlertDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below. This way the
    // inflated root, not the parent, is what reaches bind, while the parent still supplies the
    // LayoutParams.
    View root = inflater.inflate(R.layout.shared_account_pharmacy_alert_dialog_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedAccountPharmacyAlertDialogLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // Each step writes its id into id before searching, so a break leaves id naming the view that
    // was missing. Example: if btn_login is found but dialog_customer_care_no is not, the block
    // exits at the second check and the message names dialog_customer_care_no.
    missingId: {
      id = R.id.btn_login;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.dialog_customer_care_no;
      TextView dialogCustomerCareNo = ViewBindings.findChildViewById(rootView, id);
      if (dialogCustomerCareNo == null) {
        break missingId;
      }

      id = R.id.dialog_description;
      TextView dialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogDescription == null) {
        break missingId;
      }

      id = R.id.dialog_description_signed_out;
      TextView dialogDescriptionSignedOut = ViewBindings.findChildViewById(rootView, id);
      if (dialogDescriptionSignedOut == null) {
        break missingId;
      }

      id = R.id.dialog_need_help;
      TextView dialogNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (dialogNeedHelp == null) {
        break missingId;
      }

      id = R.id.dialog_please_contact_us_assistance;
      TextView dialogPleaseContactUsAssistance = ViewBindings.findChildViewById(rootView, id);
      if (dialogPleaseContactUsAssistance == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.img_cross_btn;
      ImageView imgCrossBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgCrossBtn == null) {
        break missingId;
      }

      id = R.id.txt_use_new_number_or_email;
      ButtonAnnouncingTextView txtUseNewNumberOrEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtUseNewNumberOrEmail == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new SharedAccountPharmacyAlertDialogLayoutBinding((ConstraintLayout) rootView, btnLogin,
          dialogCustomerCareNo, dialogDescription, dialogDescriptionSignedOut, dialogNeedHelp,
          dialogPleaseContactUsAssistance, dialogTitle, imgCrossBtn, txtUseNewNumberOrEmail);
    }
    // getResourceName returns the full package:type/entry form of the id, and that text becomes
    // the end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
