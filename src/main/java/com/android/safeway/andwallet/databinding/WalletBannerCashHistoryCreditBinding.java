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
import com.android.safeway.andwallet.model.BannerCashHistoryCredit;

/**
 * Holds the views of wallet_banner_cash_history_credit and the BannerCashHistoryCredit they show.
 * The concrete subclass does the actual binding.
 */
public abstract class WalletBannerCashHistoryCreditBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountCredit;

  @NonNull
  public final TextView creditAmount;

  @NonNull
  public final TextView creditUsage;

  @NonNull
  public final View separateLine;

  /**
   * Set only through setData. getData returns whatever was last set, including null.
   */
  @Bindable
  protected BannerCashHistoryCredit mData;

  protected WalletBannerCashHistoryCreditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accountCredit, TextView creditAmount, TextView creditUsage,
      View separateLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountCredit = accountCredit;
    this.creditAmount = creditAmount;
    this.creditUsage = creditUsage;
    this.separateLine = separateLine;
  }

  public abstract void setData(@Nullable BannerCashHistoryCredit data);

  @Nullable
  public BannerCashHistoryCredit getData() {
    return mData;
  }

  /**
   * Inflates with the default binding component. With attachToRoot false, the parent only supplies
   * layout params.
   */
  @NonNull
  public static WalletBannerCashHistoryCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WalletBannerCashHistoryCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WalletBannerCashHistoryCreditBinding>inflateInternal(inflater, R.layout.wallet_banner_cash_history_credit, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the root's layout params are not resolved against one.
   */
  @NonNull
  public static WalletBannerCashHistoryCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WalletBannerCashHistoryCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WalletBannerCashHistoryCreditBinding>inflateInternal(inflater, R.layout.wallet_banner_cash_history_credit, null, false, component);
  }

  /**
   * The view must be the root of an inflated wallet_banner_cash_history_credit layout.
   */
  @NonNull
  public static WalletBannerCashHistoryCreditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WalletBannerCashHistoryCreditBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WalletBannerCashHistoryCreditBinding)bind(component, view, R.layout.wallet_banner_cash_history_credit);
  }
}
