/*
 * Gives typed access to the uma_coupon_substitution_item layout: two image views, the item's
 * LinearLayout and a text view. It also holds two bindable variables, a Boolean selection flag and
 * an OfferObject. The setters are abstract, so the subclass created for the layout decides how a
 * new value reaches the views, while the getters here just return the stored fields. Instances
 * come from the inflate overloads or from bind on an existing view, and all of them pass
 * R.layout.uma_coupon_substitution_item to ViewDataBinding.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.OfferObject;

public abstract class UmaCouponSubstitutionItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivOfferClip;

  @NonNull
  public final AppCompatImageView ivOfferClipped;

  @NonNull
  public final LinearLayout llOfferItem;

  @NonNull
  public final AppCompatTextView tvOffer;

  /**
   * Boxed and nullable; the setter accepts null, so code reading it through getIsSelected must
   * handle that case.
   */
  @Bindable
  protected Boolean mIsSelected;

  /**
   * The views pick up a new offer through the subclass's setter; assigning this field directly
   * does not mark anything for refresh.
   */
  @Bindable
  protected OfferObject mOffer;

  protected UmaCouponSubstitutionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivOfferClip, AppCompatImageView ivOfferClipped, LinearLayout llOfferItem,
      AppCompatTextView tvOffer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOfferClip = ivOfferClip;
    this.ivOfferClipped = ivOfferClipped;
    this.llOfferItem = llOfferItem;
    this.tvOffer = tvOffer;
  }

  public abstract void setIsSelected(@Nullable Boolean IsSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  public abstract void setOffer(@Nullable OfferObject Offer);

  @Nullable
  public OfferObject getOffer() {
    return mOffer;
  }

  @NonNull
  public static UmaCouponSubstitutionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UmaCouponSubstitutionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and adds it to root when attachToRoot is true; the default-component
    // overload above delegates here.
    return ViewDataBinding.<UmaCouponSubstitutionItemBinding>inflateInternal(inflater, R.layout.uma_coupon_substitution_item, root, attachToRoot, component);
  }

  @NonNull
  public static UmaCouponSubstitutionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UmaCouponSubstitutionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UmaCouponSubstitutionItemBinding>inflateInternal(inflater, R.layout.uma_coupon_substitution_item, null, false, component);
  }

  public static UmaCouponSubstitutionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UmaCouponSubstitutionItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view's tree having been inflated from uma_coupon_substitution_item.
    return (UmaCouponSubstitutionItemBinding)bind(component, view, R.layout.uma_coupon_substitution_item);
  }
}
