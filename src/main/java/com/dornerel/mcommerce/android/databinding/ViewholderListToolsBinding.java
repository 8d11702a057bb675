/*
 * Declares the binding for a list-tools row: a separator view, a text view, three bindable inputs
 * (item, position and click listener), and factories that inflate R.layout.viewholder_list_tools
 * or bind an existing view. The setters are abstract, so the concrete binding decides how each
 * input marks views for refresh. Each getter returns the last value stored by its setter, which is
 * null until that setter runs.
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

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.mylist.model.MyListToolUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderListToolsBinding extends ViewDataBinding {
  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvToolsItem;

  /**
   * Holds the tool shown in this row; it is protected so the concrete binding can write it in
   * setItem.
   */
  @Bindable
  protected MyListToolUiModel mItem;

  /**
   * Row position, boxed so it may be null.
   */
  @Bindable
  protected Integer mPos;

  /**
   * The concrete binding reads this when the row's text is tapped, rather than when it binds.
   */
  @Bindable
  protected OnClick mListener;

  protected ViewholderListToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View separator, TextView tvToolsItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
    this.tvToolsItem = tvToolsItem;
  }

  public abstract void setItem(@Nullable MyListToolUiModel item);

  @Nullable
  public MyListToolUiModel getItem() {
    return mItem;
  }

  public abstract void setPos(@Nullable Integer pos);

  @Nullable
  public Integer getPos() {
    return mPos;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static ViewholderListToolsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderListToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated row is added to root or whether root only supplies
    // its layout parameters.
    return ViewDataBinding.<ViewholderListToolsBinding>inflateInternal(inflater, R.layout.viewholder_list_tools, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderListToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderListToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderListToolsBinding>inflateInternal(inflater, R.layout.viewholder_list_tools, null, false, component);
  }

  public static ViewholderListToolsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderListToolsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from the tools layout.
    return (ViewholderListToolsBinding)bind(component, view, R.layout.viewholder_list_tools);
  }
}
