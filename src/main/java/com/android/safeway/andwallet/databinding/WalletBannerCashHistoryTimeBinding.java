package com.android.safeway.andwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.R;
import com.android.safeway.andwallet.model.BannerCashHistoryTime;

/**
 * Holds the single time label of wallet_banner_cash_history_time and the BannerCashHistoryTime it
 * shows.
 */
public abstract class WalletBannerCashHistoryTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView bannerHistoryTime;

  @Bindable
  protected BannerCashHistoryTime mData;

  protected WalletBannerCashHistoryTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bannerHistoryTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerHistoryTime = bannerHistoryTime;
  }

  /**
   * Implemented by the subclass, which stores the value and schedules a rebind.
   */
  public abstract void setData(@Nullable BannerCashHistoryTime data);

  @Nullable
  public BannerCashHistoryTime getData() {
    return mData;
  }

  /**
   * Inflates with the default binding component; the deprecated overloads below take an explicit
   * one. With attachToRoot false, the parent only supplies layout params.
   */
  @NonNull
  public static WalletBannerCashHistoryTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WalletBannerCashHistoryTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WalletBannerCashHistoryTimeBinding>inflateInternal(inflater, R.layout.wallet_banner_cash_history_time, root, attachToRoot, component);
  }

  @NonNull
  public static WalletBannerCashHistoryTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WalletBannerCashHistoryTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WalletBannerCashHistoryTimeBinding>inflateInternal(inflater, R.layout.wallet_banner_cash_history_time, null, false, component);
  }

  /**
   * The view must be the root of an inflated wallet_banner_cash_history_time layout.
   */
  @NonNull
  public static WalletBannerCashHistoryTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WalletBannerCashHistoryTimeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WalletBannerCashHistoryTimeBinding)bind(component, view, R.layout.wallet_banner_cash_history_time);
  }
}
