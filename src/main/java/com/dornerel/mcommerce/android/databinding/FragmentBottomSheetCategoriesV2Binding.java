/*
 * Binds the fragment_bottom_sheet_categories_v2 layout. It exposes a ConstraintLayout, an
 * AppCompatImageView named close, a RecyclerView and a plain View, and has one @Bindable
 * BrowseViewModel variable. The inflate and bind overloads end in inflateInternal or bind with
 * R.layout.fragment_bottom_sheet_categories_v2, using DataBindingUtil's default component unless
 * one is passed. setViewModel is abstract, so a subclass decides how setting it leads to a rebind.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.browse.viewmodel.BrowseViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentBottomSheetCategoriesV2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomSheetLayout;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final View viewSlider;

  /**
   * Null until setViewModel runs. getViewModel returns the field directly.
   */
  @Bindable
  protected BrowseViewModel mViewModel;

  protected FragmentBottomSheetCategoriesV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomSheetLayout, AppCompatImageView close,
      RecyclerView rvList, View viewSlider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLayout = bottomSheetLayout;
    this.close = close;
    this.rvList = rvList;
    this.viewSlider = viewSlider;
  }

  @NonNull
  public static FragmentBottomSheetCategoriesV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBottomSheetCategoriesV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, layout params on the layout's root element are not resolved against a
    // parent.
    return ViewDataBinding.<FragmentBottomSheetCategoriesV2Binding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_categories_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBottomSheetCategoriesV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBottomSheetCategoriesV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached, so the caller must add the root view to a parent.
    return ViewDataBinding.<FragmentBottomSheetCategoriesV2Binding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_categories_v2, null, false, component);
  }

  public static FragmentBottomSheetCategoriesV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBottomSheetCategoriesV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding that is created, so the view must be the root of this
    // layout.
    return (FragmentBottomSheetCategoriesV2Binding)bind(component, view, R.layout.fragment_bottom_sheet_categories_v2);
  }

  /**
   * Abstract. The subclass implementation handles observation and schedules the rebind.
   */
  public abstract void setViewModel(@Nullable BrowseViewModel viewModel);

  public BrowseViewModel getViewModel() {
    return mViewModel;
  }
}
