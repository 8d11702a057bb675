/*
 * Declares the binding type for the refunded-item row layout: four text views and an image view,
 * exposed as final fields, plus two bindable variables, a NewRefundOrderViewModel and a
 * RefundedItemUiModel. The setters are abstract, so a concrete subclass decides how each value
 * reaches the views. Callers get an instance through the static inflate and bind methods. These
 * methods route to ViewDataBinding with layout_refunded_items_details, using the default binding
 * component when none is passed.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.refundorderdetails.uimodel.RefundedItemUiModel;
import com.gg.uma.feature.refundorderdetails.viewmodel.NewRefundOrderViewModel;
import com.dornerel.mcommerce.android.R;

/**
 * Subclasses must call the protected constructor with views already located in the inflated
 * layout; the fields are final and set only there.
 */
public abstract class LayoutRefundedItemsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView refundItemDescTextView;

  @NonNull
  public final AppCompatTextView refundItemPriceTextView;

  @NonNull
  public final AppCompatTextView refundItemQuantityTextView;

  @NonNull
  public final AppCompatTextView refundItemRefundedTextView;

  @NonNull
  public final AppCompatImageView refundedItemImageView;

  /**
   * Read back by getViewModel; the abstract setter is responsible for storing it and triggering a
   * rebind.
   */
  @Bindable
  protected NewRefundOrderViewModel mViewModel;

  @Bindable
  protected RefundedItemUiModel mModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable objects the subclass will register.
   */
  protected LayoutRefundedItemsDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView refundItemDescTextView,
      AppCompatTextView refundItemPriceTextView, AppCompatTextView refundItemQuantityTextView,
      AppCompatTextView refundItemRefundedTextView, AppCompatImageView refundedItemImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refundItemDescTextView = refundItemDescTextView;
    this.refundItemPriceTextView = refundItemPriceTextView;
    this.refundItemQuantityTextView = refundItemQuantityTextView;
    this.refundItemRefundedTextView = refundItemRefundedTextView;
    this.refundedItemImageView = refundedItemImageView;
  }

  public abstract void setViewModel(@Nullable NewRefundOrderViewModel viewModel);

  @Nullable
  public NewRefundOrderViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setModel(@Nullable RefundedItemUiModel model);

  @Nullable
  public RefundedItemUiModel getModel() {
    return mModel;
  }

  @NonNull
  public static LayoutRefundedItemsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so callers that need a custom component
    // must use the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRefundedItemsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRefundedItemsDetailsBinding>inflateInternal(inflater, R.layout.layout_refunded_items_details, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRefundedItemsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRefundedItemsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<LayoutRefundedItemsDetailsBinding>inflateInternal(inflater, R.layout.layout_refunded_items_details, null, false, component);
  }

  @NonNull
  public static LayoutRefundedItemsDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRefundedItemsDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind works on a view that was already inflated from layout_refunded_items_details; the cast
    // assumes the binding created for that layout is of this type.
    return (LayoutRefundedItemsDetailsBinding)bind(component, view, R.layout.layout_refunded_items_details);
  }
}
