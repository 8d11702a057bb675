/*
 * Declares the view fields and bindable state for one refund order row, plus static factories that
 * inflate refund_item or bind to a view that already exists. The factories without a component
 * argument pass DataBindingUtil's default component to the deprecated overloads, which delegate to
 * ViewDataBinding's inflate and bind helpers. The concrete subclass supplies setOrder and
 * setPosition and does the actual binding.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.RefundOrder;

public abstract class RefundItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final Barrier barrier4;

  @NonNull
  public final TextView deliveryDateText;

  @NonNull
  public final TextView deliveryTypeText;

  @NonNull
  public final ConstraintLayout itemParentLayout;

  @NonNull
  public final TextView orderIdText;

  @NonNull
  public final TextView orderTotalText;

  @NonNull
  public final ImageView rightArrowImage;

  /**
   * Order shown by the row; it may be null, in which case the subclass binds null texts and an
   * image resource of 0.
   */
  @Bindable
  protected RefundOrder mOrder;

  /**
   * Row index; the subclass stores it, but no binding reads it, so setting it does not redraw the
   * row.
   */
  @Bindable
  protected int mPosition;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the views arrive
   * already located and cast by the subclass.
   */
  protected RefundItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerImage, Barrier barrier4,
      TextView deliveryDateText, TextView deliveryTypeText,
      ConstraintLayout itemParentLayout,
      TextView orderIdText, TextView orderTotalText,
      ImageView rightArrowImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
    this.barrier4 = barrier4;
    this.deliveryDateText = deliveryDateText;
    this.deliveryTypeText = deliveryTypeText;
    this.itemParentLayout = itemParentLayout;
    this.orderIdText = orderIdText;
    this.orderTotalText = orderTotalText;
    this.rightArrowImage = rightArrowImage;
  }

  /**
   * Implementations store the order and schedule a rebind.
   */
  public abstract void setOrder(@Nullable RefundOrder Order);

  @Nullable
  public RefundOrder getOrder() {
    return mOrder;
  }

  public abstract void setPosition(int Position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static RefundItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefundItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RefundItemBinding>inflateInternal(inflater, R.layout.refund_item, root, attachToRoot, component);
  }

  @NonNull
  public static RefundItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<RefundItemBinding>inflateInternal(inflater, R.layout.refund_item, null, false, component);
  }

  public static RefundItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefundItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a refund_item layout; the result is cast to this
    // type.
    return (RefundItemBinding)bind(component, view, R.layout.refund_item);
  }
}
