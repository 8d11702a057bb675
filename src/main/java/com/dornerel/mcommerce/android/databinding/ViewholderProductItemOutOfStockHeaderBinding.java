/*
 * Declares the binding for the out-of-stock header layout. It holds the layout's alert icon,
 * cancel icon and items-unavailable label, along with two bindable variables: a click listener and
 * a subheader string. Subclasses implement the two setters, which decide how a change reaches the
 * views, while the getters only return the stored fields. The static inflate and bind methods
 * create or attach an instance for R.layout.viewholder_product_item_out_of_stock_header, using
 * either DataBindingUtil's default component or one passed in.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderProductItemOutOfStockHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAlertRed;

  @NonNull
  public final AppCompatImageView ivCancelOutOfStock;

  @NonNull
  public final AppCompatTextView lblItemsUnavailable;

  @Bindable
  protected OnClick mClickListener;

  @Bindable
  protected String mSubheader;

  /**
   * The three views arrive already resolved from the subclass; _localFieldCount is passed on to
   * ViewDataBinding unchanged.
   */
  protected ViewholderProductItemOutOfStockHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivAlertRed, AppCompatImageView ivCancelOutOfStock,
      AppCompatTextView lblItemsUnavailable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAlertRed = ivAlertRed;
    this.ivCancelOutOfStock = ivCancelOutOfStock;
    this.lblItemsUnavailable = lblItemsUnavailable;
  }

  public abstract void setClickListener(@Nullable OnClick clickListener);

  public abstract void setSubheader(@Nullable String subheader);

  @Nullable
  public OnClick getClickListener() {
    return mClickListener;
  }

  @Nullable
  public String getSubheader() {
    return mSubheader;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated layout is added
   * to root.
   */
  @NonNull
  public static ViewholderProductItemOutOfStockHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload takes an explicit component, which the non-deprecated overloads fill with
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static ViewholderProductItemOutOfStockHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderProductItemOutOfStockHeaderBinding>inflateInternal(inflater, R.layout.viewholder_product_item_out_of_stock_header, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ViewholderProductItemOutOfStockHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderProductItemOutOfStockHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderProductItemOutOfStockHeaderBinding>inflateInternal(inflater, R.layout.viewholder_product_item_out_of_stock_header, null, false, component);
  }

  /**
   * Binds a view of this layout that is already inflated, instead of inflating a new one, using
   * the default component.
   */
  public static ViewholderProductItemOutOfStockHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderProductItemOutOfStockHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderProductItemOutOfStockHeaderBinding)bind(component, view, R.layout.viewholder_product_item_out_of_stock_header);
  }
}
