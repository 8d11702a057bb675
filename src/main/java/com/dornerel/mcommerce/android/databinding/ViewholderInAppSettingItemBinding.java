/*
 * Binds one in-app setting row: a card holding a name text, a description text and a switch. The
 * four views are fixed at construction. The listener, model and position live in fields that the
 * subclass setters write and the getters here read back. Callers get an instance by inflating the
 * row layout through the inflate overloads or by wrapping an already inflated view with bind. Both
 * paths use the default binding component unless one is passed.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.scan.settings.uimodel.InAppSettingItemUiModel;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderInAppSettingItemBinding extends ViewDataBinding {
  @NonNull
  public final SwitchMaterial btnSettingSwitch;

  @NonNull
  public final CardView settingItemCardView;

  @NonNull
  public final AppCompatTextView tvScanSettingDesc;

  @NonNull
  public final AppCompatTextView tvScanSettingName;

  /**
   * Read back by getListener and written only by the subclass setter, so it stays null until
   * setListener is called.
   */
  @Bindable
  protected OnClick mListener;

  @Bindable
  protected InAppSettingItemUiModel mModel;

  /**
   * Boxed so it can be null, which getPosition passes on unchanged.
   */
  @Bindable
  protected Integer mPosition;

  protected ViewholderInAppSettingItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchMaterial btnSettingSwitch, CardView settingItemCardView,
      AppCompatTextView tvScanSettingDesc, AppCompatTextView tvScanSettingName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSettingSwitch = btnSettingSwitch;
    this.settingItemCardView = settingItemCardView;
    this.tvScanSettingDesc = tvScanSettingDesc;
    this.tvScanSettingName = tvScanSettingName;
  }

  public abstract void setListener(@Nullable OnClick Listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setModel(@Nullable InAppSettingItemUiModel Model);

  @Nullable
  public InAppSettingItemUiModel getModel() {
    return mModel;
  }

  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * Inflates the row layout using the default component; with attachToRoot false the row takes
   * root's layout parameters but is not added to it.
   */
  @NonNull
  public static ViewholderInAppSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderInAppSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderInAppSettingItemBinding>inflateInternal(inflater, R.layout.viewholder_in_app_setting_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderInAppSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderInAppSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderInAppSettingItemBinding>inflateInternal(inflater, R.layout.viewholder_in_app_setting_item, null, false, component);
  }

  public static ViewholderInAppSettingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderInAppSettingItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for view against the row layout id and narrows it to this
    // type.
    return (ViewholderInAppSettingItemBinding)bind(component, view, R.layout.viewholder_in_app_setting_item);
  }
}
