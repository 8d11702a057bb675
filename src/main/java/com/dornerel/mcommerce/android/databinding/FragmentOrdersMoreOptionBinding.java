/*
 * Declares the views and view-model slot for the orders more-option bottom sheet layout: a header
 * view and a RecyclerView. Static inflate and bind methods resolve fragment_orders_more_option.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * ones that do the work, and setViewModel is left to a concrete subclass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsMoreOptionListViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentOrdersMoreOptionBinding extends ViewDataBinding {

  @NonNull
  public final View bottomSheetHead;

  @NonNull
  public final RecyclerView ordersMoreOptionListRecyclerView;

  @Bindable
  protected OrderDetailsMoreOptionListViewModel mViewModel;

  /**
   * The local field count sizes the base class's observable slots; the views arrive already
   * located.
   */
  protected FragmentOrdersMoreOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomSheetHead, RecyclerView ordersMoreOptionListRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetHead = bottomSheetHead;
    this.ordersMoreOptionListRecyclerView = ordersMoreOptionListRecyclerView;
  }

  public abstract void setViewModel(@Nullable OrderDetailsMoreOptionListViewModel viewModel);

  @Nullable
  public OrderDetailsMoreOptionListViewModel getViewModel() {
    // Returns null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static FragmentOrdersMoreOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrdersMoreOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentOrdersMoreOptionBinding>inflateInternal(inflater, R.layout.fragment_orders_more_option, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrdersMoreOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrdersMoreOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is detached.
    return ViewDataBinding.<FragmentOrdersMoreOptionBinding>inflateInternal(inflater, R.layout.fragment_orders_more_option, null, false, component);
  }

  @NonNull
  public static FragmentOrdersMoreOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrdersMoreOptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding the library returns for this view and layout id.
    return (FragmentOrdersMoreOptionBinding) ViewDataBinding.bind(component, view, R.layout.fragment_orders_more_option);
  }
}
