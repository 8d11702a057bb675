/*
 * Declares a typed handle for the product_spotlight_banner layout. It holds eight view references
 * fixed at construction and three bindable variables: product, click listener and main view model.
 * A subclass supplies the setters for those variables, and static factories either inflate the
 * layout or wrap a view that was already inflated from it. Callers inflate or bind first, then set
 * the variables; each getter returns whatever the last setter stored, or null before that.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.dornerel.coreui.customviews.MiddleMultilineTextView;
import com.dornerel.coreui.customviews.SelectWeightStepperView;
import com.dornerel.coreui.customviews.UMAStepperView;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.customviews.ProductPriceView;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

/**
 * Holds no binding logic itself: setProduct, setListener and setViewModel are abstract, and the
 * subclass decides what each of them refreshes.
 */
public abstract class ProductSpotlightBannerBinding extends ViewDataBinding {
  @NonNull
  public final UMAStepperView btnAddProduct;

  @NonNull
  public final CardView cvSpotlightBanner;

  @NonNull
  public final AppCompatImageView imgProduct;

  @NonNull
  public final RelativeLayout lytSpotlightBanner;

  @NonNull
  public final AppCompatButton selectSpotlightWeightButton;

  @NonNull
  public final SelectWeightStepperView selectSpotlightWeightStepper;

  @NonNull
  public final MiddleMultilineTextView tvProductDetails;

  @NonNull
  public final ProductPriceView tvProductPrice;

  /**
   * Backing fields for the three variables, read back unchanged by getProduct, getListener and
   * getViewModel, so each may be null until its setter runs.
   */
  @Bindable
  protected ProductModel mProduct;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected MainActivityViewModel mViewModel;

  /**
   * Receives views already located in the inflated hierarchy; _localFieldCount tells the base
   * class how many observable objects this binding may watch.
   */
  protected ProductSpotlightBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UMAStepperView btnAddProduct, CardView cvSpotlightBanner, AppCompatImageView imgProduct,
      RelativeLayout lytSpotlightBanner, AppCompatButton selectSpotlightWeightButton,
      SelectWeightStepperView selectSpotlightWeightStepper,
      MiddleMultilineTextView tvProductDetails, ProductPriceView tvProductPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddProduct = btnAddProduct;
    this.cvSpotlightBanner = cvSpotlightBanner;
    this.imgProduct = imgProduct;
    this.lytSpotlightBanner = lytSpotlightBanner;
    this.selectSpotlightWeightButton = selectSpotlightWeightButton;
    this.selectSpotlightWeightStepper = selectSpotlightWeightStepper;
    this.tvProductDetails = tvProductDetails;
    this.tvProductPrice = tvProductPrice;
  }

  public abstract void setProduct(@Nullable ProductModel product);

  @Nullable
  public ProductModel getProduct() {
    return mProduct;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable MainActivityViewModel viewModel);

  @Nullable
  public MainActivityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; root supplies layout params, and the inflated view is
   * added to root only when attachToRoot is true.
   */
  @NonNull
  public static ProductSpotlightBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductSpotlightBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductSpotlightBannerBinding>inflateInternal(inflater, R.layout.product_spotlight_banner, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container and is
   * attached nowhere.
   */
  @NonNull
  public static ProductSpotlightBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductSpotlightBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProductSpotlightBannerBinding>inflateInternal(inflater, R.layout.product_spotlight_banner, null, false, component);
  }

  /**
   * Expects a view that was inflated from R.layout.product_spotlight_banner, and wraps it using
   * the default component.
   */
  public static ProductSpotlightBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductSpotlightBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProductSpotlightBannerBinding)bind(component, view, R.layout.product_spotlight_banner);
  }
}
