/*
 * Holds typed references to the two views of the fragment_addresspreference_bottom_sheet layout, a
 * fragment container and a progress dialog, and offers static factories that inflate that layout
 * or attach to a view already inflated from it. Each factory without a component argument forwards
 * DataBindingUtil's default component to its deprecated overload.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

/**
 * Abstract, so every instance these factories return is of a concrete subclass.
 */
public abstract class FragmentAddresspreferenceBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView progressiveContainer;

  @NonNull
  public final UMAProgressDialog umaProgressDialog;

  /**
   * The local field count goes to ViewDataBinding, which sizes its observable slots from it; the
   * view references are stored as passed.
   */
  protected FragmentAddresspreferenceBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView progressiveContainer,
      UMAProgressDialog umaProgressDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressiveContainer = progressiveContainer;
    this.umaProgressDialog = umaProgressDialog;
  }

  @NonNull
  public static FragmentAddresspreferenceBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddresspreferenceBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false means the inflated root is not attached to any container.
    return ViewDataBinding.<FragmentAddresspreferenceBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_addresspreference_bottom_sheet, null, false, component);
  }

  @NonNull
  public static FragmentAddresspreferenceBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddresspreferenceBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent,
      @Nullable Object component) {
    // With attachToParent true the root is added to the given parent as it inflates.
    return ViewDataBinding.<FragmentAddresspreferenceBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_addresspreference_bottom_sheet, root, attachToParent, component);
  }

  public static FragmentAddresspreferenceBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddresspreferenceBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding for a view already inflated from this layout and casts it to this type.
    return (FragmentAddresspreferenceBottomSheetBinding)bind(component, view, R.layout.fragment_addresspreference_bottom_sheet);
  }
}
