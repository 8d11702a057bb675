/*
 * Declares the cart subheader row binding. It holds three views and the subheader string, and
 * leaves setSubheader to its implementation. Its static inflate and bind factories all resolve to
 * the viewholder_cart_item_subheader layout, and the overloads without a component fill in
 * DataBindingUtil's default component.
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

public abstract class ViewholderCartItemSubheaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAlertRed;

  @NonNull
  public final AppCompatImageView ivCloseAll;

  @NonNull
  public final AppCompatTextView lblItemsUnavailable;

  /**
   * The subheader text is written only through setSubheader, which also schedules the rebind that
   * displays it.
   */
  @Bindable
  protected String mSubheader;

  protected ViewholderCartItemSubheaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivAlertRed, AppCompatImageView ivCloseAll,
      AppCompatTextView lblItemsUnavailable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAlertRed = ivAlertRed;
    this.ivCloseAll = ivCloseAll;
    this.lblItemsUnavailable = lblItemsUnavailable;
  }

  public abstract void setSubheader(@Nullable String Subheader);

  @Nullable
  public String getSubheader() {
    return mSubheader;
  }

  @NonNull
  public static ViewholderCartItemSubheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, it supplies layout parameters, and with attachToRoot true the new view
    // is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCartItemSubheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderCartItemSubheaderBinding>inflateInternal(inflater, R.layout.viewholder_cart_item_subheader, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderCartItemSubheaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCartItemSubheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderCartItemSubheaderBinding>inflateInternal(inflater, R.layout.viewholder_cart_item_subheader, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new one.
   */
  public static ViewholderCartItemSubheaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderCartItemSubheaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here is the same one inflate uses, so bind and inflate yield the same
    // binding type.
    return (ViewholderCartItemSubheaderBinding)bind(component, view, R.layout.viewholder_cart_item_subheader);
  }
}
