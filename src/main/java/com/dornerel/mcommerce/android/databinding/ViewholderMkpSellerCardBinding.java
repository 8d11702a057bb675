/*
 * Declares the typed view handle for a marketplace seller card. The card, two images, the shipping
 * container and three text views are exposed as final fields, and four bindable inputs are held in
 * protected fields: listener, seller item, position and main activity view model. The static
 * inflate and bind overloads return an instance of the implementing subclass, whose setters store
 * these inputs and drive rebinding. The getters here return the stored values, which stay null
 * until set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.marketplace.model.SellerListItem;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

/**
 * Abstract so each setter's dirty tracking lives in the subclass, while this class owns the view
 * references and the public inflate and bind API.
 */
public abstract class ViewholderMkpSellerCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView mkpLandingV2CardView;

  @NonNull
  public final AppCompatImageView mkpLandingV2ImgLogo;

  @NonNull
  public final AppCompatImageView mkpLandingV2ImgSeller;

  @NonNull
  public final RelativeLayout mkpLandingV2RlShippingDetail;

  @NonNull
  public final AppCompatTextView mkpLandingV2TvDescription;

  @NonNull
  public final AppCompatTextView mkpLandingV2TvSellerName;

  @NonNull
  public final AppCompatTextView mkpLandingV2TvShippingDetail;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected SellerListItem mModel;

  /**
   * Boxed so it can stay null until set; any code that unboxes it needs a value first.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected MainActivityViewModel mViewmodel;

  /**
   * Stores views already located by the layout mapping; the base class uses _localFieldCount to
   * size its observable tracking.
   */
  protected ViewholderMkpSellerCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView mkpLandingV2CardView, AppCompatImageView mkpLandingV2ImgLogo,
      AppCompatImageView mkpLandingV2ImgSeller, RelativeLayout mkpLandingV2RlShippingDetail,
      AppCompatTextView mkpLandingV2TvDescription, AppCompatTextView mkpLandingV2TvSellerName,
      AppCompatTextView mkpLandingV2TvShippingDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mkpLandingV2CardView = mkpLandingV2CardView;
    this.mkpLandingV2ImgLogo = mkpLandingV2ImgLogo;
    this.mkpLandingV2ImgSeller = mkpLandingV2ImgSeller;
    this.mkpLandingV2RlShippingDetail = mkpLandingV2RlShippingDetail;
    this.mkpLandingV2TvDescription = mkpLandingV2TvDescription;
    this.mkpLandingV2TvSellerName = mkpLandingV2TvSellerName;
    this.mkpLandingV2TvShippingDetail = mkpLandingV2TvShippingDetail;
  }

  public abstract void setListener(@Nullable OnClick Listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setModel(@Nullable SellerListItem Model);

  @Nullable
  public SellerListItem getModel() {
    return mModel;
  }

  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setViewmodel(@Nullable MainActivityViewModel Viewmodel);

  @Nullable
  public MainActivityViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Delegates to the four-argument overload with the default binding component; that overload
   * inflates viewholder_mkp_seller_card into root when attachToRoot is true.
   */
  @NonNull
  public static ViewholderMkpSellerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMkpSellerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderMkpSellerCardBinding>inflateInternal(inflater, R.layout.viewholder_mkp_seller_card, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, leaving the caller to add the returned root view.
   */
  @NonNull
  public static ViewholderMkpSellerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMkpSellerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderMkpSellerCardBinding>inflateInternal(inflater, R.layout.viewholder_mkp_seller_card, null, false, component);
  }

  public static ViewholderMkpSellerCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view passed in must be the root of viewholder_mkp_seller_card; the result of the base bind
   * is cast to this type.
   */
  @Deprecated
  public static ViewholderMkpSellerCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderMkpSellerCardBinding)bind(component, view, R.layout.viewholder_mkp_seller_card);
  }
}
