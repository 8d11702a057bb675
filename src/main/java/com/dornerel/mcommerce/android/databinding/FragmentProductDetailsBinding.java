/*
 * Exposes the views of the product details screen as final fields and holds five bindable
 * variables (two listeners, the main activity view model, a store details helper and the product
 * details view model) that decide what those views show. Callers get an instance through inflate
 * or bind, both tied to R.layout.fragment_product_details, and then set the variables through the
 * abstract setters. The concrete subclass implements those setters and decides which views must be
 * refreshed. Each getter returns the last value a setter stored, so it is null until that setter
 * has run.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.productdetail.adapter.ProductDetailsAdapter;
import com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2;
import com.gg.uma.feature.storedetails.model.StoreDetailsHelper;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.coreui.listener.MTOAddToCartListener;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class FragmentProductDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView addCtaCardComposeView;

  @NonNull
  public final ComposeView deliHeaderComposeView;

  /**
   * Unlike the other fields, this is the binding object of the included banner layout rather than
   * a view, so the banner's own views are reached through it.
   */
  @NonNull
  public final MtoDismissibleBannerLayoutBinding dismisableBanner;

  @NonNull
  public final AppCompatImageView ivCart;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final RecyclerView productDetailsRecyclerView;

  @NonNull
  public final Toolbar tbPdpDetails;

  @NonNull
  public final AppCompatTextView tvCartCount;

  @NonNull
  public final AppCompatTextView tvPdpSubTitle;

  @NonNull
  public final AppCompatTextView tvPdpTitle;

  @NonNull
  public final UMAProgressDialog umaProgressDialog;

  /**
   * Backing fields for the bindable variables; only the setters of the concrete subclass assign
   * them.
   */
  @Bindable
  protected MTOAddToCartListener mMtoAddToCartListener;

  @Bindable
  protected ProductDetailsAdapter.RequiredOptionSelectedListener mIsRequiredOptionSelectedListener;

  @Bindable
  protected MainActivityViewModel mMainActivityViewModel;

  @Bindable
  protected StoreDetailsHelper mStoreDetailsHelper;

  @Bindable
  protected ProductDetailsViewModelV2 mViewmodel;

  /**
   * The views arrive already resolved and in a fixed order, so the subclass must pass them in
   * exactly this sequence; _localFieldCount sizes the observer slots kept by ViewDataBinding.
   */
  protected FragmentProductDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView addCtaCardComposeView, ComposeView deliHeaderComposeView,
      MtoDismissibleBannerLayoutBinding dismisableBanner, AppCompatImageView ivCart,
      AppCompatImageView ivSearch, RecyclerView productDetailsRecyclerView, Toolbar tbPdpDetails,
      AppCompatTextView tvCartCount, AppCompatTextView tvPdpSubTitle,
      AppCompatTextView tvPdpTitle, UMAProgressDialog umaProgressDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCtaCardComposeView = addCtaCardComposeView;
    this.deliHeaderComposeView = deliHeaderComposeView;
    this.dismisableBanner = dismisableBanner;
    this.ivCart = ivCart;
    this.ivSearch = ivSearch;
    this.productDetailsRecyclerView = productDetailsRecyclerView;
    this.tbPdpDetails = tbPdpDetails;
    this.tvCartCount = tvCartCount;
    this.tvPdpSubTitle = tvPdpSubTitle;
    this.tvPdpTitle = tvPdpTitle;
    this.umaProgressDialog = umaProgressDialog;
  }

  /**
   * Abstract so that the implementation can record which bound values depend on this variable
   * before it schedules a rebind.
   */
  public abstract void setMtoAddToCartListener(@Nullable MTOAddToCartListener mtoAddToCartListener);

  @Nullable
  public MTOAddToCartListener getMtoAddToCartListener() {
    return mMtoAddToCartListener;
  }

  public abstract void setIsRequiredOptionSelectedListener(
      @Nullable ProductDetailsAdapter.RequiredOptionSelectedListener isRequiredOptionSelectedListener);

  @Nullable
  public ProductDetailsAdapter.RequiredOptionSelectedListener getIsRequiredOptionSelectedListener(
      ) {
    return mIsRequiredOptionSelectedListener;
  }

  public abstract void setMainActivityViewModel(@Nullable MainActivityViewModel mainActivityViewModel);

  @Nullable
  public MainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  public abstract void setStoreDetailsHelper(@Nullable StoreDetailsHelper storeDetailsHelper);

  @Nullable
  public StoreDetailsHelper getStoreDetailsHelper() {
    return mStoreDetailsHelper;
  }

  public abstract void setViewmodel(@Nullable ProductDetailsViewModelV2 viewmodel);

  @Nullable
  public ProductDetailsViewModelV2 getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default binding component; root and attachToRoot behave as in LayoutInflater.inflate,
   * so with attachToRoot false the root only supplies layout parameters.
   */
  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here or in the root-less overload, which is how the binding stays
    // tied to this one layout resource.
    return ViewDataBinding.<FragmentProductDetailsBinding>inflateInternal(inflater, R.layout.fragment_product_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the resulting view is detached and the caller must add it to a
   * hierarchy.
   */
  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a detached view whose layout parameters are not
    // resolved against any parent.
    return ViewDataBinding.<FragmentProductDetailsBinding>inflateInternal(inflater, R.layout.fragment_product_details, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of creating one; the view must come from
   * fragment_product_details, because that layout id is checked in bind.
   */
  public static FragmentProductDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed selects this binding type.
    return (FragmentProductDetailsBinding)bind(component, view, R.layout.fragment_product_details);
  }
}
