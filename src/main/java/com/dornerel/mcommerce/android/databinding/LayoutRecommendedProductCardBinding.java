/*
 * Binds the views of the layout_recommended_product_card resource to final fields and holds the
 * two inputs the card is drawn from, a ProductModel and a MainActivityViewModel. All inflate and
 * bind overloads end in ViewDataBinding with that layout id, and they fill in DataBindingUtil's
 * default component when none is passed. The setters are abstract: the concrete binding stores
 * each value, marks it dirty and schedules a rebind. The getters here return whatever was last
 * stored.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.customviews.ProductPriceView;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class LayoutRecommendedProductCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnAdd;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ConstraintLayout itemParentLayout;

  /**
   * Custom price view; when the card is bound it receives both the per-unit price and the
   * product's original price.
   */
  @NonNull
  public final ProductPriceView price;

  @NonNull
  public final ConstraintLayout recommendedLayout;

  @NonNull
  public final AppCompatTextView sponsoredText;

  /**
   * Product whose text, image, price and flags fill the card; it is null until setProduct is
   * called.
   */
  @Bindable
  protected ProductModel mProduct;

  /**
   * View model whose only use in binding is to compute the displayed price from the product.
   */
  @Bindable
  protected MainActivityViewModel mViewModel;

  /**
   * Receives views the caller has already located; the two ConstraintLayouts are kept as separate
   * fields, recommendedLayout and itemParentLayout.
   */
  protected LayoutRecommendedProductCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnAdd, AppCompatTextView description,
      AppCompatImageView image, ConstraintLayout itemParentLayout, ProductPriceView price,
      ConstraintLayout recommendedLayout, AppCompatTextView sponsoredText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.description = description;
    this.image = image;
    this.itemParentLayout = itemParentLayout;
    this.price = price;
    this.recommendedLayout = recommendedLayout;
    this.sponsoredText = sponsoredText;
  }

  /**
   * With attachToRoot false, root only lends layout parameters; with true, the inflated view is
   * added to it.
   */
  @NonNull
  public static LayoutRecommendedProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecommendedProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRecommendedProductCardBinding>inflateInternal(inflater, R.layout.layout_recommended_product_card, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent: the overload it reaches passes a null root and false.
   */
  @NonNull
  public static LayoutRecommendedProductCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecommendedProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRecommendedProductCardBinding>inflateInternal(inflater, R.layout.layout_recommended_product_card, null, false, component);
  }

  /**
   * Wraps an existing view; the cast in the overload below expects it to come from
   * layout_recommended_product_card.
   */
  public static LayoutRecommendedProductCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecommendedProductCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutRecommendedProductCardBinding)bind(component, view, R.layout.layout_recommended_product_card);
  }

  @Nullable
  public ProductModel getProduct() {
    return mProduct;
  }

  /**
   * Implemented by the concrete binding, which stores the product and schedules a rebind without
   * observing the product object.
   */
  public abstract void setProduct(@Nullable ProductModel product);

  @Nullable
  public MainActivityViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable MainActivityViewModel viewModel);
}
