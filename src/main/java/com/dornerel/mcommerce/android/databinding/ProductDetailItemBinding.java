/*
 * Binds the views of the product_detail_item layout, two TextViews, two LinearLayouts and a
 * divider that is itself a TextView, to final fields, and declares no data-binding variables.
 * Instances come from the inflate overloads, which inflate the layout, or from bind, which wraps a
 * view already inflated from it. Both routes pass the layout id to ViewDataBinding helpers and use
 * the default binding component when none is given.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class ProductDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView dividerLine;

  @NonNull
  public final LinearLayout llLayoutForNutritionValue;

  @NonNull
  public final LinearLayout llLayoutValue;

  @NonNull
  public final TextView tvNutritionValue;

  @NonNull
  public final TextView tvValue;

  /**
   * Passes _localFieldCount to ViewDataBinding and stores each view once. Because there are no
   * variables, no setters or getters go with these fields.
   */
  protected ProductDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dividerLine, LinearLayout llLayoutForNutritionValue, LinearLayout llLayoutValue,
      TextView tvNutritionValue, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLine = dividerLine;
    this.llLayoutForNutritionValue = llLayoutForNutritionValue;
    this.llLayoutValue = llLayoutValue;
    this.tvNutritionValue = tvNutritionValue;
    this.tvValue = tvValue;
  }

  @NonNull
  public static ProductDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductDetailItemBinding>inflateInternal(inflater, R.layout.product_detail_item, root, attachToRoot, component);
  }

  /**
   * With no parent, a container's layout params are not applied, and the caller attaches the
   * returned root itself.
   */
  @NonNull
  public static ProductDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProductDetailItemBinding>inflateInternal(inflater, R.layout.product_detail_item, null, false, component);
  }

  public static ProductDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind helper returns ViewDataBinding.
    return (ProductDetailItemBinding)bind(component, view, R.layout.product_detail_item);
  }
}
