/*
 * Declares the top home offer layout's views, a container, title, body, image and learn-more text,
 * together with a bindable LandingBanner. Every inflate and bind overload passes the
 * pharmacy_home_offer_top resource to ViewDataBinding's inflateInternal or bind, which creates the
 * concrete subclass for that layout. That subclass hands the found views to the protected
 * constructor and implements setLandingBanner to store the banner and schedule a rebind;
 * getLandingBanner returns what it stored.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.model.LandingBanner;

public abstract class PharmacyHomeOfferTopBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final TextView offerBody;

  @NonNull
  public final ImageView offerImage;

  @NonNull
  public final TextView offerLearnMore;

  @NonNull
  public final TextView offerTitle;

  /**
   * Written by the subclass's setLandingBanner and read during executeBindings; it may be null.
   */
  @Bindable
  protected LandingBanner mLandingBanner;

  /**
   * Order matters: views arrive as container, body, image, learn-more, title, and each is assigned
   * to the final field of the same role.
   */
  protected PharmacyHomeOfferTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bannerLayout, TextView offerBody, ImageView offerImage,
      TextView offerLearnMore, TextView offerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerLayout = bannerLayout;
    this.offerBody = offerBody;
    this.offerImage = offerImage;
    this.offerLearnMore = offerLearnMore;
    this.offerTitle = offerTitle;
  }

  public abstract void setLandingBanner(@Nullable LandingBanner landingBanner);

  @Nullable
  public LandingBanner getLandingBanner() {
    return mLandingBanner;
  }

  @NonNull
  public static PharmacyHomeOfferTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, then lets the four-argument overload inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PharmacyHomeOfferTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PharmacyHomeOfferTopBinding>inflateInternal(inflater, R.layout.pharmacy_home_offer_top, root, attachToRoot, component);
  }

  @NonNull
  public static PharmacyHomeOfferTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PharmacyHomeOfferTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false returns a detached tree that has no parent layout params.
    return ViewDataBinding.<PharmacyHomeOfferTopBinding>inflateInternal(inflater, R.layout.pharmacy_home_offer_top, null, false, component);
  }

  public static PharmacyHomeOfferTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PharmacyHomeOfferTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which concrete binding the library constructs for this view.
    return (PharmacyHomeOfferTopBinding)bind(component, view, R.layout.pharmacy_home_offer_top);
  }
}
