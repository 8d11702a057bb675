/*
 * Base type for bindings of the item_cancel_reason layout, declaring no views or variables and
 * offering only static inflate and bind entry points. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. Those hand the layout id to
 * ViewDataBinding.inflateInternal or bind and cast the result.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class ItemCancelReasonBinding extends ViewDataBinding {
  protected ItemCancelReasonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The count tells the base class how many observable fields it will track.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCancelReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot are passed on unchanged to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ItemCancelReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCancelReasonBinding>inflateInternal(inflater, R.layout.item_cancel_reason, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCancelReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCancelReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the inflated view comes back detached.
    return ViewDataBinding.<ItemCancelReasonBinding>inflateInternal(inflater, R.layout.item_cancel_reason, null, false, component);
  }

  public static ItemCancelReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCancelReasonBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to come from item_cancel_reason, since the result is cast to this type.
    return (ItemCancelReasonBinding)bind(component, view, R.layout.item_cancel_reason);
  }
}
