/*
 * Declares the typed views and two bindable variables of the deals tab layout, and static
 * factories that inflate or bind that layout. Views arrive already resolved through the
 * constructor and are kept in public final fields. Getters return the protected variable fields,
 * while the abstract setters are implemented by a subclass. Each overload without a component
 * forwards with DataBindingUtil.getDefaultComponent() to one that calls inflateInternal or bind
 * with R.layout.fragment_my_list_tab_deals.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentMyListTabDealsBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  /**
   * Binding of an included layout rather than a plain view; refineToolbar below is one as well.
   */
  @NonNull
  public final LayoutMyListDealsDismissibleBannerBinding dismissibleBanner;

  @NonNull
  public final LinearLayout llMostRecent;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final UMAProgressDialog progressSpinner;

  @NonNull
  public final MyListFilterLayoutBinding refineToolbar;

  @NonNull
  public final RecyclerView rvInspireBuildList;

  @NonNull
  public final RecyclerView rvMyListDeals;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshMyList;

  @NonNull
  public final AppCompatTextView tvMostRecent;

  @NonNull
  public final UMAProgressDialog umaProgressDialog;

  /**
   * Bindable variables that the subclass reads when binding; they change only through setListener
   * and setViewmodel.
   */
  @Bindable
  protected OnClick mListener;

  @Bindable
  protected MyListViewModel mViewmodel;

  /**
   * _localFieldCount tells the superclass how many observable slots the subclass will register.
   */
  protected FragmentMyListTabDealsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, LayoutMyListDealsDismissibleBannerBinding dismissibleBanner,
      LinearLayout llMostRecent, NestedScrollView nestedScrollView, UMAProgressDialog progressSpinner,
      MyListFilterLayoutBinding refineToolbar, RecyclerView rvInspireBuildList,
      RecyclerView rvMyListDeals, SwipeRefreshLayout swipeRefreshMyList,
      AppCompatTextView tvMostRecent, UMAProgressDialog umaProgressDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.dismissibleBanner = dismissibleBanner;
    this.llMostRecent = llMostRecent;
    this.nestedScrollView = nestedScrollView;
    this.progressSpinner = progressSpinner;
    this.refineToolbar = refineToolbar;
    this.rvInspireBuildList = rvInspireBuildList;
    this.rvMyListDeals = rvMyListDeals;
    this.swipeRefreshMyList = swipeRefreshMyList;
    this.tvMostRecent = tvMostRecent;
    this.umaProgressDialog = umaProgressDialog;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setViewmodel(@Nullable MyListViewModel viewmodel);

  @Nullable
  public MyListViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * root may be null; when attachToRoot is true the inflated view is added to it.
   */
  @NonNull
  public static FragmentMyListTabDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyListTabDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyListTabDealsBinding>inflateInternal(inflater, R.layout.fragment_my_list_tab_deals, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, passing a null root and false to inflateInternal.
   */
  @NonNull
  public static FragmentMyListTabDealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyListTabDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyListTabDealsBinding>inflateInternal(inflater, R.layout.fragment_my_list_tab_deals, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static FragmentMyListTabDealsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyListTabDealsBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic result of ViewDataBinding.bind is cast to this binding type.
    return (FragmentMyListTabDealsBinding)bind(component, view, R.layout.fragment_my_list_tab_deals);
  }
}
