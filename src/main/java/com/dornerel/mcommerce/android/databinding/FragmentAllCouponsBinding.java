/*
 * Holds typed references to six views of the all coupons layout and three bindable slots: a
 * MainActivityViewModel, an OnClick listener and a DealsAllViewModel. Its static factories either
 * inflate fragment_all_coupons or attach to a view already inflated from it, and each overload
 * without a component argument delegates with DataBindingUtil.getDefaultComponent(). The setters
 * are abstract so a subclass stores each value and decides whether it triggers a rebind; the
 * getters only return the stored fields, which are null until set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.deals.viewmodel.DealsAllViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class FragmentAllCouponsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView allDealsRecyclerView;

  @NonNull
  public final ComposeView dealsSortFilterChips;

  /**
   * progressBar and progressSpinner are separate dialogs of the same type; the subclass drives
   * each from a different view model value.
   */
  @NonNull
  public final UMAProgressDialog progressBar;

  @NonNull
  public final UMAProgressDialog progressSpinner;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshMyallList;

  @NonNull
  public final AppCompatTextView tvNoResultsFound;

  @Bindable
  protected MainActivityViewModel mActivityViewModel;

  /**
   * The getter returns whatever was last set here, including null.
   */
  @Bindable
  protected OnClick mListener;

  @Bindable
  protected DealsAllViewModel mViewmodel;

  /**
   * The views are stored as given in final fields, so a binding instance refers to the same view
   * objects for its whole life.
   */
  protected FragmentAllCouponsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView allDealsRecyclerView, ComposeView dealsSortFilterChips,
      UMAProgressDialog progressBar, UMAProgressDialog progressSpinner,
      SwipeRefreshLayout swipeRefreshMyallList, AppCompatTextView tvNoResultsFound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allDealsRecyclerView = allDealsRecyclerView;
    this.dealsSortFilterChips = dealsSortFilterChips;
    this.progressBar = progressBar;
    this.progressSpinner = progressSpinner;
    this.swipeRefreshMyallList = swipeRefreshMyallList;
    this.tvNoResultsFound = tvNoResultsFound;
  }

  public static FragmentAllCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the caller must add the
    // returned root itself.
    return ViewDataBinding.<FragmentAllCouponsBinding>inflateInternal(inflater, R.layout.fragment_all_coupons, root, attachToRoot, component);
  }

  public static FragmentAllCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view has no parent layout parameters until the caller
    // adds it somewhere.
    return ViewDataBinding.<FragmentAllCouponsBinding>inflateInternal(inflater, R.layout.fragment_all_coupons, null, false, component);
  }

  public static FragmentAllCouponsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllCouponsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of fragment_all_coupons; the layout id selects which
    // binding type is built.
    return (FragmentAllCouponsBinding)bind(component, view, R.layout.fragment_all_coupons);
  }

  @Nullable
  public MainActivityViewModel getActivityViewModel() {
    return mActivityViewModel;
  }

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @Nullable
  public DealsAllViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setActivityViewModel(@Nullable MainActivityViewModel activityViewModel);

  public abstract void setListener(@Nullable OnClick listener);

  public abstract void setViewmodel(@Nullable DealsAllViewModel viewmodel);
}
