/*
 * Declares the abstract binding for the delivery_store_item_layout_v2 layout. It exposes five
 * views and holds five bindable variables: store, unavailable flag, position, expanded flag and
 * item click listener. The setters are abstract, so a generated subclass must store each value and
 * schedule the view update, while the getters return the stored value. The static inflate and bind
 * overloads resolve to ViewDataBinding.inflateInternal or bind with the v2 layout id, and the
 * overloads without a component use the default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.listener.ItemClickListener;
import com.dornerel.mcommerce.android.model.DugObject;

public abstract class DeliveryStoreItemLayoutV2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView accordionText;

  @NonNull
  public final ImageView bannerLogoDelivery;

  @NonNull
  public final ConstraintLayout dugAddressContainer;

  @NonNull
  public final TextView messageBodyDelivery;

  @NonNull
  public final LinearLayout unAvailableLayout;

  @Bindable
  protected DugObject mStore;

  /**
   * A boxed Boolean, so it can be null until set; position is a primitive int and defaults to 0.
   */
  @Bindable
  protected Boolean mIsItemUnAvailable;

  @Bindable
  protected int mPosition;

  @Bindable
  protected Boolean mIsItemExpanded;

  @Bindable
  protected ItemClickListener mItemClickListener;

  /**
   * Only stores the five views; the generated subclass finds them in the inflated layout and
   * passes them in.
   */
  protected DeliveryStoreItemLayoutV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView accordionText, ImageView bannerLogoDelivery,
      ConstraintLayout dugAddressContainer, TextView messageBodyDelivery,
      LinearLayout unAvailableLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accordionText = accordionText;
    this.bannerLogoDelivery = bannerLogoDelivery;
    this.dugAddressContainer = dugAddressContainer;
    this.messageBodyDelivery = messageBodyDelivery;
    this.unAvailableLayout = unAvailableLayout;
  }

  public abstract void setStore(@Nullable DugObject store);

  @Nullable
  public DugObject getStore() {
    return mStore;
  }

  /**
   * Implementations must mark a dirty bit and request a rebind; assigning the field alone would
   * leave the views unchanged.
   */
  public abstract void setIsItemUnAvailable(@Nullable Boolean isItemUnAvailable);

  @Nullable
  public Boolean getIsItemUnAvailable() {
    return mIsItemUnAvailable;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setIsItemExpanded(@Nullable Boolean isItemExpanded);

  @Nullable
  public Boolean getIsItemExpanded() {
    return mIsItemExpanded;
  }

  public abstract void setItemClickListener(@Nullable ItemClickListener itemClickListener);

  @Nullable
  public ItemClickListener getItemClickListener() {
    return mItemClickListener;
  }

  @NonNull
  public static DeliveryStoreItemLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component into the deprecated overload that takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliveryStoreItemLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates delivery_store_item_layout_v2 under a root that may be null; attachToRoot decides
    // whether the new view is added to it.
    return ViewDataBinding.<DeliveryStoreItemLayoutV2Binding>inflateInternal(inflater, R.layout.delivery_store_item_layout_v2, root, attachToRoot, component);
  }

  @NonNull
  public static DeliveryStoreItemLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliveryStoreItemLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view's layout params are not resolved against a parent.
    return ViewDataBinding.<DeliveryStoreItemLayoutV2Binding>inflateInternal(inflater, R.layout.delivery_store_item_layout_v2, null, false, component);
  }

  public static DeliveryStoreItemLayoutV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeliveryStoreItemLayoutV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from the v2 layout and casts the returned binding to this type.
    return (DeliveryStoreItemLayoutV2Binding)bind(component, view, R.layout.delivery_store_item_layout_v2);
  }
}
