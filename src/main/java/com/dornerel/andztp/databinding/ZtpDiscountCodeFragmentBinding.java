/*
 * Gives typed access to the views of the ztp_discount_code_fragment layout and holds the
 * WalletViewModel variable the layout binds. The views cover a discount code section, with its QR
 * image and close control, and a loyalty card banner with its own close button. The inflate
 * overloads create and bind a new tree from that layout, and bind wraps an existing one; all of
 * them resolve through ViewDataBinding to the concrete subclass. The eleven view references are
 * fixed in the constructor, while the view model is replaced only through the abstract
 * setViewModel.
 */
package com.dornerel.andztp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.andztp.R;
import com.dornerel.andztp.viewmodel.WalletViewModel;

public abstract class ZtpDiscountCodeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCloseSafewayLoyaltyCard;

  @NonNull
  public final ConstraintLayout clDiscountCode;

  @NonNull
  public final ConstraintLayout clDiscountCodeQrCodeSection;

  @NonNull
  public final ConstraintLayout clSafewayLoyaltyCardBanner;

  @NonNull
  public final ImageView ivCloseDiscountCode;

  @NonNull
  public final TextView ivLine;

  @NonNull
  public final ImageView ivQrCodeDiscountCode;

  @NonNull
  public final TextView tvRedeem;

  @NonNull
  public final TextView tvSafewayLoyaltyCardBannerBody;

  /**
   * Header text of the banner; the subclass writes the loyalty card label here from the view
   * model.
   */
  @NonNull
  public final TextView tvSafewayLoyaltyCardBannerHeader;

  @NonNull
  public final TextView txtDiscountCode;

  /**
   * Model observed by the subclass; a change to its bannerLoyaltyCard property triggers a rebind
   * of the banner header.
   */
  @Bindable
  protected WalletViewModel mViewModel;

  protected ZtpDiscountCodeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCloseSafewayLoyaltyCard, ConstraintLayout clDiscountCode,
      ConstraintLayout clDiscountCodeQrCodeSection, ConstraintLayout clSafewayLoyaltyCardBanner,
      ImageView ivCloseDiscountCode, TextView ivLine, ImageView ivQrCodeDiscountCode,
      TextView tvRedeem, TextView tvSafewayLoyaltyCardBannerBody,
      TextView tvSafewayLoyaltyCardBannerHeader, TextView txtDiscountCode) {
    // Passes the local field count on so the base class can size its observer slots; the subclass
    // passes 1, for the view model.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCloseSafewayLoyaltyCard = btnCloseSafewayLoyaltyCard;
    this.clDiscountCode = clDiscountCode;
    this.clDiscountCodeQrCodeSection = clDiscountCodeQrCodeSection;
    this.clSafewayLoyaltyCardBanner = clSafewayLoyaltyCardBanner;
    this.ivCloseDiscountCode = ivCloseDiscountCode;
    this.ivLine = ivLine;
    this.ivQrCodeDiscountCode = ivQrCodeDiscountCode;
    this.tvRedeem = tvRedeem;
    this.tvSafewayLoyaltyCardBannerBody = tvSafewayLoyaltyCardBannerBody;
    this.tvSafewayLoyaltyCardBannerHeader = tvSafewayLoyaltyCardBannerHeader;
    this.txtDiscountCode = txtDiscountCode;
  }

  public abstract void setViewModel(@Nullable WalletViewModel viewModel);

  @Nullable
  public WalletViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ZtpDiscountCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need nothing beyond the inflater, parent and
    // attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZtpDiscountCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ZtpDiscountCodeFragmentBinding>inflateInternal(inflater, R.layout.ztp_discount_code_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ZtpDiscountCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZtpDiscountCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Takes no parent and does not attach, so the caller must add the returned root view where it
    // belongs.
    return ViewDataBinding.<ZtpDiscountCodeFragmentBinding>inflateInternal(inflater, R.layout.ztp_discount_code_fragment, null, false, component);
  }

  public static ZtpDiscountCodeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZtpDiscountCodeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ZtpDiscountCodeFragmentBinding)bind(component, view, R.layout.ztp_discount_code_fragment);
  }
}
