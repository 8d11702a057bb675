/*
 * Holds direct references to the six views of the fragment_partners layout and to the three
 * variables that layout binds: a click listener, the main activity view model and the partners
 * view model. The static inflate and bind methods build an instance from
 * R.layout.fragment_partners through the base ViewDataBinding, using the default binding component
 * unless one is passed in. The setters are abstract, so a subclass decides how assigning a
 * variable leads to a rebind. The getters only read back the protected fields those setters fill.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.loyaltyhub.deals.viewmodel.PartnersViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class FragmentPartnersBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeEmptyState;

  @NonNull
  public final ComposeView composeShimmerState;

  @NonNull
  public final UMAProgressDialog progressDialog;

  @NonNull
  public final UMAProgressDialog progressSpinner;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Filled only through setListener; null until a listener is assigned.
   */
  @Bindable
  protected OnClick mListener;

  /**
   * Null until setMainActivityViewModel runs, so callers of the getter must handle null.
   */
  @Bindable
  protected MainActivityViewModel mMainActivityViewModel;

  @Bindable
  protected PartnersViewModel mViewModel;

  /**
   * Receives views the subclass has already located. The fields are final, so these references
   * stay fixed for the binding's lifetime. _localFieldCount is the number of observable slots the
   * base class tracks for this binding.
   */
  protected FragmentPartnersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeEmptyState, ComposeView composeShimmerState,
      UMAProgressDialog progressDialog, UMAProgressDialog progressSpinner, RecyclerView rvData,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeEmptyState = composeEmptyState;
    this.composeShimmerState = composeShimmerState;
    this.progressDialog = progressDialog;
    this.progressSpinner = progressSpinner;
    this.rvData = rvData;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setMainActivityViewModel(
      @Nullable MainActivityViewModel mainActivityViewModel);

  @Nullable
  public MainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  public abstract void setViewModel(@Nullable PartnersViewModel viewModel);

  @Nullable
  public PartnersViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Follows the LayoutInflater convention: with attachToRoot true, the inflated layout is added to
   * root.
   */
  @NonNull
  public static FragmentPartnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPartnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPartnersBinding>inflateInternal(inflater, R.layout.fragment_partners, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the root view to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentPartnersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPartnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPartnersBinding>inflateInternal(inflater, R.layout.fragment_partners, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The cast assumes the view came from fragment_partners,
   * the layout id passed to the base bind.
   */
  public static FragmentPartnersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPartnersBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPartnersBinding)bind(component, view, R.layout.fragment_partners);
  }
}
