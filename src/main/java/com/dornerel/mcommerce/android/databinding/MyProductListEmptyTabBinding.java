/*
 * Declares the typed handle for the empty-list tab layout. It has one public field per exposed
 * view or included sub-layout binding, plus two bindable variables: a Boolean visibility switch
 * and a MyListViewModel. The setters for both variables are abstract and are supplied by a
 * subclass. Every static inflate and bind overload resolves to the same layout resource and uses
 * the default binding component unless one is passed in.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.mylist.viewmodel.MyListViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class MyProductListEmptyTabBinding extends ViewDataBinding {
  /**
   * The four banner fields hold nested bindings of included layouts rather than plain views, so
   * their views are reached through getRoot() or through their own fields.
   */
  @NonNull
  public final BuyItAgainLayoutBinding buyItAgainBanner;

  @NonNull
  public final ClippedDealsLayoutBinding clippedDealsBanner;

  @NonNull
  public final FrameLayout flContainerGoogleAds;

  @NonNull
  public final AppCompatImageView ivEmptyListIcon;

  @NonNull
  public final NestedScrollView nsvEmptyLayout;

  @NonNull
  public final QuickBasketBannerLayoutBinding quickBasketProductBanner;

  @NonNull
  public final RecyclerView rvInspireBuildList;

  @NonNull
  public final AppCompatImageView scanOcrEntryBanner;

  @NonNull
  public final WeeklyAdLayoutBinding weeklyAdBanner;

  /**
   * Backing fields for the two bindable variables. They are protected so subclass setters can
   * write them, and they stay null until a setter runs.
   */
  @Bindable
  protected Boolean mIsVisible;

  @Bindable
  protected MyListViewModel mViewModel;

  protected MyProductListEmptyTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BuyItAgainLayoutBinding buyItAgainBanner, ClippedDealsLayoutBinding clippedDealsBanner,
      FrameLayout flContainerGoogleAds, AppCompatImageView ivEmptyListIcon,
      NestedScrollView nsvEmptyLayout, QuickBasketBannerLayoutBinding quickBasketProductBanner,
      RecyclerView rvInspireBuildList, AppCompatImageView scanOcrEntryBanner,
      WeeklyAdLayoutBinding weeklyAdBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyItAgainBanner = buyItAgainBanner;
    this.clippedDealsBanner = clippedDealsBanner;
    this.flContainerGoogleAds = flContainerGoogleAds;
    this.ivEmptyListIcon = ivEmptyListIcon;
    this.nsvEmptyLayout = nsvEmptyLayout;
    this.quickBasketProductBanner = quickBasketProductBanner;
    this.rvInspireBuildList = rvInspireBuildList;
    this.scanOcrEntryBanner = scanOcrEntryBanner;
    this.weeklyAdBanner = weeklyAdBanner;
  }

  /**
   * Implemented by the subclass. Null is accepted for both variables.
   */
  public abstract void setIsVisible(@Nullable Boolean IsVisible);

  public abstract void setViewModel(@Nullable MyListViewModel ViewModel);

  /**
   * Getters return whatever was last stored in the backing field, or null before any setter call.
   * They trigger no binding.
   */
  @Nullable
  public Boolean getIsVisible() {
    return mIsVisible;
  }

  @Nullable
  public MyListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot true, LayoutInflater adds the inflated
   * root to root.
   */
  @NonNull
  public static MyProductListEmptyTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the layout resource id and the component to inflateInternal, which inflates the layout
   * and builds the matching binding object.
   */
  @NonNull
  @Deprecated
  public static MyProductListEmptyTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyProductListEmptyTabBinding>inflateInternal(inflater, R.layout.my_product_list_empty_tab, root, attachToRoot, component);
  }

  @NonNull
  public static MyProductListEmptyTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyProductListEmptyTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root.
    return ViewDataBinding.<MyProductListEmptyTabBinding>inflateInternal(inflater, R.layout.my_product_list_empty_tab, null, false, component);
  }

  /**
   * Wraps a view already inflated from my_product_list_empty_tab instead of inflating a new one.
   */
  public static MyProductListEmptyTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyProductListEmptyTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyProductListEmptyTabBinding)bind(component, view, R.layout.my_product_list_empty_tab);
  }
}
