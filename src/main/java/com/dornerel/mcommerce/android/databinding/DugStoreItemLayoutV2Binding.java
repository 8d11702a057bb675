/*
 * Abstract binding for the second store item layout, R.layout.dug_store_item_layout_v2. It holds
 * eleven non-null view references and five bindable inputs: the store, an expanded flag, an
 * unavailable flag, the position and a click listener. Subclasses implement the setters, and each
 * getter returns the value its setter last stored. The static inflate overloads inflate that
 * layout and the bind overloads attach to a view that is already inflated. The forms without a
 * component argument pass DataBindingUtil's default component to the deprecated forms that take
 * one.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.listener.ItemClickListener;
import com.dornerel.mcommerce.android.model.DugObject;

public abstract class DugStoreItemLayoutV2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView accordionText;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView bannerLogo;

  @NonNull
  public final Barrier bannerLogoBottomBarrier;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ConstraintLayout dugAddressContainer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final TextView storeInfoButtonLayout;

  @NonNull
  public final TextView storeType;

  @NonNull
  public final LinearLayout unAvailableLayout;

  /**
   * Written by the subclass setter; may be null, and stays null until setStore is called.
   */
  @Bindable
  protected DugObject mStore;

  /**
   * A boxed Boolean, so it can be null as well as true or false, and it is null until set.
   */
  @Bindable
  protected Boolean mIsItemExpanded;

  /**
   * Also a boxed Boolean that starts as null, unlike mPosition, whose primitive int starts at 0.
   */
  @Bindable
  protected Boolean mIsItemUnAvailable;

  @Bindable
  protected int mPosition;

  /**
   * May be null; what a null listener does on click depends on the subclass.
   */
  @Bindable
  protected ItemClickListener mItemClickListener;

  /**
   * The final view fields are set only here, so the subclass has to find all eleven views before
   * calling this constructor.
   */
  protected DugStoreItemLayoutV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView accordionText, TextView address, ImageView bannerLogo,
      Barrier bannerLogoBottomBarrier, TextView distance,
      ConstraintLayout dugAddressContainer, Guideline guideline, Guideline guideline1,
      TextView storeInfoButtonLayout, TextView storeType,
      LinearLayout unAvailableLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accordionText = accordionText;
    this.address = address;
    this.bannerLogo = bannerLogo;
    this.bannerLogoBottomBarrier = bannerLogoBottomBarrier;
    this.distance = distance;
    this.dugAddressContainer = dugAddressContainer;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.storeInfoButtonLayout = storeInfoButtonLayout;
    this.storeType = storeType;
    this.unAvailableLayout = unAvailableLayout;
  }

  public abstract void setStore(@Nullable DugObject store);

  @Nullable
  public DugObject getStore() {
    return mStore;
  }

  public abstract void setIsItemExpanded(@Nullable Boolean isItemExpanded);

  @Nullable
  public Boolean getIsItemExpanded() {
    return mIsItemExpanded;
  }

  public abstract void setIsItemUnAvailable(@Nullable Boolean isItemUnAvailable);

  @Nullable
  public Boolean getIsItemUnAvailable() {
    return mIsItemUnAvailable;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setItemClickListener(@Nullable ItemClickListener itemClickListener);

  @Nullable
  public ItemClickListener getItemClickListener() {
    return mItemClickListener;
  }

  @NonNull
  public static DugStoreItemLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DugStoreItemLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the v2 layout by resource id and returns its binding cast to this
    // type; attachToRoot decides whether the view is added to root.
    return ViewDataBinding.<DugStoreItemLayoutV2Binding>inflateInternal(inflater, R.layout.dug_store_item_layout_v2, root, attachToRoot, component);
  }

  @NonNull
  public static DugStoreItemLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DugStoreItemLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<DugStoreItemLayoutV2Binding>inflateInternal(inflater, R.layout.dug_store_item_layout_v2, null, false, component);
  }

  public static DugStoreItemLayoutV2Binding bind(@NonNull View view) {
    // Uses the default component; the view must have been inflated from the v2 layout for the cast
    // below to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DugStoreItemLayoutV2Binding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view using the v2 layout id, then casts it to this type.
    return (DugStoreItemLayoutV2Binding)bind(component, view, R.layout.dug_store_item_layout_v2);
  }
}
