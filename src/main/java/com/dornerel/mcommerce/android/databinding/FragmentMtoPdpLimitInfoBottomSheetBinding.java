/*
 * Declares the typed holder for the fragment_mto_pdp_limit_info_bottom_sheet layout. It exposes
 * five views with ids: a go-to-cart button, close and icon images, and two text views. It also
 * keeps four bindable values: two nullable strings and two nullable Integers. Static methods
 * inflate the layout or attach to an existing view; the abstract setters leave it to a subclass
 * how the values reach the views, and each getter returns the stored value, which is null until
 * set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class FragmentMtoPdpLimitInfoBottomSheetBinding extends ViewDataBinding {
  @NonNull public final Button btnGoToCart;

  @NonNull public final AppCompatImageView ivClose;

  @NonNull public final AppCompatImageView ivIcon;

  @NonNull public final AppCompatTextView tvContinueShopping;

  @NonNull public final AppCompatTextView tvTitle;

  /**
   * Holds the last value passed to setBottomSheetMsg; null is allowed.
   */
  @Bindable protected String mBottomSheetMsg;

  @Bindable protected String mMaxItemMsg;

  /**
   * Boxed Integer, so getMtoMaxLimit returns null when unset, and unboxing that null into an int
   * throws NullPointerException.
   */
  @Bindable protected Integer mMtoMaxLimit;

  /**
   * Also boxed, with the same null behavior as the limit above.
   */
  @Bindable protected Integer mQuantity;

  /**
   * Views are handed in already located and stored once as final fields.
   */
  protected FragmentMtoPdpLimitInfoBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnGoToCart, AppCompatImageView ivClose,
      AppCompatImageView ivIcon, AppCompatTextView tvContinueShopping, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoToCart = btnGoToCart;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.tvContinueShopping = tvContinueShopping;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentMtoPdpLimitInfoBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMtoPdpLimitInfoBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id passed here is what makes the base class create a binding of this type.
    return ViewDataBinding.<FragmentMtoPdpLimitInfoBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_mto_pdp_limit_info_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMtoPdpLimitInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMtoPdpLimitInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root must be attached by the caller.
    return ViewDataBinding.<FragmentMtoPdpLimitInfoBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_mto_pdp_limit_info_bottom_sheet, null, false, component);
  }

  public static FragmentMtoPdpLimitInfoBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMtoPdpLimitInfoBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view; the result is cast
    // to this type.
    return (FragmentMtoPdpLimitInfoBottomSheetBinding)bind(component, view, R.layout.fragment_mto_pdp_limit_info_bottom_sheet);
  }

  @Nullable
  public String getBottomSheetMsg() {
    return mBottomSheetMsg;
  }

  public abstract void setBottomSheetMsg(@Nullable String bottomSheetMsg);

  @Nullable
  public String getMaxItemMsg() {
    return mMaxItemMsg;
  }

  public abstract void setMaxItemMsg(@Nullable String maxItemMsg);

  @Nullable
  public Integer getMtoMaxLimit() {
    return mMtoMaxLimit;
  }

  /**
   * Abstract, so whether a new limit triggers a rebind depends on the subclass.
   */
  public abstract void setMtoMaxLimit(@Nullable Integer mtoMaxLimit);

  @Nullable
  public Integer getQuantity() {
    return mQuantity;
  }

  /**
   * Abstract like the other setters; null is accepted, as the annotation shows.
   */
  public abstract void setQuantity(@Nullable Integer quantity);
}
