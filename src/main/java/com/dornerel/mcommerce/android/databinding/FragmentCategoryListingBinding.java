/*
 * Base binding for the fragment_category_listing layout. It exposes the toolbar_item_detail
 * Toolbar as a public field and holds an EditItemDetailsViewModel variable whose setter a subclass
 * supplies. Instances come from inflate or bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take an Object.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.gg.uma.feature.mylist.viewmodel.EditItemDetailsViewModel;

public abstract class FragmentCategoryListingBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the subclass's bindings array, so it can be used as soon
   * as inflate returns.
   */
  @NonNull
  public final Toolbar toolbarItemDetail;

  /**
   * Stays null until setViewModel runs; getViewModel returns the field as it is.
   */
  @Bindable
  protected EditItemDetailsViewModel mViewModel;

  protected FragmentCategoryListingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbarItemDetail) {
    // The local field count is handed to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarItemDetail = toolbarItemDetail;
  }

  public abstract void setViewModel(@Nullable EditItemDetailsViewModel viewModel);

  @Nullable
  public EditItemDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCategoryListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static FragmentCategoryListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCategoryListingBinding>inflateInternal(inflater, R.layout.fragment_category_listing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategoryListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must attach the returned root.
    return ViewDataBinding.<FragmentCategoryListingBinding>inflateInternal(inflater, R.layout.fragment_category_listing, null, false, component);
  }

  public static FragmentCategoryListingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCategoryListingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding to build for a view that was already inflated from
    // this layout.
    return (FragmentCategoryListingBinding)bind(component, view, R.layout.fragment_category_listing);
  }
}
