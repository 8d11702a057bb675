/*
 * Declares the binding for the list-to-cart text row, holding its root ConstraintLayout and bottom
 * text view, plus static factories that inflate that layout or bind a view that is already
 * inflated. The overloads without a component argument pass DataBindingUtil's default component on
 * to the deprecated overloads, which do the actual inflating or binding.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class ViewholderListToCartItemTextBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout listBasketItem;

  @NonNull
  public final AppCompatTextView ltcBottomText;

  /**
   * Receives views already located by the concrete subclass, and _localFieldCount tells the base
   * class how many observable slots to reserve.
   */
  protected ViewholderListToCartItemTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout listBasketItem, AppCompatTextView ltcBottomText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listBasketItem = listBasketItem;
    this.ltcBottomText = ltcBottomText;
  }

  @NonNull
  public static ViewholderListToCartItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderListToCartItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated row is added to root or whether root only supplies
    // its layout parameters.
    return ViewDataBinding.<ViewholderListToCartItemTextBinding>inflateInternal(inflater, R.layout.viewholder_list_to_cart_item_text, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderListToCartItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderListToCartItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is inflated detached and without parent layout parameters.
    return ViewDataBinding.<ViewholderListToCartItemTextBinding>inflateInternal(inflater, R.layout.viewholder_list_to_cart_item_text, null, false, component);
  }

  public static ViewholderListToCartItemTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderListToCartItemTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from this text-row layout.
    return (ViewholderListToCartItemTextBinding)bind(component, view, R.layout.viewholder_list_to_cart_item_text);
  }
}
