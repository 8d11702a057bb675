/*
 * Abstract binding for the search_product_count layout, which exposes a single text view. Every
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with that layout id,
 * and uses DataBindingUtil's default component when none is passed.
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

public abstract class SearchProductCountBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvSearchProductCount;

  /**
   * The local field count comes from the subclass; the view is handed in after mapping and never
   * reassigned.
   */
  protected SearchProductCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvSearchProductCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSearchProductCount = tvSearchProductCount;
  }

  @NonNull
  public static SearchProductCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchProductCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only to build layout params, and the caller must add
    // the view itself.
    return ViewDataBinding.<SearchProductCountBinding>inflateInternal(inflater, R.layout.search_product_count, root, attachToRoot, component);
  }

  @NonNull
  public static SearchProductCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchProductCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the inflated view has no layout params from a
    // container.
    return ViewDataBinding.<SearchProductCountBinding>inflateInternal(inflater, R.layout.search_product_count, null, false, component);
  }

  public static SearchProductCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchProductCountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from search_product_count, because bind is passed
    // that layout id.
    return (SearchProductCountBinding)bind(component, view, R.layout.search_product_count);
  }
}
