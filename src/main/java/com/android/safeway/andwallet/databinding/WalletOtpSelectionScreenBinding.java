/*
 * Generated base binding for the wallet_otp_selection_screen layout. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with that layout id, and every bind overload ends in bind
 * with that id. The overloads without a component use DataBindingUtil's default component. The
 * @Bindable mViewModel field holds the OTPAuthViewModel; the generated subclass implements
 * setViewModel, which writes that field and schedules the views' update.
 */
package com.android.safeway.andwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.R;

public abstract class WalletOtpSelectionScreenBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the binding watches; the generated
   * subclass passes 1, for the view model.
   */
  protected WalletOtpSelectionScreenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static WalletOtpSelectionScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static WalletOtpSelectionScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WalletOtpSelectionScreenBinding>inflateInternal(inflater, R.layout.wallet_otp_selection_screen, root, attachToRoot, component);
  }

  @NonNull
  public static WalletOtpSelectionScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalletOtpSelectionScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the root view comes back detached and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<WalletOtpSelectionScreenBinding>inflateInternal(inflater, R.layout.wallet_otp_selection_screen, null, false, component);
  }

  public static WalletOtpSelectionScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalletOtpSelectionScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // bind returns the binding built for this layout id; the cast narrows it to this type.
    return (WalletOtpSelectionScreenBinding)bind(component, view, R.layout.wallet_otp_selection_screen);
  }

  @Bindable
  protected com.android.safeway.andwallet.viewmodel.OTPAuthViewModel mViewModel;

  /**
   * The subclass also registers for the model's property changes, so later changes to the model
   * update the views.
   */
  public abstract void setViewModel(@Nullable com.android.safeway.andwallet.viewmodel.OTPAuthViewModel viewModel);

  @Nullable
  public com.android.safeway.andwallet.viewmodel.OTPAuthViewModel getViewModel() {
    // Null until setViewModel is called with a model.
    return mViewModel;
  }
}
