/*
 * Binds the seller banner layout to Java code. It exposes its views as public final fields and
 * holds three bindable values: a click listener, a SellerDetailsUiModel and a
 * SellerLandingViewModel. Callers create an instance with an inflate overload, or wrap an existing
 * view with bind. They then hand values to the abstract setters, which
 * ViewholderSellerBannerBindingImpl implements. The getters simply return the protected fields
 * that those setters fill.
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

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.marketplace.uimodel.SellerDetailsUiModel;
import com.gg.uma.feature.marketplace.viewmodel.SellerLandingViewModel;
import com.dornerel.mcommerce.android.R;

/**
 * The view fields are assigned once in the constructor and never reassigned, so holders can cache
 * references to them.
 */
public abstract class ViewholderSellerBannerBinding extends ViewDataBinding {
  @NonNull
  public final View dividerLine;

  @NonNull
  public final AppCompatImageView imgInfo;

  @NonNull
  public final ConstraintLayout lytOrderMinShippingFee;

  @NonNull
  public final AppCompatTextView sellerDescription;

  @NonNull
  public final AppCompatTextView sellerDomesticShippingValue;

  @NonNull
  public final AppCompatTextView sellerNameSubtitle;

  @NonNull
  public final AppCompatTextView sellerNameTitle;

  @NonNull
  public final AppCompatTextView sellerOrderMinimum;

  @NonNull
  public final AppCompatTextView sellerShipingArrival;

  @NonNull
  public final AppCompatTextView sellerShipingArrives;

  @NonNull
  public final AppCompatTextView sellerShipingFee;

  @NonNull
  public final CardView sellerShippingCardView;

  /**
   * Set through setItemClickListener and read back by getItemClickListener.
   */
  @Bindable
  protected OnClick mItemClickListener;

  /**
   * Holds the seller data that supplies the banner's texts and decides which rows are visible.
   */
  @Bindable
  protected SellerDetailsUiModel mModel;

  /**
   * The seller landing viewmodel; the implementation routes title clicks to it.
   */
  @Bindable
  protected SellerLandingViewModel mViewmodel;

  /**
   * Subclasses pass the views in this fixed order, and _localFieldCount tells ViewDataBinding how
   * many observable fields to track.
   */
  protected ViewholderSellerBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerLine, AppCompatImageView imgInfo, ConstraintLayout lytOrderMinShippingFee,
      AppCompatTextView sellerDescription, AppCompatTextView sellerDomesticShippingValue,
      AppCompatTextView sellerNameSubtitle, AppCompatTextView sellerNameTitle,
      AppCompatTextView sellerOrderMinimum, AppCompatTextView sellerShipingArrival,
      AppCompatTextView sellerShipingArrives, AppCompatTextView sellerShipingFee,
      CardView sellerShippingCardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLine = dividerLine;
    this.imgInfo = imgInfo;
    this.lytOrderMinShippingFee = lytOrderMinShippingFee;
    this.sellerDescription = sellerDescription;
    this.sellerDomesticShippingValue = sellerDomesticShippingValue;
    this.sellerNameSubtitle = sellerNameSubtitle;
    this.sellerNameTitle = sellerNameTitle;
    this.sellerOrderMinimum = sellerOrderMinimum;
    this.sellerShipingArrival = sellerShipingArrival;
    this.sellerShipingArrives = sellerShipingArrives;
    this.sellerShipingFee = sellerShipingFee;
    this.sellerShippingCardView = sellerShippingCardView;
  }

  /**
   * Implementations decide whether a new value schedules a rebind.
   */
  public abstract void setItemClickListener(@Nullable OnClick itemClickListener);

  @Nullable
  public OnClick getItemClickListener() {
    return mItemClickListener;
  }

  /**
   * Implementations store the model and schedule a rebind, so callers need not refresh the views
   * by hand.
   */
  public abstract void setModel(@Nullable SellerDetailsUiModel model);

  @Nullable
  public SellerDetailsUiModel getModel() {
    return mModel;
  }

  /**
   * Implementations also start observing the viewmodel, so later changes to it can trigger a
   * rebind.
   */
  public abstract void setViewmodel(@Nullable SellerLandingViewModel viewmodel);

  @Nullable
  public SellerLandingViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the process-wide default DataBindingComponent; root supplies layout params and, when
   * attachToRoot is true, becomes the parent.
   */
  @NonNull
  public static ViewholderSellerBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end here, with the layout resource fixed to viewholder_seller_banner.
   */
  @NonNull
  @Deprecated
  public static ViewholderSellerBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderSellerBannerBinding>inflateInternal(inflater, R.layout.viewholder_seller_banner, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no parent layout params.
   */
  @NonNull
  public static ViewholderSellerBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSellerBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderSellerBannerBinding>inflateInternal(inflater, R.layout.viewholder_seller_banner, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from viewholder_seller_banner, rather than creating new
   * views.
   */
  public static ViewholderSellerBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderSellerBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to this layout; the base bind looks up the binding by
    // layout id.
    return (ViewholderSellerBannerBinding)bind(component, view, R.layout.viewholder_seller_banner);
  }
}
