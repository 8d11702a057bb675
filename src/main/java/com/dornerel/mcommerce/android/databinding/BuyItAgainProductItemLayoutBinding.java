/*
 * Holds typed references to the views of the buy_it_again_product_item_layout resource for one
 * product row, together with the variables its binding expressions read: a view model, a product,
 * a landing-screen flag, an expand flag and a list position. Callers get an instance from the
 * static inflate overloads, which build a new view tree, or from bind, which wraps a tree already
 * inflated from that layout. The variable setters are abstract, so storing a value and refreshing
 * the views is left to a concrete subclass, while each getter returns only the value last stored
 * in its protected field.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.SelectWeightStepperView;
import com.dornerel.coreui.customviews.UMAStepperView;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.customviews.ProductPriceView;
import com.dornerel.mcommerce.android.customviews.UMACouponViewNewDesign;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;
import com.dornerel.coreui.customviews.ButtonAnnouncingTextView;

/**
 * Abstract, so instances come from the static factories below, which ask the data binding library
 * for the concrete binding registered for this layout and return it as this type.
 */
public abstract class BuyItAgainProductItemLayoutBinding extends ViewDataBinding {
  /**
   * Every view field is final and non-null, so the references never change after construction and
   * always point into the single view tree given to the constructor.
   */
  @NonNull
  public final TextView buyItAgain;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout itemConstraintLayout;

  @NonNull
  public final ConstraintLayout itemParentLayout;

  @NonNull
  public final UMACouponViewNewDesign offer;

  @NonNull
  public final ProductPriceView price;

  @NonNull
  public final AppCompatTextView pricePerWeight;

  @NonNull
  public final Barrier rightBarrier;

  @NonNull
  public final AppCompatButton selectWeightButton;

  @NonNull
  public final SelectWeightStepperView selectWeightStepper;

  @NonNull
  public final Barrier snapLabelRightBarrier;

  @NonNull
  public final TextView sponsored;

  @NonNull
  public final ConstraintLayout stepperConstraintLayout;

  @NonNull
  public final UMAStepperView stepperV2;

  @NonNull
  public final ToggleButton toggleAddProductToLists;

  @NonNull
  public final ConstraintLayout tooltipToggleButtonPcp;

  @NonNull
  public final AppCompatTextView tvAisleInformation;

  @NonNull
  public final AppCompatTextView tvAvgRating;

  @NonNull
  public final AppCompatTextView tvMtoCustomizedBtn;

  @NonNull
  public final AppCompatTextView tvMtoTag;

  @NonNull
  public final TextView tvPreparationTime;

  @NonNull
  public final AppCompatTextView tvSnapLabel;

  @NonNull
  public final ButtonAnnouncingTextView tvViewNoItemRedesign;

  @NonNull
  public final ButtonAnnouncingTextView tvViewSimilarRedesign;

  /**
   * Protected so the concrete subclass's setters can store into these fields; the three primitives
   * read as false, false and 0 before any setter has run.
   */
  @Bindable
  protected MainActivityViewModel mViewModel;

  @Bindable
  protected ProductModel mProduct;

  @Bindable
  protected boolean mIsFromBuyItAgainLanding;

  @Bindable
  protected boolean mExpandCard;

  @Bindable
  protected int mPosition;

