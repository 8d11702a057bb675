/*
 * Describes the views and the two bindable values of a pending-order card, and gives the ways to
 * obtain a binding for it. Callers get an instance through inflate or bind, which use
 * R.layout.order_history_pending_order and return the result cast to this type. They then hand it
 * an OrderDetails and an OrderHistoryAdapter.OnEditClickListener through the abstract setters. The
 * concrete subclass stores those values in mOrder and mClickListener and writes them into the
 * public view fields on its next binding pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.adapters.OrderHistoryAdapter;
import com.dornerel.mcommerce.android.model.order.OrderDetails;

public abstract class OrderHistoryPendingOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bone;

  @NonNull
  public final TextView cancelOrder;

  @NonNull
  public final TextView deliveryAddress;

  @NonNull
  public final TextView deliveryAttendance;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final View dividerLineTwo;

  @NonNull
  public final Button editButton;

  @NonNull
  public final ImageView editPencilImageView;

  @NonNull
  public final TextView estimatedTotalLabel;

  @NonNull
  public final TextView estimatedTotalValue;

  /**
   * Stands for a set of views whose visibility is switched together from the order's snap-website
   * flag, rather than one view on screen.
   */
  @NonNull
  public final Group groupSnapEbt2OpenWebpage;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CardView layoutEditOrder;

  @NonNull
  public final TextView orderInfoDate;

  @NonNull
  public final TextView orderInfoTxt;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderPlacedDate;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final View orderStatusCard;

  @NonNull
  public final ConstraintLayout orderStatusContainer;

  @NonNull
  public final AppCompatTextView textViewSnapEbtGotoWeb;

  @NonNull
  public final AppCompatTextView viewOrderDetails;

  @NonNull
  public final View viewSnapGotoWebBg;

  /**
   * The subclass setter writes this field and reads it again when a click arrives, so it stays
   * null until setClickListener is called.
   */
  @Bindable
  protected OrderHistoryAdapter.OnEditClickListener mClickListener;

  /**
   * Null until setOrder runs; null is accepted and leaves every order-derived text and flag at its
   * empty default during binding.
   */
  @Bindable
  protected OrderDetails mOrder;

  /**
   * Each view arrives already located in the inflated hierarchy and is kept in a final field, so
   * the references stay fixed for the life of the binding.
   */
  protected OrderHistoryPendingOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bone, TextView cancelOrder, TextView deliveryAddress, TextView deliveryAttendance,
      View dividerLine, View dividerLineTwo, Button editButton, ImageView editPencilImageView,
      TextView estimatedTotalLabel, TextView estimatedTotalValue, Group groupSnapEbt2OpenWebpage,
      Guideline guideline, CardView layoutEditOrder, TextView orderInfoDate, TextView orderInfoTxt,
      TextView orderNumber, TextView orderPlacedDate, TextView orderStatus, View orderStatusCard,
      ConstraintLayout orderStatusContainer, AppCompatTextView textViewSnapEbtGotoWeb,
      AppCompatTextView viewOrderDetails, View viewSnapGotoWebBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bone = bone;
    this.cancelOrder = cancelOrder;
    this.deliveryAddress = deliveryAddress;
    this.deliveryAttendance = deliveryAttendance;
    this.dividerLine = dividerLine;
    this.dividerLineTwo = dividerLineTwo;
    this.editButton = editButton;
    this.editPencilImageView = editPencilImageView;
    this.estimatedTotalLabel = estimatedTotalLabel;
    this.estimatedTotalValue = estimatedTotalValue;
    this.groupSnapEbt2OpenWebpage = groupSnapEbt2OpenWebpage;
    this.guideline = guideline;
    this.layoutEditOrder = layoutEditOrder;
    this.orderInfoDate = orderInfoDate;
    this.orderInfoTxt = orderInfoTxt;
    this.orderNumber = orderNumber;
    this.orderPlacedDate = orderPlacedDate;
    this.orderStatus = orderStatus;
    this.orderStatusCard = orderStatusCard;
    this.orderStatusContainer = orderStatusContainer;
    this.textViewSnapEbtGotoWeb = textViewSnapEbtGotoWeb;
    this.viewOrderDetails = viewOrderDetails;
    this.viewSnapGotoWebBg = viewSnapGotoWebBg;
  }

  /**
   * Abstract: the concrete binding stores the listener and schedules a rebind instead of touching
   * views at once, and null leaves clicks with no receiver.
   */
  public abstract void setClickListener(
      @Nullable OrderHistoryAdapter.OnEditClickListener clickListener);

  @Nullable
  public OrderHistoryAdapter.OnEditClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Abstract like setClickListener; the new order reaches the views only on the next binding pass,
   * not during this call.
   */
  public abstract void setOrder(@Nullable OrderDetails order);

  @Nullable
  public OrderDetails getOrder() {
    return mOrder;
  }

  /**
   * Preferred entry point: it supplies the default binding component, and root and attachToRoot
   * behave as in LayoutInflater.inflate, so with attachToRoot false the view is built but not
   * added to root.
   */
  @NonNull
  public static OrderHistoryPendingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderHistoryPendingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and builds the binding for the resulting view,
    // passing the component through unchanged.
    return ViewDataBinding.<OrderHistoryPendingOrderBinding>inflateInternal(inflater, R.layout.order_history_pending_order, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null root and attachToRoot false, so the returned root
   * view is detached.
   */
  @NonNull
  public static OrderHistoryPendingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderHistoryPendingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderHistoryPendingOrderBinding>inflateInternal(inflater, R.layout.order_history_pending_order, null, false, component);
  }

  /**
   * The view must have been inflated from order_history_pending_order, because the base bind looks
   * up the binding class by that layout id.
   */
  @NonNull
  public static OrderHistoryPendingOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderHistoryPendingOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind is given this layout's id and so creates the binding class built
    // for it.
    return (OrderHistoryPendingOrderBinding)bind(component, view, R.layout.order_history_pending_order);
  }
}
