/*
 * Declares the typed holder for the show more row layout, exposing its arrow image, its show more
 * text and the row container. It also offers static inflate and bind entry points through the data
 * binding library. No variables are declared, so the binding only gives direct access to the views
 * a subclass supplies through the protected constructor.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;

public abstract class UnifiedStoreShowMoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView showMore;

  @NonNull
  public final ConstraintLayout storeLocatorItem;

  /**
   * The views arrive already located by the subclass, and _localFieldCount tells the base class
   * how many observed slots to allocate.
   */
  protected UnifiedStoreShowMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, TextView showMore, ConstraintLayout storeLocatorItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.showMore = showMore;
    this.storeLocatorItem = storeLocatorItem;
  }

  @NonNull
  public static UnifiedStoreShowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the data binding library's default component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnifiedStoreShowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UnifiedStoreShowMoreBinding>inflateInternal(inflater, R.layout.unified_store_show_more, root, attachToRoot, component);
  }

  @NonNull
  public static UnifiedStoreShowMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnifiedStoreShowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root gets no layout parameters from a container and must be
    // attached by the caller.
    return ViewDataBinding.<UnifiedStoreShowMoreBinding>inflateInternal(inflater, R.layout.unified_store_show_more, null, false, component);
  }

  public static UnifiedStoreShowMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnifiedStoreShowMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view is not the root of this layout.
    return (UnifiedStoreShowMoreBinding)bind(component, view, R.layout.unified_store_show_more);
  }
}
