/*
 * Holds typed references to the views of the product_price_layout resource and offers static entry
 * points that either inflate that layout or attach to a view already inflated from it. Each
 * inflate or bind overload without a component argument fetches DataBindingUtil's default
 * component and forwards to the matching overload that takes one. That overload hands the layout
 * id to ViewDataBinding, and the concrete subclass resolves the views and passes them to the
 * protected constructor. Callers get the same final view fields whichever entry point they use.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class ProductPriceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView pricePerWeight;

  @NonNull
  public final AppCompatTextView productApprox;

  @NonNull
  public final AppCompatTextView productPrice;

  @NonNull
  public final ConstraintLayout productPriceContainer;

  @NonNull
  public final AppCompatTextView txtStarting;

  /**
   * The views arrive already resolved and are stored once in final fields, so a binding never
   * switches to other views after construction; _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected ProductPriceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, TextView pricePerWeight, AppCompatTextView productApprox,
      AppCompatTextView productPrice, ConstraintLayout productPriceContainer,
      AppCompatTextView txtStarting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.pricePerWeight = pricePerWeight;
    this.productApprox = productApprox;
    this.productPrice = productPrice;
    this.productPriceContainer = productPriceContainer;
    this.txtStarting = txtStarting;
  }

  @NonNull
  public static ProductPriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot true adds the inflated tree to root, while false uses
    // root only for layout parameters and leaves the tree detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductPriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductPriceLayoutBinding>inflateInternal(inflater, R.layout.product_price_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ProductPriceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductPriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated tree gets no parent layout parameters and is attached
    // nowhere.
    return ViewDataBinding.<ProductPriceLayoutBinding>inflateInternal(inflater, R.layout.product_price_layout, null, false, component);
  }

  public static ProductPriceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductPriceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from product_price_layout, which is why that layout id is
    // passed along with the view.
    return (ProductPriceLayoutBinding)bind(component, view, R.layout.product_price_layout);
  }
}
