/*
 * Declares the typed binding for the product manage-list bottom sheet: the views it holds and the
 * static ways to obtain one. Each inflate overload inflates the same layout, and each bind
 * overload wraps a view already inflated from it. The overloads that take no component pass the
 * default data-binding component. The model is stored by the subclass through the abstract
 * setViewmodel and read back with getViewmodel.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.mylist.viewmodel.MyListViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentBottomSheetProductManageListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton ivClose;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleNew;

  @NonNull
  public final UMAProgressDialog umaProgressDialog;

  @NonNull
  public final View viewSlider;

  @Bindable
  protected MyListViewModel mViewmodel;

  /**
   * _localFieldCount is how many observer slots the base class reserves. All six views are
   * assigned once and never change afterwards.
   */
  protected FragmentBottomSheetProductManageListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton ivClose, RecyclerView rvList,
      AppCompatTextView tvTitle, AppCompatTextView tvTitleNew, UMAProgressDialog umaProgressDialog,
      View viewSlider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
    this.tvTitleNew = tvTitleNew;
    this.umaProgressDialog = umaProgressDialog;
    this.viewSlider = viewSlider;
  }

  @NonNull
  public static FragmentBottomSheetProductManageListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated root is added to root. When it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBottomSheetProductManageListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomSheetProductManageListBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_product_manage_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBottomSheetProductManageListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBottomSheetProductManageListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomSheetProductManageListBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_product_manage_list, null, false, component);
  }

  @NonNull
  public static FragmentBottomSheetProductManageListBinding bind(@NonNull View view) {
    // The view must be the root of this layout, because the result is cast to this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBottomSheetProductManageListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentBottomSheetProductManageListBinding)bind(component, view, R.layout.fragment_bottom_sheet_product_manage_list);
  }

  @Nullable
  public MyListViewModel getViewmodel() {
    // Returns whatever was last passed to setViewmodel, or null before any call.
    return mViewmodel;
  }

  public abstract void setViewmodel(@Nullable MyListViewModel viewmodel);
}
