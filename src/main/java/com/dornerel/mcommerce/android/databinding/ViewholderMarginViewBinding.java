/*
 * Static factories that inflate or bind R.layout.viewholder_margin_view, a layout with no bound
 * variables and no exposed child views; the binding only creates and holds the row's root view.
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

public abstract class ViewholderMarginViewBinding extends ViewDataBinding {
  /**
   * No view fields are taken, since the layout exposes none.
   */
  protected ViewholderMarginViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewholderMarginViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ViewholderMarginViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params for the inflated view.
    return (ViewholderMarginViewBinding)ViewDataBinding.<ViewholderMarginViewBinding>inflateInternal(inflater, R.layout.viewholder_margin_view, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderMarginViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ViewholderMarginViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent-derived layout params are applied.
    return (ViewholderMarginViewBinding)ViewDataBinding.<ViewholderMarginViewBinding>inflateInternal(inflater, R.layout.viewholder_margin_view, null, false, component);
  }

  public static ViewholderMarginViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ViewholderMarginViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this same layout for the cast to hold.
    return (ViewholderMarginViewBinding)bind(component, view, R.layout.viewholder_margin_view);
  }
}
