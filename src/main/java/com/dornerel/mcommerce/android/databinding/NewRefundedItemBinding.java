/*
 * Declares the four views of a refunded-item row and its bindable MissingItem, with static
 * factories that inflate or bind the new_refunded_item layout. The overloads without a component
 * pass DataBindingUtil's default one, and each factory ends in inflateInternal or the base bind.
 * setItem is abstract: the subclass stores the item, marks it dirty and rebinds, and getItem
 * returns what was stored.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.MissingItem;

public abstract class NewRefundedItemBinding extends ViewDataBinding {
  /**
   * The root view of the row; the subclass sets its background and content description.
   */
  @NonNull
  public final ConstraintLayout orderItemLayout;

  @NonNull
  public final AppCompatTextView productName;

  @NonNull
  public final AppCompatTextView quantity;

  @NonNull
  public final AppCompatTextView totalItemPrice;

  /**
   * Null until setItem is called, so getItem returns null before then.
   */
  @Bindable
  protected MissingItem mItem;

  protected NewRefundedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout orderItemLayout, AppCompatTextView productName, AppCompatTextView quantity,
      AppCompatTextView totalItemPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderItemLayout = orderItemLayout;
    this.productName = productName;
    this.quantity = quantity;
    this.totalItemPrice = totalItemPrice;
  }

  public abstract void setItem(@Nullable MissingItem item);

  @Nullable
  public MissingItem getItem() {
    return mItem;
  }

  @NonNull
  public static NewRefundedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewRefundedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewRefundedItemBinding>inflateInternal(inflater, R.layout.new_refunded_item, root, attachToRoot, component);
  }

  @NonNull
  public static NewRefundedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewRefundedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching; the caller adds the returned row itself.
    return ViewDataBinding.<NewRefundedItemBinding>inflateInternal(inflater, R.layout.new_refunded_item, null, false, component);
  }

  @NonNull
  public static NewRefundedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewRefundedItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view should be the root of the new_refunded_item layout.
    return (NewRefundedItemBinding)bind(component, view, R.layout.new_refunded_item);
  }
}
