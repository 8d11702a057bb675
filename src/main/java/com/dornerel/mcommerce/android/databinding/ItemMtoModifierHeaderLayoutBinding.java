/*
 * Exposes the item_mto_modifier_header_layout views, a ComposeView for the header and a
 * RecyclerView for options. It also holds five bindable variables: the main activity view model,
 * the product details view model, the option list, the modifiers model and a required-option
 * listener. Each variable has an abstract setter and a getter that returns the stored field, so a
 * subclass decides how a change reaches the views. The static inflate and bind methods all resolve
 * to ViewDataBinding.inflateInternal or bind with this layout resource, filling in
 * DataBindingUtil's default component when none is passed.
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

import com.gg.uma.base.BaseUiModel;
import com.gg.uma.feature.productdetail.adapter.ProductDetailsAdapter;
import com.gg.uma.feature.productdetail.uimodel.MTOModifiersUiModel;
import com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

import java.util.List;

public abstract class ItemMtoModifierHeaderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView mtoModifierHeaderComposeView;

  @NonNull
  public final RecyclerView optionRv;

  @Bindable
  protected MainActivityViewModel mMainActivityVm;

  @Bindable
  protected ProductDetailsViewModelV2 mProductDetailsViewmodel;

  /**
   * Items intended for optionRv. Elements are typed only as BaseUiModel, so the list may hold any
   * model type extending it, and it is null until set.
   */
  @Bindable
  protected List<BaseUiModel> mOptionList;

  @Bindable
  protected MTOModifiersUiModel mModel;

  /**
   * Callback of type ProductDetailsAdapter.RequiredOptionSelectedListener. The getter returns it
   * as last set, or null before then.
   */
  @Bindable
  protected ProductDetailsAdapter.RequiredOptionSelectedListener mIsRequiredOptionListener;

  protected ItemMtoModifierHeaderLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView mtoModifierHeaderComposeView, RecyclerView optionRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mtoModifierHeaderComposeView = mtoModifierHeaderComposeView;
    this.optionRv = optionRv;
  }

  public abstract void setMainActivityVm(@Nullable MainActivityViewModel mainActivityVm);

  @Nullable
  public MainActivityViewModel getMainActivityVm() {
    return mMainActivityVm;
  }

  public abstract void setProductDetailsViewmodel(@Nullable ProductDetailsViewModelV2 productDetailsViewmodel);

  @Nullable
  public ProductDetailsViewModelV2 getProductDetailsViewmodel() {
    return mProductDetailsViewmodel;
  }

  public abstract void setOptionList(@Nullable List<BaseUiModel> optionList);

  @Nullable
  public List<BaseUiModel> getOptionList() {
    return mOptionList;
  }

  public abstract void setModel(@Nullable MTOModifiersUiModel model);

  @Nullable
  public MTOModifiersUiModel getModel() {
    return mModel;
  }

  public abstract void setIsRequiredOptionListener(
      @Nullable ProductDetailsAdapter.RequiredOptionSelectedListener isRequiredOptionListener);

  @Nullable
  public ProductDetailsAdapter.RequiredOptionSelectedListener getIsRequiredOptionListener() {
    return mIsRequiredOptionListener;
  }

  @NonNull
  public static ItemMtoModifierHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMtoModifierHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root is returned detached and the caller must add it to a hierarchy.
    return ViewDataBinding.<ItemMtoModifierHeaderLayoutBinding>inflateInternal(inflater, R.layout.item_mto_modifier_header_layout, null, false, component);
  }

  @NonNull
  public static ItemMtoModifierHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMtoModifierHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent is used only for layout params and the caller adds
    // the returned root.
    return ViewDataBinding.<ItemMtoModifierHeaderLayoutBinding>inflateInternal(inflater, R.layout.item_mto_modifier_header_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMtoModifierHeaderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMtoModifierHeaderLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind which binding to create. The cast assumes the view was
    // inflated from item_mto_modifier_header_layout.
    return (ItemMtoModifierHeaderLayoutBinding)bind(component, view, R.layout.item_mto_modifier_header_layout);
  }
}
