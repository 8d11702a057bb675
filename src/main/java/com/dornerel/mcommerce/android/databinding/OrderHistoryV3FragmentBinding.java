/*
 * Describes the views of the order history screen and one bindable OrderHistoryV3ViewModel, and
 * supplies inflate and bind factories that return this type for
 * R.layout.order_history_v3_fragment. A caller inflates or binds, then passes the view model
 * through setViewModel so the concrete binding can use it on its binding pass. The public fields
 * give direct access to views such as the orders RecyclerView, the swipe-to-refresh container, the
 * empty-state group and the progress dialogs.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gg.uma.feature.orderhistory.viewmodel.OrderHistoryV3ViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

public abstract class OrderHistoryV3FragmentBinding extends ViewDataBinding {
  @NonNull
  public final View emptyView;

  /**
   * Controls the no-orders views as one unit, so their visibility is switched together rather than
   * view by view.
   */
  @NonNull
  public final Group groupNoOrders;

  @NonNull
  public final AppCompatImageView imgEmptyBasket;

  @NonNull
  public final AppCompatTextView lblNoOrders;

  @NonNull
  public final RecyclerView orderHistoryItems;

  @NonNull
  public final UMAProgressDialog orderHistoryPullToRefreshV3;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar tbOrderHistoryV3;

  @NonNull
  public final AppCompatTextView tvNoActiveOrders;

  @NonNull
  public final AppCompatTextView tvOrderTitleV3;

  @NonNull
  public final UMAProgressDialog umaEmptyViewProgressDialog;

  @NonNull
  public final UMAProgressDialog umaProgressDialog;

  /**
   * Null until setViewModel is called; getViewModel returns whatever was last stored, including
   * null.
   */
  @Bindable
  protected OrderHistoryV3ViewModel mViewModel;

  /**
   * Each view arrives already located in the inflated hierarchy and is kept in a final field, so
   * the references do not change for the life of the binding.
   */
  protected OrderHistoryV3FragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View emptyView, Group groupNoOrders, AppCompatImageView imgEmptyBasket,
      AppCompatTextView lblNoOrders, RecyclerView orderHistoryItems,
      UMAProgressDialog orderHistoryPullToRefreshV3, SwipeRefreshLayout swipeRefreshLayout,
      Toolbar tbOrderHistoryV3, AppCompatTextView tvNoActiveOrders,
      AppCompatTextView tvOrderTitleV3, UMAProgressDialog umaEmptyViewProgressDialog,
      UMAProgressDialog umaProgressDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.groupNoOrders = groupNoOrders;
    this.imgEmptyBasket = imgEmptyBasket;
    this.lblNoOrders = lblNoOrders;
    this.orderHistoryItems = orderHistoryItems;
    this.orderHistoryPullToRefreshV3 = orderHistoryPullToRefreshV3;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tbOrderHistoryV3 = tbOrderHistoryV3;
    this.tvNoActiveOrders = tvNoActiveOrders;
    this.tvOrderTitleV3 = tvOrderTitleV3;
    this.umaEmptyViewProgressDialog = umaEmptyViewProgressDialog;
    this.umaProgressDialog = umaProgressDialog;
  }

  /**
   * Abstract, so how the value is stored and when views refresh depend on the concrete binding for
   * this layout.
   */
  public abstract void setViewModel(@Nullable OrderHistoryV3ViewModel viewModel);

  @Nullable
  public OrderHistoryV3ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OrderHistoryV3FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and forwards root and attachToRoot unchanged; with
    // attachToRoot false the view is built but not added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderHistoryV3FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderHistoryV3FragmentBinding>inflateInternal(inflater, R.layout.order_history_v3_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OrderHistoryV3FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderHistoryV3FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the layout_ attributes on the top element are not turned into layout
    // parameters, as LayoutInflater does whenever no parent is given.
    return ViewDataBinding.<OrderHistoryV3FragmentBinding>inflateInternal(inflater, R.layout.order_history_v3_fragment, null, false, component);
  }

  @NonNull
  public static OrderHistoryV3FragmentBinding bind(@NonNull View view) {
    // The view must come from order_history_v3_fragment, since the base bind uses that layout id
    // to choose the binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderHistoryV3FragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding built for this layout id is a subclass of this type.
    return (OrderHistoryV3FragmentBinding)bind(component, view, R.layout.order_history_v3_fragment);
  }
}
