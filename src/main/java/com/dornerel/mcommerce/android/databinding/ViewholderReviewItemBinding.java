/*
 * Binds the viewholder_review_item layout for a list row. Every inflate and bind overload funnels
 * into ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.viewholder_review_item. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The class declares no view fields or variables of its
 * own.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class ViewholderReviewItemBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the runtime tracks for change callbacks.
   */
  protected ViewholderReviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewholderReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still supplies layout params but the inflated view is not
    // added to it, which suits list rows that the adapter attaches itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_review_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means no layout params are taken from a parent, so the
    // caller must attach and size the view.
    return ViewDataBinding.<ViewholderReviewItemBinding>inflateInternal(inflater, R.layout.viewholder_review_item, null, false, component);
  }

  public static ViewholderReviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderReviewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already hold the layout's binding tags, because bind locates the views by
    // those tags rather than inflating anything.
    return (ViewholderReviewItemBinding)bind(component, view, R.layout.viewholder_review_item);
  }
}
