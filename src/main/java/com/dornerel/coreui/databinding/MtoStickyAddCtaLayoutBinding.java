/*
 * Exposes the seven views of the sticky add-to-cart layout as public final fields, plus ten
 * nullable bindable values: three Strings, six Booleans and one MTOAddToCartListener. Each value
 * has a getter here and an abstract setter that the concrete binding implements. Static factories
 * inflate R.layout.mto_sticky_add_cta_layout or bind a view already inflated from it. The view
 * references come from the subclass's super call and never change after construction.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.R;

public abstract class MtoStickyAddCtaLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button addToCartBtn;

  @NonNull
  public final android.view.View bottomView;

  /**
   * A ConstraintLayout Barrier only positions other views and shows no content of its own.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Barrier estimatedPriceBottomBarrier;

  @NonNull
  public final android.widget.TextView estimatedTotalPriceTv;

  @NonNull
  public final android.widget.TextView estimatedTotalTv;

  @NonNull
  public final android.widget.Button outOfStockBtn;

  /**
   * Typed as the project's StepperViewV3, so a subclass must pass a view of exactly that class in
   * this slot.
   */
  @NonNull
  public final com.dornerel.coreui.customviews.StepperViewV3 stepper;

  @Bindable
  protected java.lang.Boolean mMadeToOrderProduct;

  @Bindable
  protected java.lang.String mEstimatedPrice;

  @Bindable
  protected java.lang.Boolean mCanAddItemToMtoCart;

  /**
   * Stores the listener object; nothing in this class invokes it.
   */
  @Bindable
  protected com.dornerel.coreui.customviews.MTOAddToCartListener mMtoAddToCartListener;

  @Bindable
  protected java.lang.Boolean mPdpStepperUpdate;

  @Bindable
  protected java.lang.Boolean mCustomizedMadeToOrderProduct;

  /**
   * The String values stay null until assigned, and their getters return whatever was last stored,
   * null included.
   */
  @Bindable
  protected java.lang.String mUnavailabilityMessage;

  @Bindable
  protected java.lang.Boolean mIsFromCartPage;

  @Bindable
  protected java.lang.Boolean mEnableAddUpdateCTA;

  @Bindable
  protected java.lang.String mAddUpdateBtnLabel;

  protected MtoStickyAddCtaLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button addToCartBtn,
      android.view.View bottomView,
      androidx.constraintlayout.widget.Barrier estimatedPriceBottomBarrier,
      android.widget.TextView estimatedTotalPriceTv,
      android.widget.TextView estimatedTotalTv,
      android.widget.Button outOfStockBtn,
      com.dornerel.coreui.customviews.StepperViewV3 stepper) {
    // _localFieldCount comes from the subclass and sizes the superclass's tracking of observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.addToCartBtn = addToCartBtn;
    this.bottomView = bottomView;
    this.estimatedPriceBottomBarrier = estimatedPriceBottomBarrier;
    this.estimatedTotalPriceTv = estimatedTotalPriceTv;
    this.estimatedTotalTv = estimatedTotalTv;
    this.outOfStockBtn = outOfStockBtn;
    this.stepper = stepper;
  }

  /**
   * Each abstract setter pairs with the getter after it, and that getter only returns the stored
   * field.
   */
  public abstract void setMadeToOrderProduct(@Nullable java.lang.Boolean madeToOrderProduct);

  @Nullable
  public java.lang.Boolean getMadeToOrderProduct() {
    return mMadeToOrderProduct;
  }

  public abstract void setEstimatedPrice(@Nullable java.lang.String estimatedPrice);

  @Nullable
  public java.lang.String getEstimatedPrice() {
    return mEstimatedPrice;
  }

  public abstract void setCanAddItemToMtoCart(@Nullable java.lang.Boolean canAddItemToMtoCart);

  @Nullable
  public java.lang.Boolean getCanAddItemToMtoCart() {
    return mCanAddItemToMtoCart;
  }

  public abstract void setMtoAddToCartListener(@Nullable com.dornerel.coreui.customviews.MTOAddToCartListener mtoAddToCartListener);

  @Nullable
  public com.dornerel.coreui.customviews.MTOAddToCartListener getMtoAddToCartListener() {
    return mMtoAddToCartListener;
  }

  public abstract void setPdpStepperUpdate(@Nullable java.lang.Boolean pdpStepperUpdate);

  @Nullable
  public java.lang.Boolean getPdpStepperUpdate() {
    return mPdpStepperUpdate;
  }

  public abstract void setCustomizedMadeToOrderProduct(@Nullable java.lang.Boolean customizedMadeToOrderProduct);

  @Nullable
  public java.lang.Boolean getCustomizedMadeToOrderProduct() {
    return mCustomizedMadeToOrderProduct;
  }

  public abstract void setUnavailabilityMessage(@Nullable java.lang.String unavailabilityMessage);

  @Nullable
  public java.lang.String getUnavailabilityMessage() {
    return mUnavailabilityMessage;
  }

  public abstract void setIsFromCartPage(@Nullable java.lang.Boolean isFromCartPage);

  @Nullable
  public java.lang.Boolean getIsFromCartPage() {
    return mIsFromCartPage;
  }

  public abstract void setEnableAddUpdateCTA(@Nullable java.lang.Boolean enableAddUpdateCTA);

  @Nullable
  public java.lang.Boolean getEnableAddUpdateCTA() {
    return mEnableAddUpdateCTA;
  }

  public abstract void setAddUpdateBtnLabel(@Nullable java.lang.String addUpdateBtnLabel);

  @Nullable
  public java.lang.String getAddUpdateBtnLabel() {
    return mAddUpdateBtnLabel;
  }

  @NonNull
  public static MtoStickyAddCtaLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static MtoStickyAddCtaLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If root is non-null it supplies layout params, and attachToRoot decides whether the inflated
    // view is also added to it.
    return ViewDataBinding.<MtoStickyAddCtaLayoutBinding>inflateInternal(inflater, R.layout.mto_sticky_add_cta_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MtoStickyAddCtaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MtoStickyAddCtaLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as calling the four-argument overload with a null root and attachToRoot false.
    return ViewDataBinding.<MtoStickyAddCtaLayoutBinding>inflateInternal(inflater, R.layout.mto_sticky_add_cta_layout, null, false, component);
  }

  public static MtoStickyAddCtaLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MtoStickyAddCtaLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing view of this layout rather than inflating a new one; the cast relies
    // on the layout id matching this class.
    return (MtoStickyAddCtaLayoutBinding)bind(component, view, R.layout.mto_sticky_add_cta_layout);
  }
}
