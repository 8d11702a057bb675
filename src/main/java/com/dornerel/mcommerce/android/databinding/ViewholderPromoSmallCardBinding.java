/*
 * Defines the view-holder binding type for the small promo card layout. It exposes the layout's
 * five views as final fields and holds three bindable variables (model, position and click
 * listener), whose setters are left to the concrete binding. Static `inflate` and `bind` factories
 * create or attach that binding for `R.layout.viewholder_promo_small_card`.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.deals.uimodel.PromoSmallCardUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderPromoSmallCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnPromoSmallCardCoupon;

  @NonNull
  public final CardView ivPromoBannerSmallCard;

  @NonNull
  public final AppCompatImageView ivPromoDeliveryTypeLogo;

  @NonNull
  public final AppCompatTextView tvDashboardHelpSubHeader;

  @NonNull
  public final AppCompatTextView tvPromoSmallCardHeader;

  /**
   * Read through `getModel`; written only by the concrete setter.
   */
  @Bindable
  protected PromoSmallCardUiModel mModel;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected OnClick mItemClickListener;

  /**
   * The data-binding base gets the root and the count of observed local fields. The five views
   * arrive already cast from the concrete binding's bindings array.
   */
  protected ViewholderPromoSmallCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnPromoSmallCardCoupon, CardView ivPromoBannerSmallCard,
      AppCompatImageView ivPromoDeliveryTypeLogo, AppCompatTextView tvDashboardHelpSubHeader,
      AppCompatTextView tvPromoSmallCardHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPromoSmallCardCoupon = btnPromoSmallCardCoupon;
    this.ivPromoBannerSmallCard = ivPromoBannerSmallCard;
    this.ivPromoDeliveryTypeLogo = ivPromoDeliveryTypeLogo;
    this.tvDashboardHelpSubHeader = tvDashboardHelpSubHeader;
    this.tvPromoSmallCardHeader = tvPromoSmallCardHeader;
  }

  public abstract void setModel(@Nullable PromoSmallCardUiModel model);

  public abstract void setPosition(@Nullable Integer position);

  public abstract void setItemClickListener(@Nullable OnClick itemClickListener);

  @Nullable
  public PromoSmallCardUiModel getModel() {
    return mModel;
  }

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @Nullable
  public OnClick getItemClickListener() {
    return mItemClickListener;
  }

  /**
   * Uses the default binding component; `attachToRoot` decides whether the inflated layout is
   * added to `root`.
   */
  @NonNull
  public static ViewholderPromoSmallCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderPromoSmallCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the small card layout and builds its binding in one step, so callers never look
    // views up by id.
    return ViewDataBinding.<ViewholderPromoSmallCardBinding>inflateInternal(inflater, R.layout.viewholder_promo_small_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderPromoSmallCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderPromoSmallCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the layout is inflated detached and without parent layout parameters.
    return ViewDataBinding.<ViewholderPromoSmallCardBinding>inflateInternal(inflater, R.layout.viewholder_promo_small_card, null, false, component);
  }

  /**
   * Attaches to an already inflated view, using the default component.
   */
  public static ViewholderPromoSmallCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderPromoSmallCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the small card layout.
    return (ViewholderPromoSmallCardBinding)bind(component, view, R.layout.viewholder_promo_small_card);
  }
}
