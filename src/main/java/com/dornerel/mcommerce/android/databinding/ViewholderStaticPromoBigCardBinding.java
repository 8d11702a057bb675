/*
 * Declares the binding for a large static promo card view holder. It holds a coupon navigation
 * button, a guideline, a banner image, the card's root constraint layout, and header and
 * sub-header texts. It also holds three bindable values: an item click listener, a
 * PromoLargeCardUiModel model and a position. The static inflate and bind methods create or attach
 * a binding for the viewholder_static_promo_big_card layout through ViewDataBinding, and
 * ViewholderStaticPromoBigCardBindingImpl implements the abstract setters.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.deals.uimodel.PromoLargeCardUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderStaticPromoBigCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnAemPromoCouponNavigation;

  @NonNull
  public final Guideline glAemForCouponCode;

  @NonNull
  public final AppCompatImageView ivAemPromoBanner;

  @NonNull
  public final ConstraintLayout lytPromoBanner;

  @NonNull
  public final AppCompatTextView tvAemDealBigCardHeader;

  @NonNull
  public final AppCompatTextView tvAemDealBigCardSubHeader;

  @Bindable
  protected OnClick mItemClickListener;

  @Bindable
  protected PromoLargeCardUiModel mModel;

  /**
   * The position is boxed, so it stays null until setPosition gives it a value.
   */
  @Bindable
  protected Integer mPosition;

  protected ViewholderStaticPromoBigCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnAemPromoCouponNavigation, Guideline glAemForCouponCode,
      AppCompatImageView ivAemPromoBanner, ConstraintLayout lytPromoBanner,
      AppCompatTextView tvAemDealBigCardHeader, AppCompatTextView tvAemDealBigCardSubHeader) {
    // The subclass passes 0 for _localFieldCount, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAemPromoCouponNavigation = btnAemPromoCouponNavigation;
    this.glAemForCouponCode = glAemForCouponCode;
    this.ivAemPromoBanner = ivAemPromoBanner;
    this.lytPromoBanner = lytPromoBanner;
    this.tvAemDealBigCardHeader = tvAemDealBigCardHeader;
    this.tvAemDealBigCardSubHeader = tvAemDealBigCardSubHeader;
  }

  @NonNull
  public static ViewholderStaticPromoBigCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This fills in DataBindingUtil's default component. With attachToRoot false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderStaticPromoBigCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderStaticPromoBigCardBinding>inflateInternal(inflater, R.layout.viewholder_static_promo_big_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderStaticPromoBigCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderStaticPromoBigCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent and false yields a detached view with no parent layout parameters.
    return ViewDataBinding.<ViewholderStaticPromoBigCardBinding>inflateInternal(inflater, R.layout.viewholder_static_promo_big_card, null, false, component);
  }

  public static ViewholderStaticPromoBigCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderStaticPromoBigCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This wraps a view that was already inflated, using this layout's resource id to select the
    // binding.
    return (ViewholderStaticPromoBigCardBinding)bind(component, view, R.layout.viewholder_static_promo_big_card);
  }

  @Nullable
  public OnClick getItemClickListener() {
    return mItemClickListener;
  }

  @Nullable
  public PromoLargeCardUiModel getModel() {
    return mModel;
  }

  @Nullable
  public Integer getPosition() {
    // Returns the boxed position as last set, or null before any call.
    return mPosition;
  }

  public abstract void setItemClickListener(@Nullable OnClick itemClickListener);

  public abstract void setModel(@Nullable PromoLargeCardUiModel model);

  public abstract void setPosition(@Nullable Integer position);
}
