/*
 * Declares the abstract binding for the product details view holder layout. It exposes the
 * thirteen views of viewholder_pdp_details as final fields and holds three bindable variables: a
 * product details view model, a UI model and the main activity view model. A concrete subclass
 * must implement the setters, while the getters return the protected fields. The static inflate
 * and bind methods pass the layout resource to ViewDataBinding and use DataBindingUtil's default
 * component when the caller gives none.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.productdetail.uimodel.ProductDetailUiModel;
import com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2;
import com.dornerel.coreui.customviews.multipleImages.ui.MultipleImageView;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.customviews.ProductPriceView;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

/**
 * The constructor is protected, so instances come from the static inflate and bind factories,
 * which return a concrete subclass.
 */
public abstract class ViewholderPdpDetailsBinding extends ViewDataBinding {
  /**
   * imageBarrier and ratingBarrier are constraint barriers: they position other views and show no
   * content.
   */
  @NonNull
  public final Barrier imageBarrier;

  @NonNull
  public final ComposeView ivAddList;

  @NonNull
  public final AppCompatImageView ivProductImage;

  @NonNull
  public final ComposeView ivReviewSummaryCompose;

  @NonNull
  public final MultipleImageView multipleImgView;

  @NonNull
  public final AppCompatTextView pickupAsile;

  @NonNull
  public final ProductPriceView priceUnitField;

  @NonNull
  public final Barrier ratingBarrier;

  @NonNull
  public final AppCompatTextView tvMto;

  @NonNull
  public final AppCompatTextView tvProductDescription;

  @NonNull
  public final AppCompatTextView tvProductName;

  @NonNull
  public final AppCompatTextView tvProductPriceStartingAt;

  @NonNull
  public final AppCompatTextView tvSnapLabelPdp;

  /**
   * These fields are protected so subclass setters can write them; each one stays null until it is
   * set.
   */
  @Bindable
  protected ProductDetailsViewModelV2 mViewModel;

  @Bindable
  protected ProductDetailUiModel mUiModel;

  @Bindable
  protected MainActivityViewModel mMainViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The views must be passed in exactly this
   * parameter order.
   */
  protected ViewholderPdpDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier imageBarrier, ComposeView ivAddList, AppCompatImageView ivProductImage,
      ComposeView ivReviewSummaryCompose, MultipleImageView multipleImgView,
      AppCompatTextView pickupAsile, ProductPriceView priceUnitField, Barrier ratingBarrier,
      AppCompatTextView tvMto, AppCompatTextView tvProductDescription,
      AppCompatTextView tvProductName, AppCompatTextView tvProductPriceStartingAt,
      AppCompatTextView tvSnapLabelPdp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBarrier = imageBarrier;
    this.ivAddList = ivAddList;
    this.ivProductImage = ivProductImage;
    this.ivReviewSummaryCompose = ivReviewSummaryCompose;
    this.multipleImgView = multipleImgView;
    this.pickupAsile = pickupAsile;
    this.priceUnitField = priceUnitField;
    this.ratingBarrier = ratingBarrier;
    this.tvMto = tvMto;
    this.tvProductDescription = tvProductDescription;
    this.tvProductName = tvProductName;
    this.tvProductPriceStartingAt = tvProductPriceStartingAt;
    this.tvSnapLabelPdp = tvSnapLabelPdp;
  }

  public abstract void setViewModel(@Nullable ProductDetailsViewModelV2 viewModel);

  /**
   * Returns mViewModel as stored, or null if it has never been set.
   */
  @Nullable
  public ProductDetailsViewModelV2 getViewModel() {
    return mViewModel;
  }

  public abstract void setUiModel(@Nullable ProductDetailUiModel uiModel);

  @Nullable
  public ProductDetailUiModel getUiModel() {
    return mUiModel;
  }

  public abstract void setMainViewModel(@Nullable MainActivityViewModel mainViewModel);

  @Nullable
  public MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  @NonNull
  public static ViewholderPdpDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one has been configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderPdpDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ViewholderPdpDetailsBinding>inflateInternal(inflater, R.layout.viewholder_pdp_details, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderPdpDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout parameters are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderPdpDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderPdpDetailsBinding>inflateInternal(inflater, R.layout.viewholder_pdp_details, null, false, component);
  }

  public static ViewholderPdpDetailsBinding bind(@NonNull View view) {
    // Binds a view that already exists, such as one inflated elsewhere, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderPdpDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind. The view is expected to be the root of a
    // viewholder_pdp_details layout.
    return (ViewholderPdpDetailsBinding)bind(component, view, R.layout.viewholder_pdp_details);
  }
}
