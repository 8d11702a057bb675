/*
 * Declares the abstract binding for the delivery_store_item_layout layout. It exposes that
 * layout's views as final fields and holds four bindable variables: store, position, banner image
 * and item click listener. The setters are abstract, so a generated subclass must store each value
 * and schedule the view update; the getters only return the last stored value. The static inflate
 * and bind overloads all end in ViewDataBinding.inflateInternal or bind with this layout's id, and
 * the overloads without a component use DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.listener.ItemClickListener;
import com.dornerel.mcommerce.android.model.DugObject;

public abstract class DeliveryStoreItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView accordionText;

  @NonNull
  public final ImageView bannerLogoDelivery;

  @NonNull
  public final RadioButton btnSelectDelivery;

  @NonNull
  public final ConstraintLayout dugAddressContainer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView messageBodyDelivery;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View storeItemLayout;

  @NonNull
  public final View stroeItemDivider;

  /**
   * The bindable fields are written only by subclass setters; reading them through the getters
   * never triggers a bind.
   */
  @Bindable
  protected DugObject mStore;

  @Bindable
  protected int mPosition;

  @Bindable
  protected int mBannerImage;

  @Bindable
  protected ItemClickListener mItemClickListener;

  /**
   * Only stores the views it is handed. The subclass locates them in the inflated layout, and
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected DeliveryStoreItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accordionText, ImageView bannerLogoDelivery, RadioButton btnSelectDelivery,
      ConstraintLayout dugAddressContainer, Guideline guideline, TextView messageBodyDelivery,
      ProgressBar progressBar, View storeItemLayout, View stroeItemDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accordionText = accordionText;
    this.bannerLogoDelivery = bannerLogoDelivery;
    this.btnSelectDelivery = btnSelectDelivery;
    this.dugAddressContainer = dugAddressContainer;
    this.guideline = guideline;
    this.messageBodyDelivery = messageBodyDelivery;
    this.progressBar = progressBar;
    this.storeItemLayout = storeItemLayout;
    this.stroeItemDivider = stroeItemDivider;
  }

  /**
   * Implementations must also mark their dirty bit and request a rebind; assigning mStore alone
   * would not update any view.
   */
  public abstract void setStore(@Nullable DugObject store);

  @Nullable
  public DugObject getStore() {
    return mStore;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setBannerImage(int bannerImage);

  public int getBannerImage() {
    return mBannerImage;
  }

  public abstract void setItemClickListener(@Nullable ItemClickListener itemClickListener);

  @Nullable
  public ItemClickListener getItemClickListener() {
    return mItemClickListener;
  }

  @NonNull
  public static DeliveryStoreItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent into the deprecated overload that takes an explicit
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliveryStoreItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates delivery_store_item_layout under root and returns its binding; root may be null,
    // and attachToRoot decides whether the view is added to it.
    return ViewDataBinding.<DeliveryStoreItemLayoutBinding>inflateInternal(inflater, R.layout.delivery_store_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DeliveryStoreItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliveryStoreItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view's layout params are not
    // resolved against any parent.
    return ViewDataBinding.<DeliveryStoreItemLayoutBinding>inflateInternal(inflater, R.layout.delivery_store_item_layout, null, false, component);
  }

  public static DeliveryStoreItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeliveryStoreItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from delivery_store_item_layout; the result is cast to this binding
    // type.
    return (DeliveryStoreItemLayoutBinding)bind(component, view, R.layout.delivery_store_item_layout);
  }
}
