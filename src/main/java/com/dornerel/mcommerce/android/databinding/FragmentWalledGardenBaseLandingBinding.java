/*
 * Declares the typed binding for the walled-garden landing layout, with five view references fixed
 * at construction and five bindable variables whose setters a subclass implements. Callers create
 * it through inflate or bind, which resolve the layout resource and return the concrete binding.
 * They then supply the fragment, view models, image type and flag through the setters. The
 * protected fields hold the last values set, and the getters return them unchanged.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.common.walledgarden.WalledGardenImageType;
import com.gg.uma.common.walledgarden.ui.WalledGardenBaseLandingFragment;
import com.gg.uma.common.walledgarden.viewmodel.WalledGardenBaseLandingViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.coreui.customviews.walledgarden.ui.WalledGardenHeaderView;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class FragmentWalledGardenBaseLandingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvShopLanding;

  @NonNull
  public final WalledGardenHeaderView shopHeaderView;

  @NonNull
  public final UMAProgressDialog umaProgressDialog;

  @NonNull
  public final Group walledGardenRootGroup;

  @Bindable
  protected WalledGardenBaseLandingFragment mFragment;

  @Bindable
  protected Boolean mIsFrmMto;

  @Bindable
  protected MainActivityViewModel mMainViewModel;

  @Bindable
  protected WalledGardenBaseLandingViewModel mViewModel;

  @Bindable
  protected WalledGardenImageType mWalledGardenImageType;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve; the view arguments
   * come from the mapped layout and cannot be reassigned because the fields are final.
   */
  protected FragmentWalledGardenBaseLandingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, RecyclerView rvShopLanding,
      WalledGardenHeaderView shopHeaderView, UMAProgressDialog umaProgressDialog,
      Group walledGardenRootGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.rvShopLanding = rvShopLanding;
    this.shopHeaderView = shopHeaderView;
    this.umaProgressDialog = umaProgressDialog;
    this.walledGardenRootGroup = walledGardenRootGroup;
  }

  /**
   * The matching getter returns null until this setter has been called with a value.
   */
  public abstract void setFragment(@Nullable WalledGardenBaseLandingFragment fragment);

  @Nullable
  public WalledGardenBaseLandingFragment getFragment() {
    return mFragment;
  }

  public abstract void setIsFrmMto(@Nullable Boolean isFrmMto);

  /**
   * Returns the boxed value, which is null until set, so unboxing it directly can throw
   * NullPointerException.
   */
  @Nullable
  public Boolean getIsFrmMto() {
    return mIsFrmMto;
  }

  public abstract void setMainViewModel(@Nullable MainActivityViewModel mainViewModel);

  @Nullable
  public MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  public abstract void setViewModel(@Nullable WalledGardenBaseLandingViewModel viewModel);

  @Nullable
  public WalledGardenBaseLandingViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setWalledGardenImageType(@Nullable WalledGardenImageType walledGardenImageType);

  @Nullable
  public WalledGardenImageType getWalledGardenImageType() {
    return mWalledGardenImageType;
  }

  /**
   * Uses the default component from DataBindingUtil; with attachToRoot false the parent only
   * supplies layout params.
   */
  @NonNull
  public static FragmentWalledGardenBaseLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWalledGardenBaseLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_walled_garden_base_landing and returns its
    // binding, typed as this class.
    return ViewDataBinding.<FragmentWalledGardenBaseLandingBinding>inflateInternal(inflater, R.layout.fragment_walled_garden_base_landing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWalledGardenBaseLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWalledGardenBaseLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false creates the view detached, without parent layout params.
    return ViewDataBinding.<FragmentWalledGardenBaseLandingBinding>inflateInternal(inflater, R.layout.fragment_walled_garden_base_landing, null, false, component);
  }

  @NonNull
  public static FragmentWalledGardenBaseLandingBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWalledGardenBaseLandingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id from the view; the cast assumes
    // that layout maps to this class.
    return (FragmentWalledGardenBaseLandingBinding)bind(component, view, R.layout.fragment_walled_garden_base_landing);
  }
}
