/*
 * Declares the typed view holder for a refund order item row. It exposes the row's radio button,
 * image and three text views as final fields, each set once at construction. It also holds two
 * bindable variables: a per-row item model and a shared refund-order view model. Callers get an
 * instance from inflate, which builds the row from its layout, or from bind, which wraps a view
 * that is already inflated. A concrete subclass supplies the setters and pushes values into the
 * views.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.refundorderdetails.uimodel.RefundOrderItemUiModel;
import com.gg.uma.feature.refundorderdetails.viewmodel.NewRefundOrderViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutRefundOrderItemsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRadioButton refundItemCheckBox;

  @NonNull
  public final AppCompatImageView refundItemImageView;

  @NonNull
  public final AppCompatTextView refundItemNameTextView;

  @NonNull
  public final AppCompatTextView refundItemPriceTextView;

  @NonNull
  public final AppCompatTextView refundItemQuantityTextView;

  @Bindable
  protected NewRefundOrderViewModel mViewModel;

  /**
   * Per-row item data; it stays null until setModel runs, so getModel returns null before then.
   */
  @Bindable
  protected RefundOrderItemUiModel mModel;

  protected LayoutRefundOrderItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRadioButton refundItemCheckBox, AppCompatImageView refundItemImageView,
      AppCompatTextView refundItemNameTextView, AppCompatTextView refundItemPriceTextView,
      AppCompatTextView refundItemQuantityTextView) {
    // The local field count tells the base class how many observable slots to track for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.refundItemCheckBox = refundItemCheckBox;
    this.refundItemImageView = refundItemImageView;
    this.refundItemNameTextView = refundItemNameTextView;
    this.refundItemPriceTextView = refundItemPriceTextView;
    this.refundItemQuantityTextView = refundItemQuantityTextView;
  }

  /**
   * Implementations store the value and schedule a rebind, so the views change on the next binding
   * pass and not at once.
   */
  public abstract void setViewModel(@Nullable NewRefundOrderViewModel viewModel);

  @Nullable
  public NewRefundOrderViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setModel(@Nullable RefundOrderItemUiModel model);

  @Nullable
  public RefundOrderItemUiModel getModel() {
    return mModel;
  }

  @NonNull
  public static LayoutRefundOrderItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is false, root only supplies layout parameters
    // and the caller must add the row itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRefundOrderItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRefundOrderItemsBinding>inflateInternal(inflater, R.layout.layout_refund_order_items, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRefundOrderItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and has no layout parameters from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRefundOrderItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRefundOrderItemsBinding>inflateInternal(inflater, R.layout.layout_refund_order_items, null, false, component);
  }

  public static LayoutRefundOrderItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRefundOrderItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the refund order item layout; the result is cast to this
    // binding type.
    return (LayoutRefundOrderItemsBinding)bind(component, view, R.layout.layout_refund_order_items);
  }
}
