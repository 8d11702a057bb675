/*
 * Binds the checkout_age_restricted_item layout, an alert icon beside a message text view, and
 * carries one bindable Boolean that chooses the message wording. The setter is abstract:
 * CheckoutAgeRestrictedItemBindingImpl stores the value, marks the binding dirty and later writes
 * one of two strings into ageRestrictedMsgTv. The getter here only reads the stored field.
 * Inflation goes through ViewDataBinding.inflateInternal with
 * R.layout.checkout_age_restricted_item and uses the default component from DataBindingUtil when
 * none is given.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class CheckoutAgeRestrictedItemBinding extends ViewDataBinding {
  /**
   * Its text comes from the bound variable, so text set directly in code is replaced when bindings
   * next run after that variable changes or everything is invalidated.
   */
  @NonNull
  public final AppCompatTextView ageRestrictedMsgTv;

  @NonNull
  public final ImageView ivAlertIcon;

  /**
   * Null until set; the implementation unboxes it with safeUnbox, so null picks the same message
   * as false.
   */
  @Bindable
  protected Boolean mIsNewAlcoholWarningMessageEnabled;

  protected CheckoutAgeRestrictedItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView ageRestrictedMsgTv, ImageView ivAlertIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageRestrictedMsgTv = ageRestrictedMsgTv;
    this.ivAlertIcon = ivAlertIcon;
  }

  @NonNull
  public static CheckoutAgeRestrictedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckoutAgeRestrictedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CheckoutAgeRestrictedItemBinding>inflateInternal(inflater, R.layout.checkout_age_restricted_item, root, attachToRoot, component);
  }

  @NonNull
  public static CheckoutAgeRestrictedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckoutAgeRestrictedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CheckoutAgeRestrictedItemBinding>inflateInternal(inflater, R.layout.checkout_age_restricted_item, null, false, component);
  }

  public static CheckoutAgeRestrictedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckoutAgeRestrictedItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CheckoutAgeRestrictedItemBinding)bind(component, view, R.layout.checkout_age_restricted_item);
  }

  public abstract void setIsNewAlcoholWarningMessageEnabled(@Nullable Boolean isNewAlcoholWarningMessageEnabled);

  @Nullable
  public Boolean getIsNewAlcoholWarningMessageEnabled() {
    // Returns the stored Boolean as is, which may be null even though the displayed text treats
    // null as false.
    return mIsNewAlcoholWarningMessageEnabled;
  }
}
