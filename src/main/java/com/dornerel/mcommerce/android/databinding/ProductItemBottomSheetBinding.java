/*
 * Declares the abstract binding for the product bottom-sheet row. It holds the layout's views as
 * public final fields and keeps five bindable variables, while the concrete subclass supplies the
 * setters that store those variables and schedule rebinding. Every static inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.product_item_bottom_sheet, and both bind overloads
 * end in ViewDataBinding.bind with that layout. The overloads that take no binding component fill
 * in DataBindingUtil.getDefaultComponent().
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.customviews.ProductPriceView;
import com.dornerel.mcommerce.android.customviews.UMACouponView;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class ProductItemBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Barrier addCtaBarrier;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView buyItAgain;

  @NonNull
  public final CardView dealsCardview;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Barrier imageBarrier;

  @NonNull
  public final ConstraintLayout itemParentLayout;

  @NonNull
  public final UMACouponView offer;

  @NonNull
  public final ProductPriceView price;

  @NonNull
  public final TextView pricePerWeight;

  @NonNull
  public final ImageView productImageNewDesign;

  @NonNull
  public final TextView restrictedItemOverlay;

  @NonNull
  public final TextView scheduleAndSaveTextView;

  @NonNull
  public final TextView sponsored;

  @NonNull
  public final ToggleButton toggleAddProductToLists;

  @NonNull
  public final ConstraintLayout tooltipToggleButtonPcp;

  @NonNull
  public final TextView tvAisleInformation;

  @NonNull
  public final TextView tvAvgRating;

  @NonNull
  public final TextView tvPreparationTime;

  @NonNull
  public final View view1;

  /**
   * Backing fields for the bindable variables. The getters below return them as last stored by a
   * subclass setter, and before any set they hold false, 0 or null.
   */
  @Bindable
  protected boolean mExpandCard;

  @Bindable
  protected boolean mIsArProductInProductList;

  @Bindable
  protected int mPosition;

  @Bindable
  protected ProductModel mProduct;

  @Bindable
  protected MainActivityViewModel mViewModel;

  /**
   * Receives views already located by the subclass, so each field is assigned exactly once here.
   * _localFieldCount tells the base class how many observable slots to reserve.
   */
  protected ProductItemBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier addCtaBarrier, Barrier barrier, TextView buyItAgain, CardView dealsCardview,
      TextView description, Guideline guideline, Barrier imageBarrier,
      ConstraintLayout itemParentLayout, UMACouponView offer, ProductPriceView price,
      TextView pricePerWeight, ImageView productImageNewDesign, TextView restrictedItemOverlay,
      TextView scheduleAndSaveTextView, TextView sponsored, ToggleButton toggleAddProductToLists,
      ConstraintLayout tooltipToggleButtonPcp, TextView tvAisleInformation, TextView tvAvgRating,
      TextView tvPreparationTime, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCtaBarrier = addCtaBarrier;
    this.barrier = barrier;
    this.buyItAgain = buyItAgain;
    this.dealsCardview = dealsCardview;
    this.description = description;
    this.guideline = guideline;
    this.imageBarrier = imageBarrier;
    this.itemParentLayout = itemParentLayout;
    this.offer = offer;
    this.price = price;
    this.pricePerWeight = pricePerWeight;
    this.productImageNewDesign = productImageNewDesign;
    this.restrictedItemOverlay = restrictedItemOverlay;
    this.scheduleAndSaveTextView = scheduleAndSaveTextView;
    this.sponsored = sponsored;
    this.toggleAddProductToLists = toggleAddProductToLists;
    this.tooltipToggleButtonPcp = tooltipToggleButtonPcp;
    this.tvAisleInformation = tvAisleInformation;
    this.tvAvgRating = tvAvgRating;
    this.tvPreparationTime = tvPreparationTime;
    this.view1 = view1;
  }

  /**
   * Setters are left to the concrete binding, which stores the value in the protected field that
   * the matching getter reads.
   */
  public abstract void setExpandCard(boolean expandCard);

  public boolean getExpandCard() {
    return mExpandCard;
  }

  public abstract void setIsArProductInProductList(boolean isArProductInProductList);

  public boolean getIsArProductInProductList() {
    return mIsArProductInProductList;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setProduct(@Nullable ProductModel product);

  @Nullable
  public ProductModel getProduct() {
    return mProduct;
  }

  public abstract void setViewModel(@Nullable MainActivityViewModel viewModel);

  @Nullable
  public MainActivityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false and a non-null root, the parent supplies layout params without the
   * view being added to it.
   */
  @NonNull
  public static ProductItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates this layout and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<ProductItemBottomSheetBinding>inflateInternal(inflater, R.layout.product_item_bottom_sheet, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ProductItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Variant with no parent: it passes a null root and no attach, so the root view gets no layout
    // params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ProductItemBottomSheetBinding>inflateInternal(inflater, R.layout.product_item_bottom_sheet, null, false, bindingComponent);
  }

  @NonNull
  public static ProductItemBottomSheetBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductItemBottomSheetBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Passes the layout id so the base class creates the binding for this layout, and the result
    // is cast to this type.
    return (ProductItemBottomSheetBinding)bind(bindingComponent, view, R.layout.product_item_bottom_sheet);
  }
}
