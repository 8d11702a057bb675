/*
 * Declares the typed handle for the receipts_basket_discount_item layout: four public view fields
 * set by the constructor, one bindable BasketDiscount variable, and static inflate and bind entry
 * points. Each overload without a component argument fetches DataBindingUtil's default component
 * and delegates to its component-taking twin, which passes the layout id to ViewDataBinding. The
 * discount is read through getDiscount but must be written through the abstract setDiscount, which
 * the concrete subclass uses to schedule a rebind.
 */
package com.android.safeway.receipts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.receipts.R;
import com.android.safeway.receipts.model.BasketDiscount;

public abstract class ReceiptsBasketDiscountItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView lytDivider2;

  @NonNull
  public final RelativeLayout lytEmployeeDiscount;

  @NonNull
  public final TextView txtBasketDiscountName;

  @NonNull
  public final TextView txtDiscountVal;

  /**
   * Written only by the subclass setter; getDiscount returns it as last set, and null before that.
   */
  @Bindable
  protected BasketDiscount mDiscount;

  protected ReceiptsBasketDiscountItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView lytDivider2, RelativeLayout lytEmployeeDiscount,
      TextView txtBasketDiscountName, TextView txtDiscountVal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytDivider2 = lytDivider2;
    this.lytEmployeeDiscount = lytEmployeeDiscount;
    this.txtBasketDiscountName = txtBasketDiscountName;
    this.txtDiscountVal = txtDiscountVal;
  }

  /**
   * Abstract so the implementation can mark the discount dirty and request a rebind as well as
   * store it.
   */
  public abstract void setDiscount(@Nullable BasketDiscount discount);

  @Nullable
  public BasketDiscount getDiscount() {
    return mDiscount;
  }

  @NonNull
  public static ReceiptsBasketDiscountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReceiptsBasketDiscountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller attaches the view
    // itself.
    return ViewDataBinding.<ReceiptsBasketDiscountItemBinding>inflateInternal(inflater, R.layout.receipts_basket_discount_item, root, attachToRoot, component);
  }

  @NonNull
  public static ReceiptsBasketDiscountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReceiptsBasketDiscountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root view gets no layout params from a container.
    return ViewDataBinding.<ReceiptsBasketDiscountItemBinding>inflateInternal(inflater, R.layout.receipts_basket_discount_item, null, false, component);
  }

  public static ReceiptsBasketDiscountItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReceiptsBasketDiscountItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a receipts_basket_discount_item inflation for the cast to this
    // type to succeed.
    return (ReceiptsBasketDiscountItemBinding)bind(component, view, R.layout.receipts_basket_discount_item);
  }
}
