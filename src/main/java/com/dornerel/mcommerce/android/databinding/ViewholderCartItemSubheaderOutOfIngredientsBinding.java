/*
 * Declares the out-of-ingredients subheader row binding. It holds a label, an alert icon and the
 * subheader string, and leaves setSubheader to its implementation. Its static inflate and bind
 * factories all resolve to the viewholder_cart_item_subheader_out_of_ingredients layout, and the
 * overloads without a component use DataBindingUtil's default component.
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

import com.dornerel.mcommerce.android.R;

public abstract class ViewholderCartItemSubheaderOutOfIngredientsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView ingredientsUnavailable;

  @NonNull
  public final AppCompatImageView ivAlertRed;

  /**
   * The subheader text is written only through setSubheader, which also schedules the rebind that
   * shows it in the label.
   */
  @Bindable
  protected String mSubheader;

  protected ViewholderCartItemSubheaderOutOfIngredientsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView ingredientsUnavailable,
      AppCompatImageView ivAlertRed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ingredientsUnavailable = ingredientsUnavailable;
    this.ivAlertRed = ivAlertRed;
  }

  public abstract void setSubheader(@Nullable String Subheader);

  @Nullable
  public String getSubheader() {
    return mSubheader;
  }

  @NonNull
  public static ViewholderCartItemSubheaderOutOfIngredientsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, it supplies layout parameters, and with attachToRoot true the inflated
    // view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCartItemSubheaderOutOfIngredientsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderCartItemSubheaderOutOfIngredientsBinding>inflateInternal(inflater, R.layout.viewholder_cart_item_subheader_out_of_ingredients, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderCartItemSubheaderOutOfIngredientsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCartItemSubheaderOutOfIngredientsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderCartItemSubheaderOutOfIngredientsBinding>inflateInternal(inflater, R.layout.viewholder_cart_item_subheader_out_of_ingredients, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new one.
   */
  public static ViewholderCartItemSubheaderOutOfIngredientsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderCartItemSubheaderOutOfIngredientsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id matches the one inflate uses, so both routes give the same binding type.
    return (ViewholderCartItemSubheaderOutOfIngredientsBinding)bind(component, view, R.layout.viewholder_cart_item_subheader_out_of_ingredients);
  }
}
