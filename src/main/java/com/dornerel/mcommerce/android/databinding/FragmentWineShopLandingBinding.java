/*
 * Declares the view references and three bindable variables for the wine shop landing layout: a
 * root container, a RecyclerView, a progress dialog view and a header view. The static inflate and
 * bind factories pass the fragment_wine_shop_landing layout id to ViewDataBinding, which builds
 * the generated subclass that implements the setters. Getters return the value last stored by
 * those setters, or null before one runs.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.wineshop.ui.WineShopLandingFragment;
import com.gg.uma.feature.wineshop.viewmodel.WineShopLandingViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.coreui.customviews.walledgarden.ui.WalledGardenHeaderView;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

/**
 * Callers hold this abstract type, while the layout-specific subclass supplies dirty tracking and
 * executeBindings.
 */
public abstract class FragmentWineShopLandingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvWineLanding;

  @NonNull
  public final UMAProgressDialog umaProgressDialog;

  @NonNull
  public final WalledGardenHeaderView wineShopHeaderView;

  @Bindable
  protected WineShopLandingViewModel mViewModel;

  @Bindable
  protected MainActivityViewModel mMainViewModel;

  @Bindable
  protected WineShopLandingFragment mFragment;

  /**
   * Only stores the views; the local field count is handed to ViewDataBinding to size its observer
   * slots.
   */
  protected FragmentWineShopLandingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, RecyclerView rvWineLanding,
      UMAProgressDialog umaProgressDialog, WalledGardenHeaderView wineShopHeaderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.rvWineLanding = rvWineLanding;
    this.umaProgressDialog = umaProgressDialog;
    this.wineShopHeaderView = wineShopHeaderView;
  }

  @NonNull
  public static FragmentWineShopLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, without attaching, and with the default DataBindingComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWineShopLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWineShopLandingBinding>inflateInternal(inflater, R.layout.fragment_wine_shop_landing, null, false, component);
  }

  @NonNull
  public static FragmentWineShopLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the parent so its layout params apply even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWineShopLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWineShopLandingBinding>inflateInternal(inflater, R.layout.fragment_wine_shop_landing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWineShopLandingBinding bind(@NonNull View view) {
    // Binds a view tree that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWineShopLandingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library producing this layout's binding type.
    return (FragmentWineShopLandingBinding)bind(component, view, R.layout.fragment_wine_shop_landing);
  }

  @Nullable
  public WineShopLandingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Whether setting this triggers a rebind is decided by the generated subclass.
   */
  public abstract void setViewModel(@Nullable WineShopLandingViewModel viewModel);

  @Nullable
  public MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  public abstract void setMainViewModel(@Nullable MainActivityViewModel mainViewModel);

  @Nullable
  public WineShopLandingFragment getFragment() {
    return mFragment;
  }

  public abstract void setFragment(@Nullable WineShopLandingFragment fragment);
}
