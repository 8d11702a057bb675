/*
 * Binds the FAQ heading row of the seller listing, exposing its divider and seller-name text view
 * as final fields. It has no bindable variables, so callers fill the views directly after
 * inflating or binding. Every inflate overload ends in inflateInternal with the
 * viewholder_seller_lising_faq_heading layout.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class ViewholderSellerLisingFaqHeadingBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView txtSellerName;

  /**
   * _localFieldCount comes from the subclass; the two views are assigned once and never change
   * afterwards.
   */
  protected ViewholderSellerLisingFaqHeadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, AppCompatTextView txtSellerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.txtSellerName = txtSellerName;
  }

  /**
   * Uses the default DataBindingComponent; attachToRoot decides whether the new view is added to
   * root.
   */
  @NonNull
  public static ViewholderSellerLisingFaqHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSellerLisingFaqHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderSellerLisingFaqHeadingBinding>inflateInternal(inflater, R.layout.viewholder_seller_lising_faq_heading, root, attachToRoot, component);
  }

  /**
   * Creates the row detached, with a null parent, so no layout params are taken from a container.
   */
  @NonNull
  public static ViewholderSellerLisingFaqHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSellerLisingFaqHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderSellerLisingFaqHeadingBinding>inflateInternal(inflater, R.layout.viewholder_seller_lising_faq_heading, null, false, component);
  }

  /**
   * Works only on a view that was inflated from this heading layout.
   */
  public static ViewholderSellerLisingFaqHeadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderSellerLisingFaqHeadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding by layout id, and the result is cast to this type.
    return (ViewholderSellerLisingFaqHeadingBinding)bind(component, view, R.layout.viewholder_seller_lising_faq_heading);
  }
}
