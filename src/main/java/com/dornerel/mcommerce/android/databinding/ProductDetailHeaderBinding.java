/*
 * Wraps the product_detail_header layout as typed view references plus three bindable variables:
 * the hosting fragment, the main activity view model and the product details view model. A caller
 * gets an instance either by inflating the layout through an inflate overload or by attaching to
 * an already inflated view with bind, then supplies the variables through the setters. The setters
 * are abstract, so a concrete subclass decides how each value is stored and applied. The overloads
 * that take no component pass DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.customviews.ProductPriceView;
import com.dornerel.mcommerce.android.ui.ProductDetailsFragment;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;
import com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel;

public abstract class ProductDetailHeaderBinding extends ViewDataBinding {
  @NonNull
  public final View bgSoldBy;

  @NonNull
  public final TextView dealDescription;

  @NonNull
  public final AppCompatImageView imgSoldBy;

  @NonNull
  public final AppCompatImageView ivReviewSummary;

  @NonNull
  public final ProductPriceView priceUnitField;

  @NonNull
  public final TextView productDeal;

  @NonNull
  public final TextView productNameTextView;

  @NonNull
  public final TextView productPricePerUnitTextView;

  @NonNull
  public final Barrier ratingBarrier;

  @NonNull
  public final TextView tvAvgRating;

  @NonNull
  public final TextView tvMtoProduct;

  @NonNull
  public final TextView tvReviews;

  @NonNull
  public final AppCompatTextView txSoldBy;

  @NonNull
  public final ImageView warningImage;

  @NonNull
  public final TextView warningText;

  /**
   * Protected so the subclass's setters can write it; getFragment only reads it back, so it stays
   * null until a subclass stores a value.
   */
  @Bindable
  protected ProductDetailsFragment mFragment;

  @Bindable
  protected MainActivityViewModel mMainViewModel;

  @Bindable
  protected ProductDetailsViewModel mViewModel;

  protected ProductDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgSoldBy, TextView dealDescription, AppCompatImageView imgSoldBy,
      AppCompatImageView ivReviewSummary, ProductPriceView priceUnitField, TextView productDeal,
      TextView productNameTextView, TextView productPricePerUnitTextView, Barrier ratingBarrier,
      TextView tvAvgRating, TextView tvMtoProduct, TextView tvReviews, AppCompatTextView txSoldBy,
      ImageView warningImage, TextView warningText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgSoldBy = bgSoldBy;
    this.dealDescription = dealDescription;
    this.imgSoldBy = imgSoldBy;
    this.ivReviewSummary = ivReviewSummary;
    this.priceUnitField = priceUnitField;
    this.productDeal = productDeal;
    this.productNameTextView = productNameTextView;
    this.productPricePerUnitTextView = productPricePerUnitTextView;
    this.ratingBarrier = ratingBarrier;
    this.tvAvgRating = tvAvgRating;
    this.tvMtoProduct = tvMtoProduct;
    this.tvReviews = tvReviews;
    this.txSoldBy = txSoldBy;
    this.warningImage = warningImage;
    this.warningText = warningText;
  }

  /**
   * Abstract, with no body here; the getters below see a new value only if the implementation
   * writes it to the matching protected field.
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

  @NonNull
  public static ProductDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload with the default component, so both paths
    // share one inflation call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; with attachToRoot false,
    // root only supplies layout parameters for the layout's top view.
    return ViewDataBinding.<ProductDetailHeaderBinding>inflateInternal(inflater, R.layout.product_detail_header, root, attachToRoot, component);
  }

  @NonNull
  public static ProductDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout is never attached and its top view receives no
    // layout parameters from a parent.
    return ViewDataBinding.<ProductDetailHeaderBinding>inflateInternal(inflater, R.layout.product_detail_header, null, false, component);
  }

  public static ProductDetailHeaderBinding bind(@NonNull View view) {
    // Uses the default component, the same default the inflate overloads pass.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductDetailHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view against product_detail_header; the cast throws
    // ClassCastException if the returned binding is of another type.
    return (ProductDetailHeaderBinding)bind(component, view, R.layout.product_detail_header);
  }
}
