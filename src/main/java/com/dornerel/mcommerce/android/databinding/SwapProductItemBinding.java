/*
 * Base binding for the swap_product_item layout: a card showing a product's image, title and
 * price, plus a quantity stepper. It pairs seven view handles with eight @Bindable variables that
 * callers set before the framework writes them into the views. Instances come from inflate or
 * bind, with the default component filled in when none is given. The setters are abstract and
 * SwapProductItemBindingImpl implements them. There, only price, swapProduct and viewModel mark
 * the binding dirty and request a rebind; the other setters just store their value. The getters
 * read the stored fields directly, so they return whatever was last set, or the Java default
 * before that.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.dashboard.home.uimodel.MyListSwapProductCardUIModel;
import com.dornerel.coreui.customviews.UMAStepperView;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.customviews.ProductPriceView;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class SwapProductItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView dealsCardview;

  @NonNull
  public final ConstraintLayout itemParentLayout;

  @NonNull
  public final AppCompatTextView priceForEach2;

  @NonNull
  public final ProductPriceView pricePerEach;

  @NonNull
  public final AppCompatImageView productImageNewDesign;

  @NonNull
  public final AppCompatTextView productTitle;

  @NonNull
  public final UMAStepperView swapStepperV2;

  @Bindable
  protected boolean mIsArProductInProductList;

  @Bindable
  protected int mPosition;

  @Bindable
  protected ProductModel mProduct;

  @Bindable
  protected boolean mExpandCard;

  @Bindable
  protected boolean mDisplaySelectInStepper;

  /**
   * Unit price handed to the price view; kept as a double, not a model field, so it can differ
   * from the product's own data.
   */
  @Bindable
  protected double mPrice;

  /**
   * Source of the card's image URL and name; may be null, in which case the image and title are
   * bound to null.
   */
  @Bindable
  protected MyListSwapProductCardUIModel mSwapProduct;

  /**
   * Target of the stepper click callback; the implementation observes it as local field 0.
   */
  @Bindable
  protected MainActivityViewModel mViewModel;

  /**
   * The view parameters arrive in this fixed order from the implementation's constructor, which
   * takes them out of its mapped bindings array by index.
   */
  protected SwapProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView dealsCardview, ConstraintLayout itemParentLayout, AppCompatTextView priceForEach2,
      ProductPriceView pricePerEach, AppCompatImageView productImageNewDesign,
      AppCompatTextView productTitle, UMAStepperView swapStepperV2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dealsCardview = dealsCardview;
    this.itemParentLayout = itemParentLayout;
    this.priceForEach2 = priceForEach2;
    this.pricePerEach = pricePerEach;
    this.productImageNewDesign = productImageNewDesign;
    this.productTitle = productTitle;
    this.swapStepperV2 = swapStepperV2;
  }

  @NonNull
  public static SwapProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SwapProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates swap_product_item; attachToRoot decides whether the result is added to root or only
    // takes its layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.swap_product_item, root, attachToRoot, component);
  }

  @NonNull
  public static SwapProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SwapProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the card is created detached, which suits adapters that attach the
    // view themselves.
    return ViewDataBinding.inflateInternal(inflater, R.layout.swap_product_item, null, false, component);
  }

  public static SwapProductItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SwapProductItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for an existing swap_product_item view, looked up by layout id.
    return (SwapProductItemBinding)bind(component, view, R.layout.swap_product_item);
  }

  /**
   * Each setter is implemented in SwapProductItemBindingImpl. Setting a value does not change the
   * views until the next executeBindings pass, and only price, swapProduct and viewModel schedule
   * one.
   */
  public abstract void setIsArProductInProductList(boolean isArProductInProductList);

  public abstract void setPosition(int position);

  public abstract void setProduct(@Nullable ProductModel product);

  public abstract void setExpandCard(boolean expandCard);

  public abstract void setDisplaySelectInStepper(boolean displaySelectInStepper);

  public abstract void setPrice(double price);

  public abstract void setSwapProduct(@Nullable MyListSwapProductCardUIModel swapProduct);

  public abstract void setViewModel(@Nullable MainActivityViewModel viewModel);

  /**
   * Getters return the protected fields as they stand, with no rebind and no null check.
   */
  public boolean getIsArProductInProductList() {
    return this.mIsArProductInProductList;
  }

  public int getPosition() {
    return this.mPosition;
  }

  @Nullable
  public ProductModel getProduct() {
    return this.mProduct;
  }

  public boolean getExpandCard() {
    return this.mExpandCard;
  }

  public boolean getDisplaySelectInStepper() {
    return this.mDisplaySelectInStepper;
  }

  public double getPrice() {
    return this.mPrice;
  }

  @Nullable
  public MyListSwapProductCardUIModel getSwapProduct() {
    return this.mSwapProduct;
  }

  @Nullable
  public MainActivityViewModel getViewModel() {
    return this.mViewModel;
  }
}
