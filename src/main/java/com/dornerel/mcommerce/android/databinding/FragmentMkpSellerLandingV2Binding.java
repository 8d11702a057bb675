/*
 * Declares the binding for the fragment_mkp_seller_landing_v2 layout: public final fields for
 * seventeen views, four bindable variables, and static factories that build an instance by
 * inflating the layout or by binding to a view already inflated from it. Every factory passes the
 * layout id to ViewDataBinding, which builds the concrete subclass and fills the view fields
 * through the protected constructor. The variables can be read through getters here, but they are
 * written only through abstract setters that the subclass implements. The subclass turns each
 * write into view updates.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.marketplace.viewmodel.MkpSellerLandingV2ViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.dornerel.coreui.customviews.shimmerview.ShimmerContainer;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

/**
 * Abstract, so callers get instances only from inflate or bind. The subclass owns dirty tracking
 * and the binding logic.
 */
public abstract class FragmentMkpSellerLandingV2Binding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor from the views the subclass found in the
   * hierarchy. It keeps that reference for the life of the binding.
   */
  @NonNull
  public final AppCompatImageView ivMkpLanding;

  @NonNull
  public final View mkpSellerAdaView;

  @NonNull
  public final AppBarLayout mkpSellerAppBar;

  @NonNull
  public final AppCompatImageView mkpSellerImgBack;

  @NonNull
  public final AppCompatImageView mkpSellerImgCart;

  @NonNull
  public final ShapeableImageView mkpSellerImgHeaderBottomImage;

  @NonNull
  public final AppCompatImageView mkpSellerImgSearch;

  @NonNull
  public final AppCompatImageView mkpSellerIvSearch;

  @NonNull
  public final CoordinatorLayout mkpSellerMainParentLayout;

  @NonNull
  public final Toolbar mkpSellerToolbar;

  @NonNull
  public final CollapsingToolbarLayout mkpSellerToolbarLayout;

  @NonNull
  public final AppCompatTextView mkpSellerTvCartCount;

  @NonNull
  public final AppCompatTextView mkpSellerViewSearch;

  @NonNull
  public final RecyclerView rvSellerLanding;

  @NonNull
  public final ShimmerContainer shimmerView;

  @NonNull
  public final AppCompatTextView txtFreeShipping;

  @NonNull
  public final View viewFreeShipping;

  /**
   * The four bindable variables start as null. They change only through the subclass setters,
   * which may also schedule a rebind, so assigning these fields directly skips any view update.
   */
  @Bindable
  protected String mCounterContentDescription;

  @Bindable
  protected MainActivityViewModel mMainViewModel;

  @Bindable
  protected OnClick mOnClickListener;

  @Bindable
  protected MkpSellerLandingV2ViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable sources the subclass can watch. The view
   * arguments must follow the same order as the fields they fill.
   */
  protected FragmentMkpSellerLandingV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivMkpLanding, View mkpSellerAdaView,
      AppBarLayout mkpSellerAppBar, AppCompatImageView mkpSellerImgBack,
      AppCompatImageView mkpSellerImgCart, ShapeableImageView mkpSellerImgHeaderBottomImage,
      AppCompatImageView mkpSellerImgSearch, AppCompatImageView mkpSellerIvSearch,
      CoordinatorLayout mkpSellerMainParentLayout, Toolbar mkpSellerToolbar,
      CollapsingToolbarLayout mkpSellerToolbarLayout, AppCompatTextView mkpSellerTvCartCount,
      AppCompatTextView mkpSellerViewSearch, RecyclerView rvSellerLanding,
      ShimmerContainer shimmerView, AppCompatTextView txtFreeShipping, View viewFreeShipping) {
    // The base class must be set up with the root and the source count before any view field is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMkpLanding = ivMkpLanding;
    this.mkpSellerAdaView = mkpSellerAdaView;
    this.mkpSellerAppBar = mkpSellerAppBar;
    this.mkpSellerImgBack = mkpSellerImgBack;
    this.mkpSellerImgCart = mkpSellerImgCart;
    this.mkpSellerImgHeaderBottomImage = mkpSellerImgHeaderBottomImage;
    this.mkpSellerImgSearch = mkpSellerImgSearch;
    this.mkpSellerIvSearch = mkpSellerIvSearch;
    this.mkpSellerMainParentLayout = mkpSellerMainParentLayout;
    this.mkpSellerToolbar = mkpSellerToolbar;
    this.mkpSellerToolbarLayout = mkpSellerToolbarLayout;
    this.mkpSellerTvCartCount = mkpSellerTvCartCount;
    this.mkpSellerViewSearch = mkpSellerViewSearch;
    this.rvSellerLanding = rvSellerLanding;
    this.shimmerView = shimmerView;
    this.txtFreeShipping = txtFreeShipping;
    this.viewFreeShipping = viewFreeShipping;
  }

  /**
   * Uses the default binding component. When attachToRoot is true, the inflated layout is added to
   * root.
   */
  @NonNull
  public static FragmentMkpSellerLandingV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMkpSellerLandingV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through to the base inflation helper, which creates the binding for
    // this layout id.
    return ViewDataBinding.<FragmentMkpSellerLandingV2Binding>inflateInternal(inflater, R.layout.fragment_mkp_seller_landing_v2, root, attachToRoot, component);
  }

  /**
   * For callers with no parent. The parent is null and attachToRoot is false, so the caller
   * attaches the returned root view itself.
   */
  @NonNull
  public static FragmentMkpSellerLandingV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMkpSellerLandingV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMkpSellerLandingV2Binding>inflateInternal(inflater, R.layout.fragment_mkp_seller_landing_v2, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentMkpSellerLandingV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMkpSellerLandingV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks the binding up by layout id, so the view has to come from
    // fragment_mkp_seller_landing_v2 for the cast to hold.
    return (FragmentMkpSellerLandingV2Binding)bind(component, view, R.layout.fragment_mkp_seller_landing_v2);
  }

  /**
   * The getters return the stored field as is, which is null until the matching setter has been
   * called.
   */
  @Nullable
  public String getCounterContentDescription() {
    return mCounterContentDescription;
  }

  @Nullable
  public MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  @Nullable
  public OnClick getOnClickListener() {
    return mOnClickListener;
  }

  @Nullable
  public MkpSellerLandingV2ViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implemented by the subclass, which decides whether setting a variable marks views dirty and
   * requests a rebind.
   */
  public abstract void setCounterContentDescription(@Nullable String counterContentDescription);

  public abstract void setMainViewModel(@Nullable MainActivityViewModel mainViewModel);

  public abstract void setOnClickListener(@Nullable OnClick onClickListener);

  public abstract void setViewModel(@Nullable MkpSellerLandingV2ViewModel viewModel);
}
