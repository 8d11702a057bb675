/*
 * Declares the typed binding for the promo big card layout. Public final fields expose its button,
 * guideline, banner image and two header texts. Three bindable fields hold a click listener, a
 * PromoLargeCardUiModel and a position, all assigned by a subclass's setters. The static inflate
 * and bind methods resolve to the viewholder_promo_big_card layout, substituting DataBindingUtil's
 * default component when none is given.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.deals.uimodel.PromoLargeCardUiModel;
import com.dornerel.mcommerce.android.R;

/**
 * Subclasses must implement all three setters. Each getter returns only the stored field, which
 * stays null until its setter has been called.
 */
public abstract class ViewholderPromoBigCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnPromoCouponNavigation;

  @NonNull
  public final Guideline glForCouponCode;

  @NonNull
  public final AppCompatImageView ivPromoBanner;

  @NonNull
  public final AppCompatTextView tvDealBigCardHeader;

  @NonNull
  public final AppCompatTextView tvDealBigCardSubHeader;

  @Bindable
  protected OnClick mItemClickListener;

  @Bindable
  protected PromoLargeCardUiModel mModel;

  /**
   * A boxed Integer, so an unset position reads back as null rather than as 0.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Receives views already cast from the bindings array by a subclass. The fields are final, so
   * each view is fixed for the lifetime of the binding.
   */
  protected ViewholderPromoBigCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnPromoCouponNavigation, Guideline glForCouponCode,
      AppCompatImageView ivPromoBanner, AppCompatTextView tvDealBigCardHeader,
      AppCompatTextView tvDealBigCardSubHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPromoCouponNavigation = btnPromoCouponNavigation;
    this.glForCouponCode = glForCouponCode;
    this.ivPromoBanner = ivPromoBanner;
    this.tvDealBigCardHeader = tvDealBigCardHeader;
    this.tvDealBigCardSubHeader = tvDealBigCardSubHeader;
  }

  public abstract void setItemClickListener(@Nullable OnClick itemClickListener);

  @Nullable
  public OnClick getItemClickListener() {
    return mItemClickListener;
  }

  public abstract void setModel(@Nullable PromoLargeCardUiModel model);

  @Nullable
  public PromoLargeCardUiModel getModel() {
    return mModel;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * root gives the parent for layout parameters and, when attachToRoot is true, receives the
   * inflated view.
   */
  @NonNull
  public static ViewholderPromoBigCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewholderPromoBigCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The Object-typed component is passed straight to inflateInternal with this layout's id.
    return ViewDataBinding.<ViewholderPromoBigCardBinding>inflateInternal(inflater, R.layout.viewholder_promo_big_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderPromoBigCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewholderPromoBigCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view to a parent
    // itself.
    return ViewDataBinding.<ViewholderPromoBigCardBinding>inflateInternal(inflater, R.layout.viewholder_promo_big_card, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating a new one.
   */
  @NonNull
  public static ViewholderPromoBigCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ViewholderPromoBigCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The untyped result of the superclass bind for this layout id is cast to this class.
    return (ViewholderPromoBigCardBinding)bind(component, view, R.layout.viewholder_promo_big_card);
  }
}
