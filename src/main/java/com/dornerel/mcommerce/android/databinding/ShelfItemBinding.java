/*
 * Holds the two views of the shelf_item layout, a separator and the title text view, together with
 * one bindable AisleObject that a subclass applies through the abstract setModelData. All static
 * inflate overloads reach ViewDataBinding.inflateInternal with the shelf_item id, and both bind
 * overloads reach ViewDataBinding.bind, using DataBindingUtil.getDefaultComponent() when no
 * component is passed.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.AisleObject;

public abstract class ShelfItemBinding extends ViewDataBinding {
  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvAisleShelfItemTitle;

  /**
   * Read back by getModelData; stays null until a subclass stores a model, since nothing here
   * assigns it.
   */
  @Bindable
  protected AisleObject mModelData;

  protected ShelfItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View separator, TextView tvAisleShelfItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
    this.tvAisleShelfItemTitle = tvAisleShelfItemTitle;
  }

  public abstract void setModelData(@Nullable AisleObject modelData);

  @Nullable
  public AisleObject getModelData() {
    return mModelData;
  }

  /**
   * Passing a parent with attachToRoot false gives the view that parent's layout parameters
   * without adding it, which leaves the adding to the caller.
   */
  @NonNull
  public static ShelfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShelfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.shelf_item, root, attachToRoot, component);
  }

  @NonNull
  public static ShelfItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShelfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view gets no layout parameters from one.
    return ViewDataBinding.inflateInternal(inflater, R.layout.shelf_item, null, false, component);
  }

  public static ShelfItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShelfItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShelfItemBinding)bind(component, view, R.layout.shelf_item);
  }
}