  /**
   * Only stores the views it receives, in a fixed order; many parameters share a type, such as the
   * seven AppCompatTextView ones, so swapping two arguments would still compile but tie fields to
   * the wrong views.
   */
  protected BuyItAgainProductItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView buyItAgain, AppCompatTextView description, ImageView image,
      ConstraintLayout itemConstraintLayout, ConstraintLayout itemParentLayout,
      UMACouponViewNewDesign offer, ProductPriceView price, AppCompatTextView pricePerWeight,
      Barrier rightBarrier, AppCompatButton selectWeightButton,
      SelectWeightStepperView selectWeightStepper, Barrier snapLabelRightBarrier, TextView sponsored,
      ConstraintLayout stepperConstraintLayout, UMAStepperView stepperV2,
      ToggleButton toggleAddProductToLists, ConstraintLayout tooltipToggleButtonPcp,
      AppCompatTextView tvAisleInformation, AppCompatTextView tvAvgRating,
      AppCompatTextView tvMtoCustomizedBtn, AppCompatTextView tvMtoTag, TextView tvPreparationTime,
      AppCompatTextView tvSnapLabel, ButtonAnnouncingTextView tvViewNoItemRedesign,
      ButtonAnnouncingTextView tvViewSimilarRedesign) {
    // The base class receives the binding component, root view and count of observed local fields
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.buyItAgain = buyItAgain;
    this.description = description;
    this.image = image;
    this.itemConstraintLayout = itemConstraintLayout;
    this.itemParentLayout = itemParentLayout;
    this.offer = offer;
    this.price = price;
    this.pricePerWeight = pricePerWeight;
    this.rightBarrier = rightBarrier;
    this.selectWeightButton = selectWeightButton;
    this.selectWeightStepper = selectWeightStepper;
    this.snapLabelRightBarrier = snapLabelRightBarrier;
    this.sponsored = sponsored;
    this.stepperConstraintLayout = stepperConstraintLayout;
    this.stepperV2 = stepperV2;
    this.toggleAddProductToLists = toggleAddProductToLists;
    this.tooltipToggleButtonPcp = tooltipToggleButtonPcp;
    this.tvAisleInformation = tvAisleInformation;
    this.tvAvgRating = tvAvgRating;
    this.tvMtoCustomizedBtn = tvMtoCustomizedBtn;
    this.tvMtoTag = tvMtoTag;
    this.tvPreparationTime = tvPreparationTime;
    this.tvSnapLabel = tvSnapLabel;
    this.tvViewNoItemRedesign = tvViewNoItemRedesign;
    this.tvViewSimilarRedesign = tvViewSimilarRedesign;
  }

  /**
   * The subclass decides how a new view model is stored and when views refresh; getViewModel
   * returns null until a value has been set.
   */
  public abstract void setViewModel(@Nullable MainActivityViewModel viewModel);

  @Nullable
  public MainActivityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The product is nullable, so binding expressions that read it must cope with no product having
   * been set yet.
   */
  public abstract void setProduct(@Nullable ProductModel product);

  @Nullable
  public ProductModel getProduct() {
    return mProduct;
  }

  public abstract void setIsFromBuyItAgainLanding(boolean isFromBuyItAgainLanding);

  public boolean getIsFromBuyItAgainLanding() {
    return mIsFromBuyItAgainLanding;
  }

  public abstract void setExpandCard(boolean expandCard);

  public boolean getExpandCard() {
    return mExpandCard;
  }

  /**
   * Position is a primitive int here, so an unset position cannot be told apart from position 0.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  /**
   * Uses the library's default binding component and delegates to the four-argument form; with
   * attachToRoot true the new tree is added to root, as with LayoutInflater.
   */
  @NonNull
  public static BuyItAgainProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuyItAgainProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource into root and returns the binding object
    // created for it, cast to this type.
    return ViewDataBinding.<BuyItAgainProductItemLayoutBinding>inflateInternal(inflater, R.layout.buy_it_again_product_item_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned tree is detached and not attached anywhere.
   */
  @NonNull
  public static BuyItAgainProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuyItAgainProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here is what makes the one- and two-argument overloads produce a
    // detached view.
    return ViewDataBinding.<BuyItAgainProductItemLayoutBinding>inflateInternal(inflater, R.layout.buy_it_again_product_item_layout, null, false, component);
  }

  /**
   * Wraps a view that already exists instead of inflating; the view should come from this same
   * layout, since the lookup below is keyed by its resource id.
   */
  public static BuyItAgainProductItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BuyItAgainProductItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding returned by the base bind call, which looks up the binding class by the
    // layout resource id, to this type.
    return (BuyItAgainProductItemLayoutBinding)bind(component, view, R.layout.buy_it_again_product_item_layout);
  }
}
