/*
 * A binding for the viewholder_fp_savings_card layout that holds no bindable variables and exposes
 * a single view, the ComposeView composeFpSavings. Because there are no variables or setters, it
 * offers only access to that view. The inflate and bind factories resolve through
 * R.layout.viewholder_fp_savings_card with the default DataBindingComponent unless a component is
 * passed in.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class ViewholderFpSavingsCardBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeFpSavings;

  /**
   * The ComposeView arrives already resolved from the layout and stays fixed for the binding's
   * lifetime.
   */
  protected ViewholderFpSavingsCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView composeFpSavings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeFpSavings = composeFpSavings;
  }

  @NonNull
  public static ViewholderFpSavingsCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // root gives the layout params, and attachToRoot decides whether the inflated view is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderFpSavingsCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderFpSavingsCardBinding>inflateInternal(inflater, R.layout.viewholder_fp_savings_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderFpSavingsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view gets no container layout params and is never attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderFpSavingsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderFpSavingsCardBinding>inflateInternal(inflater, R.layout.viewholder_fp_savings_card, null, false, component);
  }

  @NonNull
  public static ViewholderFpSavingsCardBinding bind(@NonNull View view) {
    // view must be the root of an inflated viewholder_fp_savings_card layout for the cast to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderFpSavingsCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderFpSavingsCardBinding)bind(component, view, R.layout.viewholder_fp_savings_card);
  }
}
