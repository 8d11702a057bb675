/*
 * Holds typed references to a time picker layout's three NumberPickers under a LinearLayout root.
 * inflate inflates the layout without attaching it, adds it to the parent only on request, and
 * passes the root to bind. bind looks up each picker by id and either builds the holder or throws
 * with the resource name of the first id it cannot find.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornerel.coreui.R;

public final class CoreUiCustomTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker npAmPm;

  @NonNull
  public final NumberPicker npHr;

  @NonNull
  public final NumberPicker npMinute;

  private CoreUiCustomTimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker npAmPm, @NonNull NumberPicker npHr, @NonNull NumberPicker npMinute) {
    this.rootView = rootView;
    this.npAmPm = npAmPm;
    this.npHr = npHr;
    this.npMinute = npMinute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreUiCustomTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreUiCustomTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned root is the layout itself and not
    // the parent. If attachToParent is true while parent is null, the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.core_ui_custom_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreUiCustomTimePickerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing id.
    // For example, if npHr is missing, the message names npHr and npMinute is never searched.
    missingId: {
      id = R.id.npAmPm;
      NumberPicker npAmPm = ViewBindings.findChildViewById(rootView, id);
      if (npAmPm == null) {
        break missingId;
      }

      id = R.id.npHr;
      NumberPicker npHr = ViewBindings.findChildViewById(rootView, id);
      if (npHr == null) {
        break missingId;
      }

      id = R.id.npMinute;
      NumberPicker npMinute = ViewBindings.findChildViewById(rootView, id);
      if (npMinute == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new CoreUiCustomTimePickerBinding((LinearLayout) rootView, npAmPm, npHr, npMinute);
    }
    // getResourceName returns the full "package:type/entry" form, which goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
