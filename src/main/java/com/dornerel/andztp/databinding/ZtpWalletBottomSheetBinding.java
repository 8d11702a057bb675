/*
 * Declares the typed view fields and factory methods for the wallet bottom sheet layout, and
 * leaves binding the view model to a subclass. The inflate overloads inflate
 * R.layout.ztp_wallet_bottom_sheet, and the bind overloads wrap a view that is already inflated;
 * both return this type, whose concrete subclass supplies setViewModel. Two fields, lytDisabled
 * and lytDonations, hold nested bindings for included layouts rather than plain views.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.andztp.R;
import com.dornerel.andztp.viewmodel.WalletViewModel;

/**
 * Binding for the wallet bottom sheet layout.
 */
public abstract class ZtpWalletBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout bottomSheet;

  @NonNull
  public final Button btnAddPaymentsBottomSheet;

  @NonNull
  public final Button btnGetDiscountCodeBottomSheet;

  @NonNull
  public final Button btnReadyForCheckout;

  @NonNull
  public final ImageView ivBankIconActive;

  @NonNull
  public final ImageView ivWalletIcon;

  @NonNull
  public final ZtpNewDeviceBottomsheetBinding lytDisabled;

  @NonNull
  public final ZtpDonationBottomsheetBinding lytDonations;

  @NonNull
  public final RelativeLayout rlBankAccountButton;

  @NonNull
  public final RelativeLayout rlBottomSheetEmptyWallet;

  @NonNull
  public final RelativeLayout rlBottomSheetPayWithAch;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvPayWithAchBottomSheetTitle;

  @NonNull
  public final TextView tvWalletBottomSheetTitle;

  @Bindable
  protected WalletViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observables the subclass will register; the
   * view arguments are stored as given, in the same order as the fields.
   */
  protected ZtpWalletBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout bottomSheet, Button btnAddPaymentsBottomSheet,
      Button btnGetDiscountCodeBottomSheet, Button btnReadyForCheckout,
      ImageView ivBankIconActive, ImageView ivWalletIcon, ZtpNewDeviceBottomsheetBinding lytDisabled,
      ZtpDonationBottomsheetBinding lytDonations, RelativeLayout rlBankAccountButton,
      RelativeLayout rlBottomSheetEmptyWallet, RelativeLayout rlBottomSheetPayWithAch,
      TextView tvAccountNumber, TextView tvPayWithAchBottomSheetTitle,
      TextView tvWalletBottomSheetTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.btnAddPaymentsBottomSheet = btnAddPaymentsBottomSheet;
    this.btnGetDiscountCodeBottomSheet = btnGetDiscountCodeBottomSheet;
    this.btnReadyForCheckout = btnReadyForCheckout;
    this.ivBankIconActive = ivBankIconActive;
    this.ivWalletIcon = ivWalletIcon;
    this.lytDisabled = lytDisabled;
    this.lytDonations = lytDonations;
    this.rlBankAccountButton = rlBankAccountButton;
    this.rlBottomSheetEmptyWallet = rlBottomSheetEmptyWallet;
    this.rlBottomSheetPayWithAch = rlBottomSheetPayWithAch;
    this.tvAccountNumber = tvAccountNumber;
    this.tvPayWithAchBottomSheetTitle = tvPayWithAchBottomSheetTitle;
    this.tvWalletBottomSheetTitle = tvWalletBottomSheetTitle;
  }

  /**
   * Left abstract so the concrete binding for the layout decides how the view model is observed
   * and rebound.
   */
  public abstract void setViewModel(@Nullable WalletViewModel viewModel);

  @Nullable
  public WalletViewModel getViewModel() {
    // Returns the stored reference as it is.
    return mViewModel;
  }

  @NonNull
  public static ZtpWalletBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil; when attachToRoot is true the
    // inflated layout is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZtpWalletBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if ztp_wallet_bottom_sheet is a data binding layout that maps to this
    // class.
    return (ZtpWalletBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ztp_wallet_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static ZtpWalletBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no layout parameters from a parent are
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZtpWalletBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ZtpWalletBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ztp_wallet_bottom_sheet, null, false, component);
  }

  public static ZtpWalletBottomSheetBinding bind(@NonNull View view) {
    // Wraps a view of this layout that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZtpWalletBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built for the view.
    return (ZtpWalletBottomSheetBinding)bind(component, view, R.layout.ztp_wallet_bottom_sheet);
  }
}
