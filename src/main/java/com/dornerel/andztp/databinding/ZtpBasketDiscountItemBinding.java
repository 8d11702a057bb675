/*
 * Gives typed access to four views of the ztp_basket_discount_item layout and holds the
 * BasketDiscount variable the layout binds to its text views. The inflate overloads build a fresh
 * view tree from that layout and bind it, with or without a parent and attach flag, and bind wraps
 * a tree that is already inflated. Each one goes through ViewDataBinding, which hands back the
 * concrete subclass. Storing the discount is left to the subclass through setDiscount, while
 * getDiscount returns whatever was last stored.
 */
package com.dornerel.andztp.databinding;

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

import com.dornerel.andztp.R;
import com.dornerel.andztp.model.BasketDiscount;

public abstract class ZtpBasketDiscountItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView lytDivider2;

  @NonNull
  public final RelativeLayout lytEmployeeDiscount;

  @NonNull
  public final TextView txtBasketDiscountName;

  @NonNull
  public final TextView txtDiscountVal;

  /**
   * The current item, which may be null; the subclass reads it when it fills the name and amount
   * texts.
   */
  @Bindable
  protected BasketDiscount mDiscount;

  protected ZtpBasketDiscountItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView lytDivider2, RelativeLayout lytEmployeeDiscount,
      TextView txtBasketDiscountName, TextView txtDiscountVal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytDivider2 = lytDivider2;
    this.lytEmployeeDiscount = lytEmployeeDiscount;
    this.txtBasketDiscountName = txtBasketDiscountName;
    this.txtDiscountVal = txtDiscountVal;
  }

  public abstract void setDiscount(@Nullable BasketDiscount discount);

  @Nullable
  public BasketDiscount getDiscount() {
    return mDiscount;
  }

  @NonNull
  public static ZtpBasketDiscountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZtpBasketDiscountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ZtpBasketDiscountItemBinding>inflateInternal(inflater, R.layout.ztp_basket_discount_item, root, attachToRoot, component);
  }

  @NonNull
  public static ZtpBasketDiscountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZtpBasketDiscountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root view to a
    // parent itself.
    return ViewDataBinding.<ZtpBasketDiscountItemBinding>inflateInternal(inflater, R.layout.ztp_basket_discount_item, null, false, component);
  }

  public static ZtpBasketDiscountItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZtpBasketDiscountItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ZtpBasketDiscountItemBinding)bind(component, view, R.layout.ztp_basket_discount_item);
  }
}
