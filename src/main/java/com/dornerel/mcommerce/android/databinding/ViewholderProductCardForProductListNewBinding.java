/*
 * Binds the product card layout for a list item to Java fields and variables. The static inflate
 * overloads build the view hierarchy from the layout resource, and the bind overloads attach to a
 * view that was already inflated; both go through ViewDataBinding. The constructor receives each
 * child view once and stores it in a final field, so callers reach views directly instead of
 * looking them up. Four bindable variables (click listener, view model, position and UI model) are
 * read through getters here and written through abstract setters that a concrete subclass
 * supplies.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.mylist.model.MyProductListUiModel;
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel;
import com.dornerel.coreui.customviews.SelectWeightStepperView;
import com.dornerel.coreui.customviews.StepperViewV2;
import com.dornerel.coreui.customviews.UMASlideToRevealLayout;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.customviews.ProductPriceView;
import com.dornerel.mcommerce.android.customviews.UMACouponView;

/**
 * Abstract because the variable setters have no body here; callers obtain instances from the
 * static factories, which return this type.
 */
public abstract class ViewholderProductCardForProductListNewBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so each keeps referring to the
   * same view for the life of the binding.
   */
  @NonNull
  public final ConstraintLayout checkBoxLayout;

  @NonNull
  public final ConstraintLayout clMyProductsListItemUnderlay;

  @NonNull
  public final FrameLayout cvMyProductsListItemOverlay;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivDealsImage;

  @NonNull
  public final LinearLayout llProductPriceAndTitle;

  @NonNull
  public final UMACouponView offer;

  @NonNull
  public final ProductPriceView price;

  @NonNull
  public final SelectWeightStepperView selectWeightStepper;

  @NonNull
  public final UMASlideToRevealLayout slideToRefreshLayoutForDeleteProduct;

  @NonNull
  public final StepperViewV2 stepper;

  @NonNull
  public final View stepperOverlay;

  @NonNull
  public final AppCompatTextView tvAisleInformation;

  @NonNull
  public final AppCompatTextView tvMyProductsListItemTitle;

  @NonNull
  public final AppCompatTextView tvRemoveProductItem;

  @NonNull
  public final AppCompatTextView tvSelectWeight;

  @NonNull
  public final AppCompatImageView viewItemCardChecker;

  /**
   * Variable fields are protected so a subclass's setters can write them; the getters below only
   * read them back, returning null until a value is set.
   */
  @Bindable
  protected OnClick mClickListener;

  @Bindable
  protected MyListViewModel mMyListViewModel;

  /**
   * Boxed Integer rather than int, so a position can be unset and getPosition can return null.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected MyProductListUiModel mUiModel;

  /**
   * The first three arguments go to the superclass; the rest arrive one per view field, in the
   * same order as the field declarations.
   */
  protected ViewholderProductCardForProductListNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout checkBoxLayout,
      ConstraintLayout clMyProductsListItemUnderlay, FrameLayout cvMyProductsListItemOverlay,
      Guideline guideline, AppCompatImageView ivDealsImage, LinearLayout llProductPriceAndTitle,
      UMACouponView offer, ProductPriceView price, SelectWeightStepperView selectWeightStepper,
      UMASlideToRevealLayout slideToRefreshLayoutForDeleteProduct, StepperViewV2 stepper,
      View stepperOverlay, AppCompatTextView tvAisleInformation,
      AppCompatTextView tvMyProductsListItemTitle, AppCompatTextView tvRemoveProductItem,
      AppCompatTextView tvSelectWeight, AppCompatImageView viewItemCardChecker) {
    // Java requires the superclass constructor to run before any field of this class is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBoxLayout = checkBoxLayout;
    this.clMyProductsListItemUnderlay = clMyProductsListItemUnderlay;
    this.cvMyProductsListItemOverlay = cvMyProductsListItemOverlay;
    this.guideline = guideline;
    this.ivDealsImage = ivDealsImage;
    this.llProductPriceAndTitle = llProductPriceAndTitle;
    this.offer = offer;
    this.price = price;
    this.selectWeightStepper = selectWeightStepper;
    this.slideToRefreshLayoutForDeleteProduct = slideToRefreshLayoutForDeleteProduct;
    this.stepper = stepper;
    this.stepperOverlay = stepperOverlay;
    this.tvAisleInformation = tvAisleInformation;
    this.tvMyProductsListItemTitle = tvMyProductsListItemTitle;
    this.tvRemoveProductItem = tvRemoveProductItem;
    this.tvSelectWeight = tvSelectWeight;
    this.viewItemCardChecker = viewItemCardChecker;
  }

  @NonNull
  public static ViewholderProductCardForProductListNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderProductCardForProductListNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root gives the inflated card its layout parameters; when attachToRoot is true the card is
    // also added to root, as LayoutInflater does.
    return ViewDataBinding.<ViewholderProductCardForProductListNewBinding>inflateInternal(inflater, R.layout.viewholder_product_card_for_product_list_new, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderProductCardForProductListNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderProductCardForProductListNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the card is inflated detached and gets no layout
    // parameters from a parent; the caller must add it to a parent itself.
    return ViewDataBinding.<ViewholderProductCardForProductListNewBinding>inflateInternal(inflater, R.layout.viewholder_product_card_for_product_list_new, null, false, component);
  }

  @NonNull
  public static ViewholderProductCardForProductListNewBinding bind(@NonNull View view) {
    // Used when the view already exists, so no inflation happens; the default component is
    // supplied as in the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderProductCardForProductListNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this card's layout resource id so the superclass binds the view as that layout, then
    // casts the result to this type.
    return (ViewholderProductCardForProductListNewBinding)bind(component, view, R.layout.viewholder_product_card_for_product_list_new);
  }

  @Nullable
  public OnClick getClickListener() {
    // Returns whatever was last stored in mClickListener, which only a subclass setter writes.
    return mClickListener;
  }

  /**
   * Implemented by a concrete subclass; the getter above reads only what that implementation
   * stores in mClickListener.
   */
  public abstract void setClickListener(@Nullable OnClick clickListener);

  @Nullable
  public MyListViewModel getMyListViewModel() {
    return mMyListViewModel;
  }

  public abstract void setMyListViewModel(@Nullable MyListViewModel myListViewModel);

  @Nullable
  public Integer getPosition() {
    // Callers that unbox this to an int must check for null first.
    return mPosition;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public MyProductListUiModel getUiModel() {
    return mUiModel;
  }

  /**
   * Takes a nullable model, so an implementation must handle a null value.
   */
  public abstract void setUiModel(@Nullable MyProductListUiModel uiModel);
}
