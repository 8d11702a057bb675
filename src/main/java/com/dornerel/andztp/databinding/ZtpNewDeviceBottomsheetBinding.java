/*
 * Exposes the new-device bottom sheet's views as typed final fields: two buttons, a lock image, a
 * RelativeLayout container and two text views. It also holds a WalletViewModel variable. Static
 * factories inflate R.layout.ztp_new_device_bottomsheet or wrap an existing view. All of them
 * reach ViewDataBinding, which supplies the concrete subclass that implements setViewModel.
 */
package com.dornerel.andztp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.andztp.R;
import com.dornerel.andztp.viewmodel.WalletViewModel;

public abstract class ZtpNewDeviceBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGetDiscount;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final RelativeLayout lytPaymentDisabled;

  @NonNull
  public final TextView txtDescDisabled;

  @NonNull
  public final TextView txtPaymentDisabled;

  /**
   * Null until setViewModel runs; getViewModel returns this reference directly.
   */
  @Bindable
  protected WalletViewModel mViewModel;

  /**
   * The views arrive already cast. They are stored only after the base constructor has recorded
   * the root and the count of observed objects.
   */
  protected ZtpNewDeviceBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnGetDiscount, Button btnVerify, ImageView imgLock,
      RelativeLayout lytPaymentDisabled, TextView txtDescDisabled, TextView txtPaymentDisabled) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetDiscount = btnGetDiscount;
    this.btnVerify = btnVerify;
    this.imgLock = imgLock;
    this.lytPaymentDisabled = lytPaymentDisabled;
    this.txtDescDisabled = txtDescDisabled;
    this.txtPaymentDisabled = txtPaymentDisabled;
  }

  public abstract void setViewModel(@Nullable WalletViewModel viewModel);

  @Nullable
  public WalletViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ZtpNewDeviceBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the inflated view is added to root,
    // or whether root only lends layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZtpNewDeviceBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ZtpNewDeviceBottomsheetBinding>inflateInternal(inflater, R.layout.ztp_new_device_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static ZtpNewDeviceBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZtpNewDeviceBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root view is returned detached.
    return ViewDataBinding.<ZtpNewDeviceBottomsheetBinding>inflateInternal(inflater, R.layout.ztp_new_device_bottomsheet, null, false, component);
  }

  @NonNull
  public static ZtpNewDeviceBottomsheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZtpNewDeviceBottomsheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind builds for this layout id.
    return (ZtpNewDeviceBottomsheetBinding)bind(component, view, R.layout.ztp_new_device_bottomsheet);
  }
}
