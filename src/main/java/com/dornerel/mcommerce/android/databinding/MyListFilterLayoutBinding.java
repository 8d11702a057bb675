/*
 * Exposes the five id'd views of my_list_filter_layout and a bindable MyListViewModel, with static
 * factories that inflate the layout or bind an existing view. The view model is set through the
 * abstract setViewmodel, which a layout-specific implementation provides. getViewmodel returns
 * whatever is currently stored in mViewmodel. The view fields are filled once by the constructor
 * and stay fixed for the life of the binding.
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

public abstract class MyListFilterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView manageListTv;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout myListFilterLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView refine;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView refineTv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCategories;

  /**
   * Null until a view model is stored; in this class only the getter reads it.
   */
  @Bindable
  protected com.gg.uma.feature.mylist.viewmodel.MyListViewModel mViewmodel;

  /**
   * The views are passed positionally, in the order of the parameter list, and callers of this
   * constructor must match that order exactly.
   */
  protected MyListFilterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView manageListTv,
      androidx.constraintlayout.widget.ConstraintLayout myListFilterLayout,
      androidx.appcompat.widget.AppCompatTextView refine,
      androidx.appcompat.widget.AppCompatTextView refineTv,
      androidx.recyclerview.widget.RecyclerView rvCategories) {
    super(_bindingComponent, _root, _localFieldCount);
    this.manageListTv = manageListTv;
    this.myListFilterLayout = myListFilterLayout;
    this.refine = refine;
    this.refineTv = refineTv;
    this.rvCategories = rvCategories;
  }

  public abstract void setViewmodel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel viewmodel);

  @Nullable
  public com.gg.uma.feature.mylist.viewmodel.MyListViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static MyListFilterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so custom binding adapters come from whatever
    // DataBindingUtil.setDefaultComponent installed, or none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static MyListFilterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, but the returned binding still
    // refers to the layout's own views.
    return ViewDataBinding.<MyListFilterLayoutBinding>inflateInternal(inflater, R.layout.my_list_filter_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MyListFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyListFilterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach; the root's layout parameters take effect only once the caller adds
    // it.
    return ViewDataBinding.<MyListFilterLayoutBinding>inflateInternal(inflater, R.layout.my_list_filter_layout, null, false, component);
  }

  public static MyListFilterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyListFilterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view was inflated from another layout.
    return (MyListFilterLayoutBinding)bind(component, view, R.layout.my_list_filter_layout);
  }
}
