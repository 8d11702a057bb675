/*
 * Declares the bound views of a department (aisle) row and its AisleObject model variable, plus
 * factories that inflate the department_item layout or bind an existing view to it. The overloads
 * without a component argument pass DataBindingUtil's default component to the deprecated
 * overloads, and the layout id is the same in all of them.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.AisleObject;

/**
 * Subclasses provide the four views through the constructor and implement setModelData.
 */
public abstract class DepartmentItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAisleItemAvatar;

  @NonNull
  public final ImageView ivAisleItemExpand;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvAisleItemTitle;

  @Bindable
  protected AisleObject mModelData;

  /**
   * The local field count tells the base class how many observable fields the subclass may
   * register.
   */
  protected DepartmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAisleItemAvatar, ImageView ivAisleItemExpand, View separator,
      TextView tvAisleItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAisleItemAvatar = ivAisleItemAvatar;
    this.ivAisleItemExpand = ivAisleItemExpand;
    this.separator = separator;
    this.tvAisleItemTitle = tvAisleItemTitle;
  }

  @NonNull
  public static DepartmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DepartmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<DepartmentItemBinding>inflateInternal(inflater, R.layout.department_item, root, attachToRoot, component);
  }

  @NonNull
  public static DepartmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DepartmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attachment.
    return ViewDataBinding.<DepartmentItemBinding>inflateInternal(inflater, R.layout.department_item, null, false, component);
  }

  @NonNull
  public static DepartmentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DepartmentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-class result to this type; the layout id tells the base class which binding
    // to create.
    return (DepartmentItemBinding)bind(component, view, R.layout.department_item);
  }

  @Nullable
  public AisleObject getModelData() {
    // Returns the model last given to setModelData, possibly null.
    return mModelData;
  }

  public abstract void setModelData(@Nullable AisleObject modelData);
}
