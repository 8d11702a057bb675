/*
 * Declares the binding type for the developer_settings_selection_list_item layout. It exposes the
 * layout's one text view and stores two bindable values, a click listener and a selection model,
 * while leaving their setters to a concrete subclass. Every static inflate and bind helper ends in
 * ViewDataBinding.inflateInternal or bind with that same layout id.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClickAction;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.DevSettingsUIModel;

public abstract class DeveloperSettingsSelectionListItemBinding extends ViewDataBinding {

  /**
   * Passed in by the subclass constructor and fixed from then on.
   */
  public final AppCompatTextView textView2;

  @Bindable
  protected OnClickAction mListener;

  @Bindable
  protected DevSettingsUIModel mSelectionModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the view reference is stored only after the
   * super call.
   */
  protected DeveloperSettingsSelectionListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView2 = textView2;
  }

  /**
   * Abstract, so the concrete binding decides how a new listener is marked for rebinding.
   */
  public abstract void setListener(OnClickAction listener);

  public OnClickAction getListener() {
    return mListener;
  }

  public abstract void setSelectionModel(DevSettingsUIModel selectionModel);

  public DevSettingsUIModel getSelectionModel() {
    return mSelectionModel;
  }

  /**
   * Uses the library's default binding component; with attachToRoot false, root only supplies
   * layout params and the view is not added to it.
   */
  public static DeveloperSettingsSelectionListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeveloperSettingsSelectionListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DeveloperSettingsSelectionListItemBinding>inflateInternal(
        inflater, R.layout.developer_settings_selection_list_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a parent.
   */
  public static DeveloperSettingsSelectionListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeveloperSettingsSelectionListItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DeveloperSettingsSelectionListItemBinding>inflateInternal(
        inflater, R.layout.developer_settings_selection_list_item, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout and casts the library's result to this type.
   */
  public static DeveloperSettingsSelectionListItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeveloperSettingsSelectionListItemBinding bind(View view, Object component) {
    return (DeveloperSettingsSelectionListItemBinding)bind(component, view, R.layout.developer_settings_selection_list_item);
  }
}
