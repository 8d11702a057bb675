/*
 * Declares the view handles and the two bindable variables, a click listener and an
 * InspireBuildListUiModel, for the item_product_build_list layout, along with static factories
 * that inflate that layout or bind an existing view to it. Callers obtain an instance, then set
 * the variables through the abstract setters, which ItemProductBuildListBindingImpl implements by
 * storing the value and scheduling a rebind. The getters return the stored fields as they are.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.mylist.model.InspireBuildListUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ItemProductBuildListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivInspireBuildList;

  @NonNull
  public final AppCompatTextView tvInspireBuildListCtaTitle;

  /**
   * Returned by getListener; the subclass writes it in setListener and reads it again when a click
   * arrives.
   */
  @Bindable
  protected OnClick mListener;

  @Bindable
  protected InspireBuildListUiModel mUiModel;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. The two views arrive already resolved, so
   * the constructor only stores them.
   */
  protected ItemProductBuildListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivInspireBuildList, AppCompatTextView tvInspireBuildListCtaTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivInspireBuildList = ivInspireBuildList;
    this.tvInspireBuildListCtaTitle = tvInspireBuildListCtaTitle;
  }

  public abstract void setListener(@Nullable OnClick Listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setUiModel(@Nullable InspireBuildListUiModel UiModel);

  @Nullable
  public InspireBuildListUiModel getUiModel() {
    return mUiModel;
  }

  @NonNull
  public static ItemProductBuildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one. Both overloads without
    // a component go through the deprecated variants.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductBuildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProductBuildListBinding>inflateInternal(inflater, R.layout.item_product_build_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductBuildListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductBuildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the root view to a
    // hierarchy itself.
    return ViewDataBinding.<ItemProductBuildListBinding>inflateInternal(inflater, R.layout.item_product_build_list, null, false, component);
  }

  public static ItemProductBuildListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductBuildListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated, looked up by this layout's id. The cast assumes the
    // view came from item_product_build_list.
    return (ItemProductBuildListBinding)bind(component, view, R.layout.item_product_build_list);
  }
}
