/*
 * Declares the typed view holder for the order details layout. It keeps final references to its
 * views, the included new-UI order details binding, and one nullable OrderDetailsViewModel
 * variable. Instances come from the static inflate and bind methods, which pass
 * fragment_order_details to ViewDataBinding, and the concrete subclass implements setViewModel.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentOrderDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierFooters;

  /**
   * Holds the binding of an included layout, so the views inside it are reached through this
   * object rather than directly.
   */
  @NonNull
  public final LayoutOrderDetailsNewUiBinding layoutOrderDetailsNewUi;

  @NonNull
  public final ConstraintLayout orderDetailsHost;

  /**
   * This field and umaProgressDialog are separate UMAProgressDialog views, each with its own id.
   */
  @NonNull
  public final UMAProgressDialog orderDetailsPullToRefresh;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar tbOrderDetail;

  @NonNull
  public final AppCompatTextView tvOrderTitle;

  @NonNull
  public final UMAProgressDialog umaProgressDialog;

  /**
   * Written by the subclass's setViewModel. getViewModel returns it unchanged, so it is null until
   * a view model is set.
   */
  @Bindable
  protected OrderDetailsViewModel mViewModel;

  /**
   * _localFieldCount sets how many observable slots the subclass may register; the other arguments
   * are stored as they are.
   */
  protected FragmentOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierFooters, LayoutOrderDetailsNewUiBinding layoutOrderDetailsNewUi,
      ConstraintLayout orderDetailsHost, UMAProgressDialog orderDetailsPullToRefresh,
      SwipeRefreshLayout swipeRefreshLayout, Toolbar tbOrderDetail, AppCompatTextView tvOrderTitle,
      UMAProgressDialog umaProgressDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierFooters = barrierFooters;
    this.layoutOrderDetailsNewUi = layoutOrderDetailsNewUi;
    this.orderDetailsHost = orderDetailsHost;
    this.orderDetailsPullToRefresh = orderDetailsPullToRefresh;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tbOrderDetail = tbOrderDetail;
    this.tvOrderTitle = tvOrderTitle;
    this.umaProgressDialog = umaProgressDialog;
  }

  public abstract void setViewModel(@Nullable OrderDetailsViewModel viewModel);

  @Nullable
  public OrderDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingUtil component. When attachToRoot is true, the inflated view is
   * added to root under the usual LayoutInflater rules.
   */
  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderDetailsBinding>inflateInternal(inflater, R.layout.fragment_order_details, root, attachToRoot, component);
  }

  /**
   * Delegates to an overload that passes a null root and false, so the view is created without a
   * parent.
   */
  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderDetailsBinding>inflateInternal(inflater, R.layout.fragment_order_details, null, false, component);
  }

  /**
   * Binds an already inflated fragment_order_details view instead of creating a new one.
   */
  public static FragmentOrderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOrderDetailsBinding)bind(component, view, R.layout.fragment_order_details);
  }
}
