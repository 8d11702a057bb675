/*
 * Declares the typed view fields and bindable variables for the seller product category layout,
 * plus static factories that inflate or attach it. Every factory ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.fragment_seller_product_category. The overloads without a
 * component supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. The
 * variable setters are abstract, so a concrete subclass must store values in the protected
 * @Bindable fields that the getters return.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.marketplace.viewmodel.SellerProductCategoryViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

/**
 * The class is abstract with a protected constructor, so instances come only from a subclass that
 * receives every view already located.
 */
public abstract class FragmentSellerProductCategoryBinding extends ViewDataBinding {

  @NonNull public final AppBarLayout appbar;

  @NonNull public final ConstraintLayout clToolbar;

  @NonNull public final AppCompatImageView imgCart;

  @NonNull public final AppCompatImageView imgFilterSort;

  @NonNull public final AppCompatImageView imgSearch;

  @NonNull public final AppCompatImageView imgSellerLogo;

  /**
   * This is the binding of an included layout rather than a plain view, so that layout's own views
   * are reached through it.
   */
  @NonNull public final MarketplaceL2CarouselLayoutBinding l2Carousel;

  @NonNull public final UMAProgressDialog progressBarLoading;

  @NonNull public final RecyclerView rvSellerProduct;

  @NonNull public final ComposeView sellerHorizontalProductComposeView;

  @NonNull public final Toolbar sellerProductToolBar;

  @NonNull public final AppCompatTextView tvCartCount;

  @NonNull public final TextView tvL3Heading;

  @NonNull public final TextView tvResults;

  /**
   * These protected fields back the getters below. Writing them is left to the subclass setters,
   * which decide whether a change also triggers a rebind.
   */
  @Bindable protected String mCounterContentDescription;

  @Bindable protected MainActivityViewModel mMainViewModel;

  @Bindable protected SellerProductCategoryViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register;
   * each view is stored in its final field exactly as given.
   */
  protected FragmentSellerProductCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, ConstraintLayout clToolbar,
      AppCompatImageView imgCart, AppCompatImageView imgFilterSort, AppCompatImageView imgSearch,
      AppCompatImageView imgSellerLogo, MarketplaceL2CarouselLayoutBinding l2Carousel,
      UMAProgressDialog progressBarLoading, RecyclerView rvSellerProduct,
      ComposeView sellerHorizontalProductComposeView, Toolbar sellerProductToolBar,
      AppCompatTextView tvCartCount, TextView tvL3Heading, TextView tvResults) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.clToolbar = clToolbar;
    this.imgCart = imgCart;
    this.imgFilterSort = imgFilterSort;
    this.imgSearch = imgSearch;
    this.imgSellerLogo = imgSellerLogo;
    this.l2Carousel = l2Carousel;
    this.progressBarLoading = progressBarLoading;
    this.rvSellerProduct = rvSellerProduct;
    this.sellerHorizontalProductComposeView = sellerHorizontalProductComposeView;
    this.sellerProductToolBar = sellerProductToolBar;
    this.tvCartCount = tvCartCount;
    this.tvL3Heading = tvL3Heading;
    this.tvResults = tvResults;
  }

  public abstract void setCounterContentDescription(@Nullable String counterContentDescription);

  /**
   * Returns null until a setter has stored a value.
   */
  @Nullable
  public String getCounterContentDescription() {
    return mCounterContentDescription;
  }

  public abstract void setMainViewModel(@Nullable MainActivityViewModel mainViewModel);

  @Nullable
  public MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  public abstract void setViewModel(
      @Nullable SellerProductCategoryViewModel viewModel);

  @Nullable
  public SellerProductCategoryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot follows LayoutInflater rules: when true, the inflated view is added to root.
   */
  @NonNull
  public static FragmentSellerProductCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the specified component and caches it to be passed to the layout binding
   * classes that are used in this layout
   *
   * @param component the databinding component
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean,
   * DataBindingComponent)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentSellerProductCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML layout is inflated and bound to this class.
    return ViewDataBinding.<FragmentSellerProductCategoryBinding>inflateInternal(inflater, R.layout.fragment_seller_product_category, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSellerProductCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the specified component and caches it to be passed to the layout binding
   * classes that are used in this layout
   *
   * @param component the databinding component
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean,
   * DataBindingComponent)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentSellerProductCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with no attach means no parent supplies layout params to the root
    // view.
    return ViewDataBinding.<FragmentSellerProductCategoryBinding>inflateInternal(inflater, R.layout.fragment_seller_product_category, null, false, component);
  }

  @NonNull
  public static FragmentSellerProductCategoryBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the specified component and caches it to be passed to the layout binding
   * classes that are used in this layout
   *
   * @param component the databinding component
   * @deprecated use {@link DataBindingUtil#bind(View, DataBindingComponent)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentSellerProductCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general binding, so the result is cast; a view from another layout
    // would not match this layout id.
    return (FragmentSellerProductCategoryBinding)bind(component, view, R.layout.fragment_seller_product_category);
  }
}
