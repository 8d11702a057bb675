/*
 * Declares the typed view holder for the order_history_in_progress_orders_item layout: one public
 * final field per view, the included status-details binding, and two bindable variables, a model
 * and a click listener. The constructor only stores the views it is handed; the subclass decides
 * which slot of its mapped view array lands in each field. Static inflate and bind overloads
 * create or attach the binding. The overloads without a component pass DataBindingUtil's default
 * component on to the deprecated ones.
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
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClickAction;
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel;
import com.google.android.gms.maps.MapView;
import com.dornerel.mcommerce.android.R;

public abstract class OrderHistoryInProgressOrdersItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerImageView;

  @NonNull
  public final TextView bannerNameTextView;

  @NonNull
  public final Button btnResCheckOrderHistory;

  @NonNull
  public final ImageView cardItemExpandImageView;

  /**
   * Along with orderDateTextView, orderNumberTextView and spaceMap, this view is found only by its
   * resource id in the subclass, and no binding expression writes to it.
   */
  @NonNull
  public final Flow constraintFlow;

  @NonNull
  public final TextView deliveryDateTextView;

  @NonNull
  public final TextView deliveryTimeTextView;

  @NonNull
  public final AppCompatTextView editOrderButton;

  @NonNull
  public final View layoutBgForOrderProgressMap;

  /**
   * Nested binding for the included status-details layout; the subclass forwards its model,
   * lifecycle owner, invalidation and pending-binding checks to it.
   */
  @NonNull
  public final LayoutOrderStatusDetailsBinding layoutProgress;

  @NonNull
  public final MapView mapViewOrder;

  @NonNull
  public final AppCompatTextView orderDateTextValue;

  @NonNull
  public final AppCompatTextView orderDateTextView;

  @NonNull
  public final AppCompatTextView orderNumberTextValue;

  @NonNull
  public final AppCompatTextView orderNumberTextView;

  @NonNull
  public final View seperatorView;

  @NonNull
  public final View seperatorView1;

  @NonNull
  public final View spaceMap;

  @NonNull
  public final AppCompatTextView txtViewOrderDetails;

  /**
   * The subclass's click callbacks read this at click time, so replacing it needs no view update.
   */
  @Bindable
  protected OnClickAction mListener;

  /**
   * Source of every bound value; when it is null, texts are empty and each boolean-driven view
   * takes its false branch.
   */
  @Bindable
  protected OrderHistoryInProgressOrdersModel mModel;

  protected OrderHistoryInProgressOrdersItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bannerImageView, TextView bannerNameTextView,
      Button btnResCheckOrderHistory, ImageView cardItemExpandImageView, Flow constraintFlow,
      TextView deliveryDateTextView, TextView deliveryTimeTextView,
      AppCompatTextView editOrderButton, View layoutBgForOrderProgressMap,
      LayoutOrderStatusDetailsBinding layoutProgress, MapView mapViewOrder,
      AppCompatTextView orderDateTextValue, AppCompatTextView orderDateTextView,
      AppCompatTextView orderNumberTextValue, AppCompatTextView orderNumberTextView,
      View seperatorView, View seperatorView1, View spaceMap,
      AppCompatTextView txtViewOrderDetails) {
    // Only stores references; none of these views is configured here.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImageView = bannerImageView;
    this.bannerNameTextView = bannerNameTextView;
    this.btnResCheckOrderHistory = btnResCheckOrderHistory;
    this.cardItemExpandImageView = cardItemExpandImageView;
    this.constraintFlow = constraintFlow;
    this.deliveryDateTextView = deliveryDateTextView;
    this.deliveryTimeTextView = deliveryTimeTextView;
    this.editOrderButton = editOrderButton;
    this.layoutBgForOrderProgressMap = layoutBgForOrderProgressMap;
    this.layoutProgress = layoutProgress;
    this.mapViewOrder = mapViewOrder;
    this.orderDateTextValue = orderDateTextValue;
    this.orderDateTextView = orderDateTextView;
    this.orderNumberTextValue = orderNumberTextValue;
    this.orderNumberTextView = orderNumberTextView;
    this.seperatorView = seperatorView;
    this.seperatorView1 = seperatorView1;
    this.spaceMap = spaceMap;
    this.txtViewOrderDetails = txtViewOrderDetails;
  }

  /**
   * An implementation must also mark the binding dirty and notify observers; assigning mListener
   * directly would update neither the views nor observers.
   */
  public abstract void setListener(@Nullable OnClickAction Listener);

  @Nullable
  public OnClickAction getListener() {
    return mListener;
  }

  /**
   * The subclass stores the model, raises its model dirty bit and requests a rebind.
   */
  public abstract void setModel(@Nullable OrderHistoryInProgressOrdersModel Model);

  @Nullable
  public OrderHistoryInProgressOrdersModel getModel() {
    return mModel;
  }

  @NonNull
  public static OrderHistoryInProgressOrdersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderHistoryInProgressOrdersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout's resource and returns the binding built for its root view.
    return ViewDataBinding.<OrderHistoryInProgressOrdersItemBinding>inflateInternal(inflater, R.layout.order_history_in_progress_orders_item, root, attachToRoot, component);
  }

  @NonNull
  public static OrderHistoryInProgressOrdersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderHistoryInProgressOrdersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is inflated detached and without parent layout parameters.
    return ViewDataBinding.<OrderHistoryInProgressOrdersItemBinding>inflateInternal(inflater, R.layout.order_history_in_progress_orders_item, null, false, component);
  }

  public static OrderHistoryInProgressOrdersItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderHistoryInProgressOrdersItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the cast assumes the binding found for it is of
    // this type.
    return (OrderHistoryInProgressOrdersItemBinding)bind(component, view, R.layout.order_history_in_progress_orders_item);
  }
}
