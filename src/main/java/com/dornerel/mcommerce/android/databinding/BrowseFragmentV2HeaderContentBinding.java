/*
 * Declares typed handles to the seven views of the browse_fragment_v2_header_content layout: the
 * app bar, a priority banner, a Compose host, and the search bar with its search and scan icons.
 * It also holds two bindable values, a MainActivityViewModel and a counter content description
 * string. Each bindable value is written only through an abstract setter whose effect the subclass
 * defines, and each getter returns the stored field as is. The static inflate and bind methods
 * without a component argument supply DataBindingUtil's default component and delegate to the
 * overloads that take one, which pass this layout's id to the base class.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.zones.ui.AemPriorityBanner;
import com.google.android.material.appbar.AppBarLayout;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class BrowseFragmentV2HeaderContentBinding extends ViewDataBinding {
  @NonNull
  public final AemPriorityBanner aemPriorityBanner;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout clBrowseSearchViewContainer;

  @NonNull
  public final AppCompatImageView ivBrowseScan;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final ComposeView shopV2HeaderComposeView;

  @NonNull
  public final AppCompatEditText tvBrowseSearchBar;

  /**
   * Last view model given to setMainActivityViewModel; it is null until one is set.
   */
  @Bindable
  protected MainActivityViewModel mMainActivityViewModel;

  /**
   * Last string given to setCounterContentDescription; this class only stores and returns it.
   */
  @Bindable
  protected String mCounterContentDescription;

  /**
   * The subclass passes the views in this parameter order, so its constructor call must match the
   * order exactly. Otherwise a cast fails, or the two AppCompatImageView handles silently land in
   * each other's fields.
   */
  protected BrowseFragmentV2HeaderContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AemPriorityBanner aemPriorityBanner, AppBarLayout appbar,
      ConstraintLayout clBrowseSearchViewContainer, AppCompatImageView ivBrowseScan,
      AppCompatImageView ivSearch, ComposeView shopV2HeaderComposeView,
      AppCompatEditText tvBrowseSearchBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aemPriorityBanner = aemPriorityBanner;
    this.appbar = appbar;
    this.clBrowseSearchViewContainer = clBrowseSearchViewContainer;
    this.ivBrowseScan = ivBrowseScan;
    this.ivSearch = ivSearch;
    this.shopV2HeaderComposeView = shopV2HeaderComposeView;
    this.tvBrowseSearchBar = tvBrowseSearchBar;
  }

  public abstract void setMainActivityViewModel(@Nullable MainActivityViewModel mainActivityViewModel);

  @Nullable
  public MainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  public abstract void setCounterContentDescription(@Nullable String counterContentDescription);

  @Nullable
  public String getCounterContentDescription() {
    return mCounterContentDescription;
  }

  @NonNull
  public static BrowseFragmentV2HeaderContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BrowseFragmentV2HeaderContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BrowseFragmentV2HeaderContentBinding>inflateInternal(inflater, R.layout.browse_fragment_v2_header_content, root, attachToRoot, component);
  }

  @NonNull
  public static BrowseFragmentV2HeaderContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BrowseFragmentV2HeaderContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the layout is inflated unattached and without parent layout
    // params.
    return ViewDataBinding.<BrowseFragmentV2HeaderContentBinding>inflateInternal(inflater, R.layout.browse_fragment_v2_header_content, null, false, component);
  }

  public static BrowseFragmentV2HeaderContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BrowseFragmentV2HeaderContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view that has already been inflated; the cast succeeds only for this layout.
    return (BrowseFragmentV2HeaderContentBinding)bind(component, view, R.layout.browse_fragment_v2_header_content);
  }
}
