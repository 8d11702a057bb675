/*
 * Declares the typed view handle for the progress bottom sheet layout: four non-null views
 * captured at construction and no bindable variables. Instances come only from the static inflate
 * and bind methods, which all resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with the and_auth_pharmacy_progress_view_bottom_sheet layout id.
 */
package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.UMAProgressDialog;

public abstract class AndAuthPharmacyProgressViewBottomSheetBinding extends ViewDataBinding {
  /**
   * The fields are set once in the constructor, and with no variables they form the whole public
   * surface apart from the factory methods.
   */
  @NonNull
  public final View blkView;

  @NonNull
  public final UMAProgressDialog progressBar;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textProgressMessage;

  protected AndAuthPharmacyProgressViewBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View blkView, UMAProgressDialog progressBar, TextView textMessage,
      TextView textProgressMessage) {
    // The subclass passes a local field count of 0, so this binding observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.blkView = blkView;
    this.progressBar = progressBar;
    this.textMessage = textMessage;
    this.textProgressMessage = textProgressMessage;
  }

  @NonNull
  public static AndAuthPharmacyProgressViewBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default DataBindingUtil component; the overload it reaches inflates with no parent
    // and attachToRoot false.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AndAuthPharmacyProgressViewBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AndAuthPharmacyProgressViewBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id is fixed here, so every inflate path yields this layout.
    return ViewDataBinding.<AndAuthPharmacyProgressViewBottomSheetBinding>inflateInternal(inflater, com.dornerel.authenticator.R.layout.and_auth_pharmacy_progress_view_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AndAuthPharmacyProgressViewBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AndAuthPharmacyProgressViewBottomSheetBinding>inflateInternal(inflater, com.dornerel.authenticator.R.layout.and_auth_pharmacy_progress_view_bottom_sheet, null, false, component);
  }

  public static AndAuthPharmacyProgressViewBottomSheetBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AndAuthPharmacyProgressViewBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout.
    return (AndAuthPharmacyProgressViewBottomSheetBinding)bind(component, view, com.dornerel.authenticator.R.layout.and_auth_pharmacy_progress_view_bottom_sheet);
  }
}
