/*
 * Declares the typed handle for the search_layout_header layout. Its only exposed member is the
 * binding of an included filter layout, typed PlFilterLayoutBinding and set once through the
 * constructor. The static inflate and bind overloads end in ViewDataBinding.inflateInternal or the
 * base bind keyed by search_layout_header, supplying DataBindingUtil's default component when none
 * is passed.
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

public abstract class SearchLayoutHeaderBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a view; the included layout's own views are reached through it.
   */
  @NonNull
  public final PlFilterLayoutBinding filterSortLayout;

  protected SearchLayoutHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlFilterLayoutBinding filterSortLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterSortLayout = filterSortLayout;
  }

  @NonNull
  public static SearchLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchLayoutHeaderBinding>inflateInternal(inflater, R.layout.search_layout_header, root, attachToRoot, component);
  }

  @NonNull
  public static SearchLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<SearchLayoutHeaderBinding>inflateInternal(inflater, R.layout.search_layout_header, null, false, component);
  }

  public static SearchLayoutHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchLayoutHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires the view to be the root of an inflated search_layout_header.
    return (SearchLayoutHeaderBinding)bind(component, view, R.layout.search_layout_header);
  }
}
