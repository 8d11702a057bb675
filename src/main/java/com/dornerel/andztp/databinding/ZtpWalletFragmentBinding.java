/*
 * Exposes the ztp_wallet_fragment layout as two nested bindings for the included
 * ztp_wallet_bottom_sheet and ztp_wallet_bottom_sheet_request_location layouts, plus the
 * edtDollarOther EditText. It also holds a bindable WalletViewModel named viewModelWallet. The
 * concrete subclass fills these through the protected constructor and implements
 * setViewModelWallet, which passes the model on to both nested bindings. Inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout's id, and bind overloads attach to an existing
 * root. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.dornerel.andztp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.andztp.R;

public abstract class ZtpWalletFragmentBinding extends ViewDataBinding {
  /**
   * Binding of the first included sheet; its own views and variables are reached through it, not
   * through this class.
   */
  @NonNull
  public final ZtpWalletBottomSheetBinding bottomSheetHome;

  @NonNull
  public final ZtpWalletBottomSheetRequestLocationBinding bottomSheetHomeRequestLocation;

  @NonNull
  public final android.widget.EditText edtDollarOther;

  /**
   * Stays null until set; getViewModelWallet returns it as is.
   */
  @Bindable
  protected com.dornerel.andztp.viewmodel.WalletViewModel mViewModelWallet;

  protected ZtpWalletFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ZtpWalletBottomSheetBinding bottomSheetHome,
      ZtpWalletBottomSheetRequestLocationBinding bottomSheetHomeRequestLocation,
      android.widget.EditText edtDollarOther) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetHome = bottomSheetHome;
    this.bottomSheetHomeRequestLocation = bottomSheetHomeRequestLocation;
    this.edtDollarOther = edtDollarOther;
  }

  /**
   * Implementations store the model and schedule a rebind that forwards it to the included sheets.
   */
  public abstract void setViewModelWallet(@Nullable com.dornerel.andztp.viewmodel.WalletViewModel viewModelWallet);

  @Nullable
  public com.dornerel.andztp.viewmodel.WalletViewModel getViewModelWallet() {
    return mViewModelWallet;
  }

  @NonNull
  public static ZtpWalletFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ZtpWalletFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ZtpWalletFragmentBinding>inflateInternal(inflater, R.layout.ztp_wallet_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ZtpWalletFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZtpWalletFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached; the caller places the root.
    return ViewDataBinding.<ZtpWalletFragmentBinding>inflateInternal(inflater, R.layout.ztp_wallet_fragment, null, false, component);
  }

  public static ZtpWalletFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZtpWalletFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of a ztp_wallet_fragment layout.
    return (ZtpWalletFragmentBinding)bind(component, view, R.layout.ztp_wallet_fragment);
  }
}
