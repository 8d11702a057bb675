/*
 * Abstract binding for a pharmacy banner layout. It holds an image view, three text views and a
 * bindable PharmacyLayoutInfo model, and offers static factories that inflate the layout or bind
 * an existing view. Its subclass supplies setModel, and every factory passes the banner layout id
 * to ViewDataBinding.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.order.PharmacyLayoutInfo;

/**
 * This class holds all the View objects from layout_pharmacy_banner.xml
 */
public abstract class LayoutPharmacyBannerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView pharmacyImage;

  @NonNull
  public final AppCompatTextView pharmacySignInto;

  @NonNull
  public final AppCompatTextView pharmacySubtitle;

  @NonNull
  public final AppCompatTextView pharmacyTitle;

  /**
   * Written by the subclass's setModel and returned by getModel; null until a model is set.
   */
  @Bindable
  protected PharmacyLayoutInfo mModel;

  /**
   * The subclass supplies these views from its mapped array. _localFieldCount tells the base class
   * how many observable slots to reserve.
   */
  protected LayoutPharmacyBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView pharmacyImage, AppCompatTextView pharmacySignInto,
      AppCompatTextView pharmacySubtitle, AppCompatTextView pharmacyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pharmacyImage = pharmacyImage;
    this.pharmacySignInto = pharmacySignInto;
    this.pharmacySubtitle = pharmacySubtitle;
    this.pharmacyTitle = pharmacyTitle;
  }

  public abstract void setModel(@Nullable PharmacyLayoutInfo Model);

  @Nullable
  public PharmacyLayoutInfo getModel() {
    return mModel;
  }

  @NonNull
  public static LayoutPharmacyBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPharmacyBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPharmacyBannerBinding>inflateInternal(inflater, R.layout.layout_pharmacy_banner, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPharmacyBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes on to the two-argument overload, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPharmacyBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPharmacyBannerBinding>inflateInternal(inflater, R.layout.layout_pharmacy_banner, null, false, component);
  }

  public static LayoutPharmacyBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPharmacyBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from the banner layout and casts the result to this type.
    return (LayoutPharmacyBannerBinding)bind(component, view, R.layout.layout_pharmacy_banner);
  }
}
