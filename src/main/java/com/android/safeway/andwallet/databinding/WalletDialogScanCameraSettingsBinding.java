package com.android.safeway.andwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.R;

/**
 * Views of the camera-denied dialog. The layout declares no variables, so there is no setter and
 * nothing is ever rebound.
 */
public abstract class WalletDialogScanCameraSettingsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cameraDeniedDialog;

  /**
   * The binding only exposes this button; any click handling is attached by the caller.
   */
  @NonNull
  public final AppCompatButton openSettingsButton;

  protected WalletDialogScanCameraSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout cameraDeniedDialog, AppCompatButton openSettingsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraDeniedDialog = cameraDeniedDialog;
    this.openSettingsButton = openSettingsButton;
  }

  /**
   * Inflates with the default binding component. With attachToRoot false, the parent only supplies
   * layout params.
   */
  @NonNull
  public static WalletDialogScanCameraSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WalletDialogScanCameraSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WalletDialogScanCameraSettingsBinding>inflateInternal(inflater, R.layout.wallet_dialog_scan_camera_settings, root, attachToRoot, component);
  }

  @NonNull
  public static WalletDialogScanCameraSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WalletDialogScanCameraSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WalletDialogScanCameraSettingsBinding>inflateInternal(inflater, R.layout.wallet_dialog_scan_camera_settings, null, false, component);
  }

  /**
   * The view must be the root of an inflated wallet_dialog_scan_camera_settings layout.
   */
  @NonNull
  public static WalletDialogScanCameraSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WalletDialogScanCameraSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WalletDialogScanCameraSettingsBinding)bind(component, view, R.layout.wallet_dialog_scan_camera_settings);
  }
}
