/*
 * Binds the fragment_bogo_deals layout. It holds final references to the layout's two
 * UMAProgressDialog views, its RecyclerView and its SwipeRefreshLayout, plus three @Bindable
 * variables: the main view model, the see-all listener and the Bogo deals view model. Each inflate
 * overload ends in ViewDataBinding.inflateInternal, and each bind overload ends in the inherited
 * bind, with R.layout.fragment_bogo_deals as the layout. DataBindingUtil's default component is
 * used when no component is given. The setters are abstract, so a subclass decides how assigning a
 * variable schedules a rebind, while the getters return the protected fields.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gg.uma.feature.deals.viewmodel.BogoDealsViewModel;
import com.gg.uma.ui.compose.productcard.ProductListResultsListener;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class FragmentBogoDealsBinding extends ViewDataBinding {
  @NonNull
  public final UMAProgressDialog progressSpinner;

  @NonNull
  public final RecyclerView rvBogoDeals;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshBogoList;

  @NonNull
  public final UMAProgressDialog umaProgressDialog;

  /**
   * The backing fields are protected so that subclass setters can assign them. Each stays null
   * until its setter runs.
   */
  @Bindable
  protected MainActivityViewModel mMainViewModel;

  @Bindable
  protected ProductListResultsListener mSeeAllOnClick;

  @Bindable
  protected BogoDealsViewModel mViewmodel;

  protected FragmentBogoDealsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UMAProgressDialog progressSpinner, RecyclerView rvBogoDeals,
      SwipeRefreshLayout swipeRefreshBogoList, UMAProgressDialog umaProgressDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressSpinner = progressSpinner;
    this.rvBogoDeals = rvBogoDeals;
    this.swipeRefreshBogoList = swipeRefreshBogoList;
    this.umaProgressDialog = umaProgressDialog;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component. Any default
   * component that has been set therefore applies here too.
   */
  @NonNull
  public static FragmentBogoDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBogoDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. When attachToRoot is true, the inflated tree is added to root.
    return ViewDataBinding.<FragmentBogoDealsBinding>inflateInternal(inflater, R.layout.fragment_bogo_deals, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBogoDealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBogoDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes root as null and attachToRoot as false, so the returned root view is unattached and
    // the caller must add it to a parent.
    return ViewDataBinding.<FragmentBogoDealsBinding>inflateInternal(inflater, R.layout.fragment_bogo_deals, null, false, component);
  }

  /**
   * The view must be the root of a fragment_bogo_deals layout, because the layout id passed to
   * bind selects which binding is created.
   */
  public static FragmentBogoDealsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBogoDealsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBogoDealsBinding)bind(component, view, R.layout.fragment_bogo_deals);
  }

  /**
   * Abstract. The concrete subclass registers the value for observation, marks it dirty and
   * requests a rebind.
   */
  public abstract void setMainViewModel(@Nullable MainActivityViewModel mainViewModel);

  public MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  public abstract void setSeeAllOnClick(@Nullable ProductListResultsListener seeAllOnClick);

  public ProductListResultsListener getSeeAllOnClick() {
    return mSeeAllOnClick;
  }

  public abstract void setViewmodel(@Nullable BogoDealsViewModel viewmodel);

  public BogoDealsViewModel getViewmodel() {
    return mViewmodel;
  }
}
