/*
 * Gives typed access to the inflated refund order status layout, whose only exposed view is a
 * ComposeView that hosts Compose content. The overloads that take no component fetch
 * DataBindingUtil's default component and forward to the overloads that take one. Those either
 * inflate fragment_refund_order_status_compose or wrap a view already inflated from it.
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

@SuppressWarnings("unused")
public abstract class FragmentRefundOrderStatusComposeBinding extends ViewDataBinding {
  /**
   * Declared non-null, set once by the constructor and never reassigned, so it can be used for as
   * long as the binding exists.
   */
  @NonNull
  public final ComposeView orderStatus;

  /**
   * Only subclasses call this, passing the ComposeView already located in the inflated hierarchy.
   */
  protected FragmentRefundOrderStatusComposeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView orderStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderStatus = orderStatus;
  }

  @NonNull
  public static FragmentRefundOrderStatusComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentRefundOrderStatusComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself; with true, the view is added to root right away.
    return ViewDataBinding.<FragmentRefundOrderStatusComposeBinding>inflateInternal(inflater, R.layout.fragment_refund_order_status_compose, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRefundOrderStatusComposeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentRefundOrderStatusComposeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view gets no parent layout parameters and is left
    // unattached.
    return ViewDataBinding.<FragmentRefundOrderStatusComposeBinding>inflateInternal(inflater, R.layout.fragment_refund_order_status_compose, null, false, component);
  }

  public static FragmentRefundOrderStatusComposeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentRefundOrderStatusComposeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated instead of inflating a new one; the cast expects a
    // view built from fragment_refund_order_status_compose.
    return (FragmentRefundOrderStatusComposeBinding)bind(component, view, R.layout.fragment_refund_order_status_compose);
  }
}
