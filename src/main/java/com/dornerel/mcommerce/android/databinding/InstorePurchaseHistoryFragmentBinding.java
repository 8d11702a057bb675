/*
 * Declares the typed handle for the instore_purchase_history_fragment layout. It holds final
 * references to views of that layout and a single bindable InStorePurchaseHistoryViewModel whose
 * setter a subclass supplies. The constructor stores each view once. inflate and bind route
 * through the ViewDataBinding helpers with this layout's resource id, using the default component
 * when none is given.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gg.uma.feature.orderhistory.viewmodel.InStorePurchaseHistoryViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.coreui.customviews.shimmerview.ShimmerContainer;
import com.dornerel.mcommerce.android.R;

public abstract class InstorePurchaseHistoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainerGoogleAds;

  @NonNull
  public final ConstraintLayout googleAdsContainer;

  /**
   * Group is a ConstraintLayout helper, so visibility set on it applies to every view it
   * references.
   */
  @NonNull
  public final Group groupNoOrders;

  @NonNull
  public final AppCompatImageView imgEmptyBasket;

  @NonNull
  public final AppCompatTextView lblNoOrders;

  @NonNull
  public final AppCompatTextView linkOnline;

  @NonNull
  public final RecyclerView orderHistoryItems;

  /**
   * Two fields share the UMAProgressDialog type, this one and umaProgressDialog below, and the
   * constructor tells them apart only by position.
   */
  @NonNull
  public final UMAProgressDialog orderHistoryPullToRefreshV3;

  @NonNull
  public final ShimmerContainer shimmerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final UMAProgressDialog umaProgressDialog;

  /**
   * Null until setViewModel is called on the concrete binding; getViewModel returns it as stored.
   */
  @Bindable
  protected InStorePurchaseHistoryViewModel mViewModel;

  /**
   * Views arrive in declaration order. The two UMAProgressDialog arguments sit apart but have the
   * same type, so swapping them would still compile.
   */
  protected InstorePurchaseHistoryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContainerGoogleAds,
      ConstraintLayout googleAdsContainer, Group groupNoOrders, AppCompatImageView imgEmptyBasket,
      AppCompatTextView lblNoOrders, AppCompatTextView linkOnline, RecyclerView orderHistoryItems,
      UMAProgressDialog orderHistoryPullToRefreshV3, ShimmerContainer shimmerView,
      SwipeRefreshLayout swipeRefreshLayout, UMAProgressDialog umaProgressDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainerGoogleAds = flContainerGoogleAds;
    this.googleAdsContainer = googleAdsContainer;
    this.groupNoOrders = groupNoOrders;
    this.imgEmptyBasket = imgEmptyBasket;
    this.lblNoOrders = lblNoOrders;
    this.linkOnline = linkOnline;
    this.orderHistoryItems = orderHistoryItems;
    this.orderHistoryPullToRefreshV3 = orderHistoryPullToRefreshV3;
    this.shimmerView = shimmerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.umaProgressDialog = umaProgressDialog;
  }

  @NonNull
  public static InstorePurchaseHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InstorePurchaseHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. False only uses root for layout
    // parameters.
    return ViewDataBinding.<InstorePurchaseHistoryFragmentBinding>inflateInternal(inflater, R.layout.instore_purchase_history_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static InstorePurchaseHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InstorePurchaseHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false, leaving the caller to attach the
    // returned root.
    return ViewDataBinding.<InstorePurchaseHistoryFragmentBinding>inflateInternal(inflater, R.layout.instore_purchase_history_fragment, null, false, component);
  }

  public static InstorePurchaseHistoryFragmentBinding bind(@NonNull View view) {
    // Meant for a view already inflated from this layout; the result is the binding the helper
    // returns for it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InstorePurchaseHistoryFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the helper built a binding for instore_purchase_history_fragment.
    return (InstorePurchaseHistoryFragmentBinding)bind(component, view, R.layout.instore_purchase_history_fragment);
  }

  @Nullable
  public InStorePurchaseHistoryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract, so the concrete class decides whether setting the model notifies observers and
   * requests a rebind.
   */
  public abstract void setViewModel(@Nullable InStorePurchaseHistoryViewModel ViewModel);
}
