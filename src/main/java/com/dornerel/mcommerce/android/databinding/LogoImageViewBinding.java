/*
 * Declares the single logo image view of the logo layout and seven bindable inputs for it: two
 * paddings, an integer logo value, a logo URL, a description text and two flags. Each input has an
 * abstract setter for a subclass to implement and a getter that returns the stored field. Static
 * methods inflate the layout, or bind an existing view into this type, through the library with
 * R.layout.logo_image_view.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class LogoImageViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivGenericLogo;

  /**
   * All inputs are boxed types, so each getter can return null before its setter is called or
   * after null is set. Unboxing a result such as getIsMPBasket() into a boolean without a null
   * check throws NullPointerException.
   */
  @Bindable
  protected Float mBannerPadding;

  @Bindable
  protected Integer mBasketLogo;

  @Bindable
  protected String mBasketLogoUrl;

  @Bindable
  protected String mImageDescription;

  @Bindable
  protected Boolean mIsMPBasket;

  @Bindable
  protected Boolean mIsWineOrder;

  @Bindable
  protected Float mMpPadding;

  /**
   * The image view arrives already located and is exposed as a final field.
   */
  protected LogoImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivGenericLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGenericLogo = ivGenericLogo;
  }

  public abstract void setBannerPadding(@Nullable Float bannerPadding);

  @Nullable
  public Float getBannerPadding() {
    return mBannerPadding;
  }

  public abstract void setBasketLogo(@Nullable Integer basketLogo);

  @Nullable
  public Integer getBasketLogo() {
    return mBasketLogo;
  }

  public abstract void setBasketLogoUrl(@Nullable String basketLogoUrl);

  @Nullable
  public String getBasketLogoUrl() {
    return mBasketLogoUrl;
  }

  public abstract void setImageDescription(@Nullable String imageDescription);

  @Nullable
  public String getImageDescription() {
    return mImageDescription;
  }

  public abstract void setIsMPBasket(@Nullable Boolean isMPBasket);

  @Nullable
  public Boolean getIsMPBasket() {
    return mIsMPBasket;
  }

  public abstract void setIsWineOrder(@Nullable Boolean isWineOrder);

  @Nullable
  public Boolean getIsWineOrder() {
    return mIsWineOrder;
  }

  public abstract void setMpPadding(@Nullable Float mpPadding);

  @Nullable
  public Float getMpPadding() {
    return mMpPadding;
  }

  @NonNull
  public static LogoImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LogoImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LogoImageViewBinding>inflateInternal(inflater, R.layout.logo_image_view, root, attachToRoot, component);
  }

  @NonNull
  public static LogoImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LogoImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching to one.
    return ViewDataBinding.<LogoImageViewBinding>inflateInternal(inflater, R.layout.logo_image_view, null, false, component);
  }

  @NonNull
  public static LogoImageViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LogoImageViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library can match the view to this layout's binding before the
    // cast.
    return (LogoImageViewBinding)bind(component, view, R.layout.logo_image_view);
  }
}
