/*
 * Gives typed access to four child views of the product_item_header layout: an alert icon, a
 * header name, the card container and a remove-all text. The inflate overloads create the layout
 * and the bind overloads wrap an existing view, and all of them reach ViewDataBinding with
 * R.layout.product_item_header. No bindable values are declared, so this type carries view
 * references only.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class ProductItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final TextView headerName;

  @NonNull
  public final CardView headerParentLayout;

  @NonNull
  public final TextView removeallTxt;

  /**
   * Stores each view once. headerParentLayout is a CardView, and the concrete subclass passes the
   * layout root in that position.
   */
  protected ProductItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView alertIconValue, TextView headerNameValue, CardView headerParentLayoutValue,
      TextView removeallTxtValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertIcon = alertIconValue;
    this.headerName = headerNameValue;
    this.headerParentLayout = headerParentLayoutValue;
    this.removeallTxt = removeallTxtValue;
  }

  /**
   * Delegates with the default component. With attachToRoot false, root only provides layout
   * parameters.
   */
  @NonNull
  public static ProductItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductItemHeaderBinding>inflateInternal(inflater, R.layout.product_item_header, root, attachToRoot, component);
  }

  @NonNull
  public static ProductItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with false creates a detached view that the caller must add to a
    // container.
    return ViewDataBinding.<ProductItemHeaderBinding>inflateInternal(inflater, R.layout.product_item_header, null, false, component);
  }

  public static ProductItemHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from product_item_header.
    return (ProductItemHeaderBinding)bind(component, view, R.layout.product_item_header);
  }
}
