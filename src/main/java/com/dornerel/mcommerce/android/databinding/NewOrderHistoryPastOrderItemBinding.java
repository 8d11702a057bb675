/*
 * Declares the view holder for one past-order row. It exposes the row's inflated views as final
 * fields and holds two bindable inputs: an order-history model and a click action. Callers get an
 * instance from an inflate overload, or from bind on an existing view, and then supply data
 * through setModel and setListener, which the concrete subclass implements. Every inflate and bind
 * overload passes the same layout resource to the base class, so the returned object always
 * matches that layout.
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
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryPastOrderModel;
import com.dornerel.mcommerce.android.R;

/**
 * Abstract because the subclass owns dirty tracking and view updates; this type only stores views
 * and variables.
 */
public abstract class NewOrderHistoryPastOrderItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageViewLogo;

  @NonNull
  public final AppCompatImageView imageViewRightArrow;

  @NonNull
  public final ConstraintLayout layoutNewOrderHistoryPastOrderItem;

  @NonNull
  public final AppCompatTextView textViewBannerName;

  @NonNull
  public final AppCompatTextView textViewOrderCompletedDate;

  @NonNull
  public final AppCompatTextView textViewOrderDateTitle;

  @NonNull
  public final AppCompatTextView textViewOrderDateValue;

  @NonNull
  public final AppCompatTextView textViewOrderNumberTitle;

  @NonNull
  public final AppCompatTextView textViewOrderNumberValue;

  @NonNull
  public final View viewLine;

  /**
   * Row data, read when bindings run. With a null model the subclass passes null texts and a logo
   * id of 0 to the views.
   */
  @Bindable
  protected OrderHistoryPastOrderModel mModel;

  /**
   * Click target, read when a tap happens rather than at bind time, so a replacement takes effect
   * on the next tap.
   */
  @Bindable
  protected OnClickAction mListener;

  /**
   * Only stores view references. The subclass casts them out of its bindings array and passes them
   * in here.
   */
  protected NewOrderHistoryPastOrderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imageViewLogo, AppCompatImageView imageViewRightArrow,
      ConstraintLayout layoutNewOrderHistoryPastOrderItem, AppCompatTextView textViewBannerName,
      AppCompatTextView textViewOrderCompletedDate, AppCompatTextView textViewOrderDateTitle,
      AppCompatTextView textViewOrderDateValue, AppCompatTextView textViewOrderNumberTitle,
      AppCompatTextView textViewOrderNumberValue, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewLogo = imageViewLogo;
    this.imageViewRightArrow = imageViewRightArrow;
    this.layoutNewOrderHistoryPastOrderItem = layoutNewOrderHistoryPastOrderItem;
    this.textViewBannerName = textViewBannerName;
    this.textViewOrderCompletedDate = textViewOrderCompletedDate;
    this.textViewOrderDateTitle = textViewOrderDateTitle;
    this.textViewOrderDateValue = textViewOrderDateValue;
    this.textViewOrderNumberTitle = textViewOrderNumberTitle;
    this.textViewOrderNumberValue = textViewOrderNumberValue;
    this.viewLine = viewLine;
  }

  /**
   * Implemented by the subclass, which also marks the model views dirty and requests a rebind.
   */
  public abstract void setModel(@Nullable OrderHistoryPastOrderModel Model);

  @Nullable
  public OrderHistoryPastOrderModel getModel() {
    return mModel;
  }

  public abstract void setListener(@Nullable OnClickAction Listener);

  @Nullable
  public OnClickAction getListener() {
    return mListener;
  }

  /**
   * Uses the default binding component and forwards to the four-argument form, which takes an
   * explicit component.
   */
  @NonNull
  public static NewOrderHistoryPastOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewOrderHistoryPastOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewOrderHistoryPastOrderItemBinding>inflateInternal(inflater, R.layout.new_order_history_past_order_item, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root and attachToRoot false, so this overload never attaches the row to a
   * container.
   */
  @NonNull
  public static NewOrderHistoryPastOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewOrderHistoryPastOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewOrderHistoryPastOrderItemBinding>inflateInternal(inflater, R.layout.new_order_history_past_order_item, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one. The cast relies on the
   * view being the root of new_order_history_past_order_item.
   */
  public static NewOrderHistoryPastOrderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewOrderHistoryPastOrderItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (NewOrderHistoryPastOrderItemBinding)bind(component, view, R.layout.new_order_history_past_order_item);
  }
}
