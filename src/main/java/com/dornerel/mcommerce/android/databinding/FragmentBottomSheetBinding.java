/*
 * Binds the fragment_bottom_sheet layout and exposes its FragmentContainerView and
 * UMAProgressDialog. It declares no bindable variables, so it only hands out view references. Each
 * inflate overload ends in ViewDataBinding.inflateInternal and each bind overload in the inherited
 * bind, with R.layout.fragment_bottom_sheet as the layout. DataBindingUtil's default component is
 * used when no component is passed.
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

public abstract class FragmentBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView progressiveContainer;

  @NonNull
  public final UMAProgressDialog umaProgressDialog;

  protected FragmentBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView progressiveContainer, UMAProgressDialog umaProgressDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressiveContainer = progressiveContainer;
    this.umaProgressDialog = umaProgressDialog;
  }

  @NonNull
  public static FragmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. With attachToRoot false, the inflated tree is returned without being added
    // to root.
    return ViewDataBinding.<FragmentBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and no attach, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet, null, false, component);
  }

  public static FragmentBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_bottom_sheet, because the layout id selects the binding
    // that is created.
    return (FragmentBottomSheetBinding)bind(component, view, R.layout.fragment_bottom_sheet);
  }
}
