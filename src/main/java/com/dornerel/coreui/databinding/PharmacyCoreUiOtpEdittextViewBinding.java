/*
 * Holds direct references to the views of the OTP entry layout and builds them either by inflating
 * the layout or by finding them in an existing view. bind checks each required child id in turn
 * and throws with the resource name of the first one it cannot find; both inflate overloads end in
 * bind.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornerel.coreui.R;

public final class PharmacyCoreUiOtpEdittextViewBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ConstraintLayout editTextLayout;

  /**
   * This is the same object as the root, because bind casts rootView to fill it.
   */
  @NonNull
  public final ConstraintLayout layout_3;

  @NonNull
  public final TextView textView;

  private PharmacyCoreUiOtpEdittextViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnNext, @NonNull ConstraintLayout editTextLayout,
      @NonNull ConstraintLayout layout3, @NonNull TextView textView) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.editTextLayout = editTextLayout;
    this.layout_3 = layout3;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyCoreUiOtpEdittextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyCoreUiOtpEdittextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params; parent must not be null
    // when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.pharmacy_core_ui_otp_edittext_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyCoreUiOtpEdittextViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out leaves id naming the missing view for the
    // error message.
    missingId: {
      id = R.id.btn_next;
      ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edit_text_layout;
      ConstraintLayout editTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTextLayout == null) {
        break missingId;
      }

      // The root itself is this view, so no lookup is needed; a root that is not a
      // ConstraintLayout fails with ClassCastException.
      ConstraintLayout layout3 = (ConstraintLayout) rootView;

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new PharmacyCoreUiOtpEdittextViewBinding((ConstraintLayout) rootView, btnNext, editTextLayout, layout3, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if text_view is absent, id holds R.id.text_view and the message ends with its full
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
