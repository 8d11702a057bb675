/*
 * Base binding for the refund_order_confirmation_product_header_layout layout, which has no bound
 * views or variables, so it exposes only static factories. The overloads without a component use
 * DataBindingUtil's default component and forward to the deprecated ones. Those call
 * ViewDataBinding's inflate or bind helper with this layout's id, and the subclass maps the views.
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

public abstract class RefundOrderConfirmationProductHeaderLayoutBinding extends ViewDataBinding {




  /**
   * No view fields are passed, only the root and the observable field count.
   */
  protected RefundOrderConfirmationProductHeaderLayoutBinding(Object _bindingComponent,
      View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RefundOrderConfirmationProductHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefundOrderConfirmationProductHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<RefundOrderConfirmationProductHeaderLayoutBinding>inflateInternal(inflater, R.layout.refund_order_confirmation_product_header_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RefundOrderConfirmationProductHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefundOrderConfirmationProductHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root itself.
    return ViewDataBinding.<RefundOrderConfirmationProductHeaderLayoutBinding>inflateInternal(inflater, R.layout.refund_order_confirmation_product_header_layout, null, false, component);
  }

  public static RefundOrderConfirmationProductHeaderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefundOrderConfirmationProductHeaderLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of this layout; the result is cast to this type.
    return (RefundOrderConfirmationProductHeaderLayoutBinding)bind(component, view, R.layout.refund_order_confirmation_product_header_layout);
  }
}
