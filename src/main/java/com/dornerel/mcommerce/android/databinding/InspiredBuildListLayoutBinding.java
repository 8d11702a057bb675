/*
 * Declares the typed handle for the inspired_build_list_layout layout. It holds two final
 * references to bindings of included item_product_build_list_updated layouts, plus three bindable
 * variables whose setters a subclass supplies. Every inflate and bind overload ends in the
 * ViewDataBinding helpers with this layout's resource id, so callers get back whatever concrete
 * binding those helpers build for it.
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

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.mylist.model.ProductBannerListUiModel;
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class InspiredBuildListLayoutBinding extends ViewDataBinding {
  /**
   * Both banner fields are child bindings of the same layout type. Each is set once in the
   * constructor and is non-null afterwards; they differ only in which include slot they were
   * mapped from.
   */
  @NonNull
  public final ItemProductBuildListUpdatedBinding inspiredMealsPlanBanner;

  @NonNull
  public final ItemProductBuildListUpdatedBinding inspiredWeeklyAdBanner;

  /**
   * The three protected fields start as null and hold the last values passed to the setters. The
   * getters below return them unchanged.
   */
  @Bindable
  protected OnClick mListener;

  @Bindable
  protected ProductBannerListUiModel mUiModel;

  @Bindable
  protected MyListViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable fields it must be able to track for
   * change callbacks.
   */
  protected InspiredBuildListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemProductBuildListUpdatedBinding inspiredMealsPlanBanner,
      ItemProductBuildListUpdatedBinding inspiredWeeklyAdBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inspiredMealsPlanBanner = inspiredMealsPlanBanner;
    this.inspiredWeeklyAdBanner = inspiredWeeklyAdBanner;
  }

  @NonNull
  public static InspiredBuildListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InspiredBuildListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InspiredBuildListLayoutBinding>inflateInternal(inflater, R.layout.inspired_build_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static InspiredBuildListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InspiredBuildListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false. The inflated root comes back detached, and its
    // layout parameters are not resolved against any parent.
    return ViewDataBinding.<InspiredBuildListLayoutBinding>inflateInternal(inflater, R.layout.inspired_build_list_layout, null, false, component);
  }

  public static InspiredBuildListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InspiredBuildListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated inspired_build_list_layout; the base helper returns the
    // binding for it, cast to this type.
    return (InspiredBuildListLayoutBinding)bind(component, view, R.layout.inspired_build_list_layout);
  }

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  /**
   * Abstract, so the concrete binding decides whether a new value marks bindings dirty and
   * schedules a rebind.
   */
  public abstract void setListener(@Nullable OnClick Listener);

  @Nullable
  public ProductBannerListUiModel getUiModel() {
    return mUiModel;
  }

  public abstract void setUiModel(@Nullable ProductBannerListUiModel UiModel);

  @Nullable
  public MyListViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setViewmodel(@Nullable MyListViewModel Viewmodel);
}
