/*
 * Declares the binding for the item count layout: public references to its container and three
 * text views, the bindable view model field and static factory methods. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with the same layout resource. The overloads without a
 * component use DataBindingUtil's default one. bind wraps a view already inflated from that
 * layout, and setViewmodel is left to a subclass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.mylist.viewmodel.MyListViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutMyProductListItemCountBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clProductListItemCount;

  @NonNull
  public final AppCompatTextView tvItemCount;

  @NonNull
  public final AppCompatTextView tvNavigateToStoreMap;

  @NonNull
  public final AppCompatTextView tvSendToList;

  /**
   * Returned as stored by getViewmodel; null until a subclass's setViewmodel stores a model.
   */
  @Bindable
  protected MyListViewModel mViewmodel;

  /**
   * The parent sets up _localFieldCount observable slots before the resolved views are stored.
   */
  protected LayoutMyProductListItemCountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clProductListItemCount, AppCompatTextView tvItemCount,
      AppCompatTextView tvNavigateToStoreMap, AppCompatTextView tvSendToList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clProductListItemCount = clProductListItemCount;
    this.tvItemCount = tvItemCount;
    this.tvNavigateToStoreMap = tvNavigateToStoreMap;
    this.tvSendToList = tvSendToList;
  }

  public abstract void setViewmodel(@Nullable MyListViewModel viewmodel);

  @Nullable
  public MyListViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static LayoutMyProductListItemCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMyProductListItemCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMyProductListItemCountBinding>inflateInternal(inflater, R.layout.layout_my_product_list_item_count, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMyProductListItemCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMyProductListItemCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view itself.
    return ViewDataBinding.<LayoutMyProductListItemCountBinding>inflateInternal(inflater, R.layout.layout_my_product_list_item_count, null, false, component);
  }

  public static LayoutMyProductListItemCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMyProductListItemCountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout resource on the view and casts the result to this type.
    return (LayoutMyProductListItemCountBinding)bind(component, view, R.layout.layout_my_product_list_item_count);
  }
}
