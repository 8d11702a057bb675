/*
 * Declares the one bindable input of my_list_empty_state_image_view_holder, a pill type from
 * MyListViewModel, together with the static factories that inflate or bind that layout. No view is
 * exposed as a field. Callers change what is shown only by setting the pill type.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class MyListEmptyStateImageViewHolderBinding extends ViewDataBinding {
  /**
   * Null until setPillType is called; the implementation treats null like any type other than
   * DEALS.
   */
  @Bindable
  protected com.gg.uma.feature.mylist.viewmodel.MyListViewModel.PillsShowTypes mPillType;

  /**
   * Takes no view arguments, because the layout has no id'd views to pass up.
   */
  protected MyListEmptyStateImageViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPillType(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel.PillsShowTypes pillType);

  @Nullable
  public com.gg.uma.feature.mylist.viewmodel.MyListViewModel.PillsShowTypes getPillType() {
    return mPillType;
  }

  @NonNull
  public static MyListEmptyStateImageViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static MyListEmptyStateImageViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Uses the same layout id as the other factories, so all of them yield the same concrete
    // binding.
    return ViewDataBinding.<MyListEmptyStateImageViewHolderBinding>inflateInternal(inflater, R.layout.my_list_empty_state_image_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static MyListEmptyStateImageViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyListEmptyStateImageViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root.
    return ViewDataBinding.<MyListEmptyStateImageViewHolderBinding>inflateInternal(inflater, R.layout.my_list_empty_state_image_view_holder, null, false, component);
  }

  public static MyListEmptyStateImageViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyListEmptyStateImageViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from this layout.
    return (MyListEmptyStateImageViewHolderBinding)bind(component, view, R.layout.my_list_empty_state_image_view_holder);
  }
}
