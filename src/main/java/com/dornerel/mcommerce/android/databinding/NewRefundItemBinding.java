/*
 * Declares the view holder for one refund row. It exposes six views and two bindable inputs, a
 * click action and a refund order. The concrete subclass implements setListener and setOrder and
 * fills the views. This type stores the references and offers inflate and bind entry points, each
 * tied to the new_refund_item layout.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClickAction;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.RefundOrder;

public abstract class NewRefundItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bannerImageView;

  @NonNull
  public final AppCompatTextView deliveryDateText;

  @NonNull
  public final ConstraintLayout itemParentLayout;

  @NonNull
  public final AppCompatTextView orderIdText;

  @NonNull
  public final AppCompatImageView rightArrowImage;

  @NonNull
  public final View separatorView;

  /**
   * Read when the row is tapped, and passed the order that is current at that moment.
   */
  @Bindable
  protected OnClickAction mListener;

  /**
   * Source of every value shown in the row, including whether the row is first or last in its
   * list.
   */
  @Bindable
  protected RefundOrder mOrder;

  /**
   * Holds references only; no view content is set until the subclass binds.
   */
  protected NewRefundItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bannerImageView, AppCompatTextView deliveryDateText,
      ConstraintLayout itemParentLayout, AppCompatTextView orderIdText,
      AppCompatImageView rightArrowImage, View separatorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImageView = bannerImageView;
    this.deliveryDateText = deliveryDateText;
    this.itemParentLayout = itemParentLayout;
    this.orderIdText = orderIdText;
    this.rightArrowImage = rightArrowImage;
    this.separatorView = separatorView;
  }

  public abstract void setListener(@Nullable OnClickAction Listener);

  @Nullable
  public OnClickAction getListener() {
    return mListener;
  }

  /**
   * Implemented by the subclass, which marks the order views dirty and requests a rebind.
   */
  public abstract void setOrder(@Nullable RefundOrder Order);

  @Nullable
  public RefundOrder getOrder() {
    return mOrder;
  }

  @NonNull
  public static NewRefundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The three-argument form supplies the default component to this one.
   */
  @NonNull
  @Deprecated
  public static NewRefundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewRefundItemBinding>inflateInternal(inflater, R.layout.new_refund_item, root, attachToRoot, component);
  }

  @NonNull
  public static NewRefundItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Always passes a null root and false, so the row is inflated detached.
   */
  @NonNull
  @Deprecated
  public static NewRefundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewRefundItemBinding>inflateInternal(inflater, R.layout.new_refund_item, null, false, component);
  }

  public static NewRefundItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base-class result, so the view must be the root of new_refund_item.
   */
  @Deprecated
  public static NewRefundItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewRefundItemBinding)bind(component, view, R.layout.new_refund_item);
  }
}
