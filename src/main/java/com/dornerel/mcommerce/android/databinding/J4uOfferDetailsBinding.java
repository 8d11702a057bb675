/*
 * Declares the binding type for the j4u_offer_details layout. It holds final references to the
 * offer detail views, the clipped and unclipped coupon layouts, and a nested binding for the
 * search header. Two bindable variables are declared: an OfferObject and an
 * OffersDetailsViewModel, whose setters are left abstract for a subclass. The static inflate and
 * bind overloads pass the layout id to ViewDataBinding, and the overloads without a component use
 * the default component from DataBindingUtil.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.OfferObject;
import com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel;

public abstract class J4uOfferDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final TextView brandTextView;

  @NonNull
  public final Button buttonClip;

  /**
   * The clipped and unclipped coupon layouts are separate views held side by side, so the subclass
   * can show one state without rebuilding the other.
   */
  @NonNull
  public final RelativeLayout clippedCouponLayout;

  @NonNull
  public final TextView clippedOfferText;

  @NonNull
  public final LinearLayout dealDetailContainer;

  @NonNull
  public final TextView dealDetailTextView;

  @NonNull
  public final TextView expiry;

  @NonNull
  public final LinearLayout llQualifyingItem;

  @NonNull
  public final ImageView offerCheckImg;

  @NonNull
  public final TextView offerDescriptionTextView;

  @NonNull
  public final ImageView offerImageView;

  @NonNull
  public final ImageView offerImageView1;

  @NonNull
  public final LinearLayout offerParentLayout;

  @NonNull
  public final TextView price;

  /**
   * The included search header is held as its own binding object rather than a view, so its views
   * are reached through this field.
   */
  @NonNull
  public final SearchLayoutHeaderBinding searchLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView txtOfferDetail;

  @NonNull
  public final RelativeLayout unclippedCouponLayout;

  /**
   * Holds the offer last passed to setModelData, or null if none was set.
   */
  @Bindable
  protected OfferObject mModelData;

  /**
   * Holds the view model last passed to setViewModel, or null if none was set.
   */
  @Bindable
  protected OffersDetailsViewModel mViewModel;

  /**
   * The view arguments must stay in the order the subclass casts them from its bindings array.
   */
  protected J4uOfferDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowImageView, TextView brandTextView, Button buttonClip,
      RelativeLayout clippedCouponLayout, TextView clippedOfferText,
      LinearLayout dealDetailContainer, TextView dealDetailTextView, TextView expiry,
      LinearLayout llQualifyingItem, ImageView offerCheckImg, TextView offerDescriptionTextView,
      ImageView offerImageView, ImageView offerImageView1, LinearLayout offerParentLayout,
      TextView price, SearchLayoutHeaderBinding searchLayout, TextView titleTextView,
      TextView txtOfferDetail, RelativeLayout unclippedCouponLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImageView = arrowImageView;
    this.brandTextView = brandTextView;
    this.buttonClip = buttonClip;
    this.clippedCouponLayout = clippedCouponLayout;
    this.clippedOfferText = clippedOfferText;
    this.dealDetailContainer = dealDetailContainer;
    this.dealDetailTextView = dealDetailTextView;
    this.expiry = expiry;
    this.llQualifyingItem = llQualifyingItem;
    this.offerCheckImg = offerCheckImg;
    this.offerDescriptionTextView = offerDescriptionTextView;
    this.offerImageView = offerImageView;
    this.offerImageView1 = offerImageView1;
    this.offerParentLayout = offerParentLayout;
    this.price = price;
    this.searchLayout = searchLayout;
    this.titleTextView = titleTextView;
    this.txtOfferDetail = txtOfferDetail;
    this.unclippedCouponLayout = unclippedCouponLayout;
  }

  /**
   * The setter is abstract so that the subclass can mark the value dirty and schedule a rebind.
   */
  public abstract void setModelData(@Nullable OfferObject modelData);

  @Nullable
  public OfferObject getModelData() {
    return mModelData;
  }

  public abstract void setViewModel(@Nullable OffersDetailsViewModel viewModel);

  @Nullable
  public OffersDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static J4uOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers do not need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static J4uOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments have the same meaning as in LayoutInflater.inflate.
    return ViewDataBinding.<J4uOfferDetailsBinding>inflateInternal(inflater, R.layout.j4u_offer_details, root, attachToRoot, component);
  }

  @NonNull
  public static J4uOfferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static J4uOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot set to false, the layout is inflated detached, and the
    // caller must add its root view.
    return ViewDataBinding.<J4uOfferDetailsBinding>inflateInternal(inflater, R.layout.j4u_offer_details, null, false, component);
  }

  public static J4uOfferDetailsBinding bind(@NonNull View view) {
    // The view must be the root of an inflated j4u_offer_details layout, because the layout id is
    // passed along and the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static J4uOfferDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (J4uOfferDetailsBinding)bind(component, view, R.layout.j4u_offer_details);
  }
}
