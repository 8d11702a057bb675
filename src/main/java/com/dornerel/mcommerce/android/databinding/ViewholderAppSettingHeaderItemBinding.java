/*
 * Declares the typed binding for the app-setting header row: a single bindable
 * InAppSettingItemUiModel variable and static factories that inflate or bind the
 * viewholder_app_setting_header_item layout. No view fields are exposed, so callers work only
 * through setModel, and the concrete subclass refreshes the views.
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

import com.gg.uma.feature.scan.settings.uimodel.InAppSettingItemUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderAppSettingHeaderItemBinding extends ViewDataBinding {
  /**
   * Holds whatever setModel last received, and is null until then. getModel returns it unchanged.
   */
  @Bindable
  protected InAppSettingItemUiModel mModel;

  /**
   * Takes no view references, because the subclass keeps its views private.
   */
  protected ViewholderAppSettingHeaderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract, so the subclass can mark its model flag dirty and request a rebind.
   */
  public abstract void setModel(@Nullable InAppSettingItemUiModel model);

  @Nullable
  public InAppSettingItemUiModel getModel() {
    return mModel;
  }

  /**
   * Both inflate factories use the default binding component. The one-argument form inflates with
   * no parent and does not attach.
   */
  @NonNull
  public static ViewholderAppSettingHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderAppSettingHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderAppSettingHeaderItemBinding>inflateInternal(inflater, R.layout.viewholder_app_setting_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAppSettingHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderAppSettingHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderAppSettingHeaderItemBinding>inflateInternal(inflater, R.layout.viewholder_app_setting_header_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  @NonNull
  public static ViewholderAppSettingHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderAppSettingHeaderItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderAppSettingHeaderItemBinding)bind(component, view, R.layout.viewholder_app_setting_header_item);
  }
}
