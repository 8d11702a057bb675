/*
 * Declares the binding type for the global-scan camera-settings dialog layout, holding its
 * LinearLayout container and open-settings button as final fields that a concrete subclass
 * supplies through the protected constructor. The inflate overloads inflate
 * R.layout.dialog_global_scan_camera_settings through ViewDataBinding.inflateInternal, and the
 * bind overloads wrap a view that is already inflated. The overloads that take no component pass
 * DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class DialogGlobalScanCameraSettingsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cameraDeniedDialog;

  @NonNull
  public final AppCompatButton openSettingsButton;

  /**
   * Passes the binding component, root and local field count up to ViewDataBinding, then stores
   * the two views the subclass has already found.
   */
  protected DialogGlobalScanCameraSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout cameraDeniedDialog, AppCompatButton openSettingsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraDeniedDialog = cameraDeniedDialog;
    this.openSettingsButton = openSettingsButton;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; the component comes from
   * DataBindingUtil's default.
   */
  @NonNull
  public static DialogGlobalScanCameraSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGlobalScanCameraSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGlobalScanCameraSettingsBinding>inflateInternal(inflater, R.layout.dialog_global_scan_camera_settings, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a hierarchy.
   */
  @NonNull
  public static DialogGlobalScanCameraSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGlobalScanCameraSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogGlobalScanCameraSettingsBinding>inflateInternal(inflater, R.layout.dialog_global_scan_camera_settings, null, false, component);
  }

  /**
   * The view must be the root of this layout, because the lookup is keyed on
   * R.layout.dialog_global_scan_camera_settings and the result is cast to this type.
   */
  public static DialogGlobalScanCameraSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGlobalScanCameraSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogGlobalScanCameraSettingsBinding)bind(component, view, R.layout.dialog_global_scan_camera_settings);
  }
}
