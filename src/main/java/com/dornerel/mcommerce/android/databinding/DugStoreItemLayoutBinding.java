/*
 * Abstract binding for the store item layout. It holds non-null references to thirteen views,
 * along with three bindable inputs: a store object, a list position and an item click listener.
 * Subclasses implement the setters, and each getter returns whatever its setter last stored. The
 * static inflate overloads inflate R.layout.dug_store_item_layout, and the bind overloads attach
 * to a view that is already inflated. The forms without a component argument pass
 * DataBindingUtil's default component to the deprecated forms that take one.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.listener.ItemClickListener;
import com.dornerel.mcommerce.android.model.DugObject;

public abstract class DugStoreItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView accordionText;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView bannerLogo;

  @NonNull
  public final Barrier bannerLogoBottomBarrier;

  @NonNull
  public final RadioButton btnSelect;

  @NonNull
  public final ImageView btnStoreInfo;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ConstraintLayout dugAddressContainer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View storeInfoButtonLayout;

  @NonNull
  public final View storeItemLayout;

  @NonNull
  public final View stroeItemDivider;

  /**
   * Written by the subclass setter; may be null, and stays null until setStore is called.
   */
  @Bindable
  protected DugObject mStore;

  /**
   * A primitive, so it reads 0 until setPosition runs.
   */
  @Bindable
  protected int mPosition;

  /**
   * May be null; the subclass decides what a null listener means for clicks.
   */
  @Bindable
  protected ItemClickListener mItemClickListener;

  /**
   * The view fields are final and set only here, so the subclass must have found every view before
   * calling this constructor.
   */
  protected DugStoreItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accordionText, TextView address, ImageView bannerLogo,
      Barrier bannerLogoBottomBarrier, RadioButton btnSelect, ImageView btnStoreInfo,
      TextView distance, ConstraintLayout dugAddressContainer, Guideline guideline,
      ProgressBar progressBar, View storeInfoButtonLayout, View storeItemLayout,
      View stroeItemDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accordionText = accordionText;
    this.address = address;
    this.bannerLogo = bannerLogo;
    this.bannerLogoBottomBarrier = bannerLogoBottomBarrier;
    this.btnSelect = btnSelect;
    this.btnStoreInfo = btnStoreInfo;
    this.distance = distance;
    this.dugAddressContainer = dugAddressContainer;
    this.guideline = guideline;
    this.progressBar = progressBar;
    this.storeInfoButtonLayout = storeInfoButtonLayout;
    this.storeItemLayout = storeItemLayout;
    this.stroeItemDivider = stroeItemDivider;
  }

  /**
   * The implementation is expected to store the value in mStore and schedule a rebind.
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

  public abstract void setItemClickListener(@Nullable ItemClickListener itemClickListener);

  @Nullable
  public ItemClickListener getItemClickListener() {
    return mItemClickListener;
  }

  @NonNull
  public static DugStoreItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DugStoreItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource id into root and returns its binding cast to
    // this type; attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.<DugStoreItemLayoutBinding>inflateInternal(inflater, R.layout.dug_store_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DugStoreItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the two-argument form below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DugStoreItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is returned detached and the
    // layout parameters of its root tag have no parent to apply them.
    return ViewDataBinding.<DugStoreItemLayoutBinding>inflateInternal(inflater, R.layout.dug_store_item_layout, null, false, component);
  }

  public static DugStoreItemLayoutBinding bind(@NonNull View view) {
    // Uses the default component; the view must come from this layout, or the cast in the next
    // form fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DugStoreItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view using this layout id, then casts it to this type.
    return (DugStoreItemLayoutBinding)bind(component, view, R.layout.dug_store_item_layout);
  }
}
