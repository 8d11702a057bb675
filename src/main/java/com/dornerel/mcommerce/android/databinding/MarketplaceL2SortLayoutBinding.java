/*
 * Abstract binding for the marketplace_l2_sort_layout layout. It exposes the layout's filter-sort
 * image and results text view as final fields and holds a bindable SellerProductCategoryViewModel,
 * whose setter a subclass must implement. The inflate overloads create the views from that layout
 * through ViewDataBinding.inflateInternal, and the bind overloads attach a binding to an existing
 * view. The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.marketplace.viewmodel.SellerProductCategoryViewModel;

public abstract class MarketplaceL2SortLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgFilterSort;

  @NonNull
  public final TextView tvResults;

  /**
   * Bindable view model; getViewModel returns it as is and a subclass's setViewModel assigns it.
   */
  @Bindable
  protected SellerProductCategoryViewModel mViewModel;

  /**
   * The base class receives the local field count, which sets how many observable slots it
   * reserves for this binding.
   */
  protected MarketplaceL2SortLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgFilterSort, TextView tvResults) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgFilterSort = imgFilterSort;
    this.tvResults = tvResults;
  }

  public abstract void setViewModel(@Nullable SellerProductCategoryViewModel viewModel);

  @Nullable
  public SellerProductCategoryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters for the inflated view.
   */
  @NonNull
  public static MarketplaceL2SortLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarketplaceL2SortLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MarketplaceL2SortLayoutBinding>inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.marketplace_l2_sort_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, equivalent to passing a null root and attachToRoot false.
   */
  @NonNull
  public static MarketplaceL2SortLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarketplaceL2SortLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MarketplaceL2SortLayoutBinding>inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.marketplace_l2_sort_layout, null, false, component);
  }

  public static MarketplaceL2SortLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from marketplace_l2_sort_layout.
   */
  @Deprecated
  public static MarketplaceL2SortLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MarketplaceL2SortLayoutBinding)bind(component, view, com.dornerel.mcommerce.android.R.layout.marketplace_l2_sort_layout);
  }
}
