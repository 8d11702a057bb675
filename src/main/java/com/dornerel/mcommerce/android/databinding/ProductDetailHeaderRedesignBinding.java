/*
 * Binds the views of the product_detail_header_redesign layout to typed fields and carries three
 * nullable variables: a ProductDetailsFragment, a MainActivityViewModel and a
 * ProductDetailsViewModel. A caller gets an instance from one of the inflate overloads, which
 * inflate that layout, or from bind, which wraps a view already inflated from it. Each path ends
 * in a ViewDataBinding static helper given the same layout id, with the default binding component
 * used unless one is passed. The setters are left to a subclass, so a caller sets the variables
 * after obtaining the binding and reads them back through the getters. The view fields are final
 * and filled once by the constructor, so they refer to the same views for the binding's lifetime.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.productdetail.ui.DynamicBaseVariantFilterChipGroup;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.customviews.ProductPriceView;
import com.dornerel.mcommerce.android.ui.ProductDetailsFragment;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;
import com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel;

/**
 * Abstract because the three variable setters have no body here, so every instance the inflate and
 * bind helpers return is a subclass typed as this class.
 */
public abstract class ProductDetailHeaderRedesignBinding extends ViewDataBinding {
  @NonNull
  public final DynamicBaseVariantFilterChipGroup baseVariantFilterChipGroup;

  @NonNull
  public final AppCompatTextView dealDescription;

  @NonNull
  public final ComposeView dietaryRestrictionComposeView;

  @NonNull
  public final AppCompatImageView imgFulfilmentInfo;

  @NonNull
  public final ComposeView ivReviewSummaryCompose;

  @NonNull
  public final AppCompatTextView pdpRedesignProductPricePerUnitTextView;

  /**
   * A ConstraintLayout barrier is never drawn; it sits at the outermost edge of the views it
   * references, so views constrained to it move with whichever referenced view extends furthest.
   */
  @NonNull
  public final Barrier priceBarrier;

  @NonNull
  public final ProductPriceView priceUnitField;

  @NonNull
  public final AppCompatTextView productDeal;

  @NonNull
  public final ConstraintLayout productFulfilmentInfoConstraintLayout;

  @NonNull
  public final Barrier productNameBarrier;

  @NonNull
  public final AppCompatTextView productNameTextView;

  @NonNull
  public final Barrier ratingBarrier;

  @NonNull
  public final Barrier ratingBarrierTop;

  @NonNull
  public final LinearLayoutCompat rvWellnessTags;

  @NonNull
  public final AppCompatTextView tvFreeShipping;

  @NonNull
  public final AppCompatTextView tvGetBy;

  @NonNull
  public final AppCompatTextView tvGetbyData;

  @NonNull
  public final AppCompatTextView tvMtoProduct;

  @NonNull
  public final AppCompatTextView tvShippingFee;

  @NonNull
  public final AppCompatTextView tvShippingText;

  @NonNull
  public final AppCompatTextView tvSnapLabelPdp;

  @NonNull
  public final AppCompatTextView tvThresholdAmount;

  @Bindable
  protected ProductDetailsFragment mFragment;

  @Bindable
  protected MainActivityViewModel mMainViewModel;

  @Bindable
  protected ProductDetailsViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to track the observable fields
   * referenced by layout expressions; each view argument is then stored once in the final field of
   * the same name.
   */
  protected ProductDetailHeaderRedesignBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DynamicBaseVariantFilterChipGroup baseVariantFilterChipGroup,
      AppCompatTextView dealDescription, ComposeView dietaryRestrictionComposeView,
      AppCompatImageView imgFulfilmentInfo, ComposeView ivReviewSummaryCompose,
      AppCompatTextView pdpRedesignProductPricePerUnitTextView, Barrier priceBarrier,
      ProductPriceView priceUnitField, AppCompatTextView productDeal,
      ConstraintLayout productFulfilmentInfoConstraintLayout, Barrier productNameBarrier,
      AppCompatTextView productNameTextView, Barrier ratingBarrier, Barrier ratingBarrierTop,
      LinearLayoutCompat rvWellnessTags, AppCompatTextView tvFreeShipping,
      AppCompatTextView tvGetBy, AppCompatTextView tvGetbyData, AppCompatTextView tvMtoProduct,
      AppCompatTextView tvShippingFee, AppCompatTextView tvShippingText,
      AppCompatTextView tvSnapLabelPdp, AppCompatTextView tvThresholdAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseVariantFilterChipGroup = baseVariantFilterChipGroup;
    this.dealDescription = dealDescription;
    this.dietaryRestrictionComposeView = dietaryRestrictionComposeView;
    this.imgFulfilmentInfo = imgFulfilmentInfo;
    this.ivReviewSummaryCompose = ivReviewSummaryCompose;
    this.pdpRedesignProductPricePerUnitTextView = pdpRedesignProductPricePerUnitTextView;
    this.priceBarrier = priceBarrier;
    this.priceUnitField = priceUnitField;
    this.productDeal = productDeal;
    this.productFulfilmentInfoConstraintLayout = productFulfilmentInfoConstraintLayout;
    this.productNameBarrier = productNameBarrier;
    this.productNameTextView = productNameTextView;
    this.ratingBarrier = ratingBarrier;
    this.ratingBarrierTop = ratingBarrierTop;
    this.rvWellnessTags = rvWellnessTags;
    this.tvFreeShipping = tvFreeShipping;
    this.tvGetBy = tvGetBy;
    this.tvGetbyData = tvGetbyData;
    this.tvMtoProduct = tvMtoProduct;
    this.tvShippingFee = tvShippingFee;
    this.tvShippingText = tvShippingText;
    this.tvSnapLabelPdp = tvSnapLabelPdp;
    this.tvThresholdAmount = tvThresholdAmount;
  }

  /**
   * Uses the default binding component. As with LayoutInflater, root supplies layout params, and
   * the inflated view is also added to root only when attachToRoot is true.
   */
  @NonNull
  public static ProductDetailHeaderRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductDetailHeaderRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen in one call keyed by the layout id; passing a component here
    // replaces the default that the non-deprecated overload supplies.
    return ViewDataBinding.<ProductDetailHeaderRedesignBinding>inflateInternal(inflater, R.layout.product_detail_header_redesign, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view comes back detached and without a container's layout
   * params, and the caller must add it to a container itself.
   */
  @NonNull
  public static ProductDetailHeaderRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductDetailHeaderRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProductDetailHeaderRedesignBinding>inflateInternal(inflater, R.layout.product_detail_header_redesign, null, false, component);
  }

  /**
   * Takes a view that was already inflated from product_detail_header_redesign rather than
   * inflating a new one; it forwards with the default component.
   */
  public static ProductDetailHeaderRedesignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductDetailHeaderRedesignBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind helper returns ViewDataBinding.
    return (ProductDetailHeaderRedesignBinding)bind(component, view, R.layout.product_detail_header_redesign);
  }

  /**
   * The getters below read the protected fields directly, so each returns null until a value has
   * been stored in the matching field.
   */
  public abstract void setFragment(@Nullable ProductDetailsFragment fragment);

  public abstract void setMainViewModel(@Nullable MainActivityViewModel mainViewModel);

  public abstract void setViewModel(@Nullable ProductDetailsViewModel viewModel);

  @Nullable
  public ProductDetailsFragment getFragment() {
    return mFragment;
  }

  @Nullable
  public MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  @Nullable
  public ProductDetailsViewModel getViewModel() {
    return mViewModel;
  }
}
