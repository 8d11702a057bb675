/*
 * Holds typed references to every view with an id in the ztp_qr_code_pay_fragment layout, plus the
 * included bottom-sheet binding and a bindable QRCodePayViewModel slot. Callers get instances only
 * through the static inflate and bind factories. These pass the layout resource to
 * ViewDataBinding, so the data-binding runtime creates the concrete subclass, which fills the
 * fields through the protected constructor. After that, callers pass a view model to setViewModel;
 * the subclass implements it to store the model and schedule a rebind, and getViewModel returns
 * the stored value.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.andztp.R;
import com.dornerel.andztp.viewmodel.QRCodePayViewModel;

/**
 * Abstract so that a concrete subclass can supply the binding logic; every view field is public
 * final and set once in the constructor, so a holder always points at the same view objects.
 */
public abstract class ZtpQrCodePayFragmentBinding extends ViewDataBinding {
  /**
   * Typed as the included layout's binding rather than a plain View; the subclass forwards
   * view-model, lifecycle and rebind calls to it.
   */
  @NonNull public final ZtpQrCodePayBottomSheetBinding bottomSheetQRCodePayment;

  @NonNull public final Button btnBack;

  @NonNull public final Button btnNext;

  @NonNull public final ConstraintLayout clCheckoutQrCodeFlow;

  @NonNull public final ConstraintLayout clDiscountCodeQrCode;

  @NonNull public final RelativeLayout clDonationCodeQrCode;

  @NonNull public final ConstraintLayout clPaymentQrCode;

  @NonNull public final ConstraintLayout clSafewayLoyaltyCardBanner;

  @NonNull public final ImageView imgDonationCode;

  @NonNull public final ImageView imgDonationSubHeader;

  @NonNull public final ImageView imgPaymentImage;

  @NonNull public final ImageView ivCloseDiscountCode;

  @NonNull public final ImageView ivDiscountQrCode;

  @NonNull public final ImageView ivDonateHeaderDonate;

  @NonNull public final ImageView ivDonateHeaderPay;

  @NonNull public final ImageView ivDonateHeaderRedeem;

  /**
   * Typed as TextView even though the name reads like an image view; the type follows the layout
   * element, so cast or call TextView methods accordingly.
   */
  @NonNull public final TextView ivLine;

  @NonNull public final TextView ivLine1;

  @NonNull public final TextView ivLine2;

  @NonNull public final ImageView ivPayHeaderDone;

  @NonNull public final ImageView ivPayHeaderPay;

  @NonNull public final ImageView ivPayHeaderRedeem;

  @NonNull public final ImageView ivPayQrCode;

  @NonNull public final ImageView ivSafewayLogo;

  @NonNull public final ImageView ivSafewayLogo1;

  @NonNull public final RelativeLayout rlProgressButtons;

  @NonNull public final RelativeLayout rlQrCodeHeaderDonePay;

  @NonNull public final RelativeLayout rlQrCodeHeaderPayDonate;

  @NonNull public final RelativeLayout rlQrCodeHeaderRedeem;

  @NonNull public final TextView tvSafewayLoyaltyCardBannerBody;

  @NonNull public final TextView tvSafewayLoyaltyCardBannerHeader;

  @NonNull public final TextView txtBarcode;

  @NonNull public final TextView txtDesc;

  @NonNull public final TextView txtHeader;

  /**
   * Last model passed to setViewModel, null until one is set; protected so the subclass can write
   * it in setViewModel and read it when computing bound values.
   */
  @Bindable protected QRCodePayViewModel mViewModel;

  /**
   * Called only from the concrete subclass with views already located in the inflated hierarchy;
   * _localFieldCount tells the superclass how many observable slots to track for change listeners.
   */
  protected ZtpQrCodePayFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ZtpQrCodePayBottomSheetBinding bottomSheetQRCodePayment, Button btnBack, Button btnNext,
      ConstraintLayout clCheckoutQrCodeFlow, ConstraintLayout clDiscountCodeQrCode,
      RelativeLayout clDonationCodeQrCode, ConstraintLayout clPaymentQrCode,
      ConstraintLayout clSafewayLoyaltyCardBanner, ImageView imgDonationCode,
      ImageView imgDonationSubHeader, ImageView imgPaymentImage, ImageView ivCloseDiscountCode,
      ImageView ivDiscountQrCode, ImageView ivDonateHeaderDonate, ImageView ivDonateHeaderPay,
      ImageView ivDonateHeaderRedeem, TextView ivLine, TextView ivLine1, TextView ivLine2,
      ImageView ivPayHeaderDone, ImageView ivPayHeaderPay, ImageView ivPayHeaderRedeem,
      ImageView ivPayQrCode, ImageView ivSafewayLogo, ImageView ivSafewayLogo1,
      RelativeLayout rlProgressButtons, RelativeLayout rlQrCodeHeaderDonePay,
      RelativeLayout rlQrCodeHeaderPayDonate, RelativeLayout rlQrCodeHeaderRedeem,
      TextView tvSafewayLoyaltyCardBannerBody, TextView tvSafewayLoyaltyCardBannerHeader,
      TextView txtBarcode, TextView txtDesc, TextView txtHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetQRCodePayment = bottomSheetQRCodePayment;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.clCheckoutQrCodeFlow = clCheckoutQrCodeFlow;
    this.clDiscountCodeQrCode = clDiscountCodeQrCode;
    this.clDonationCodeQrCode = clDonationCodeQrCode;
    this.clPaymentQrCode = clPaymentQrCode;
    this.clSafewayLoyaltyCardBanner = clSafewayLoyaltyCardBanner;
    this.imgDonationCode = imgDonationCode;
    this.imgDonationSubHeader = imgDonationSubHeader;
    this.imgPaymentImage = imgPaymentImage;
    this.ivCloseDiscountCode = ivCloseDiscountCode;
    this.ivDiscountQrCode = ivDiscountQrCode;
    this.ivDonateHeaderDonate = ivDonateHeaderDonate;
    this.ivDonateHeaderPay = ivDonateHeaderPay;
    this.ivDonateHeaderRedeem = ivDonateHeaderRedeem;
    this.ivLine = ivLine;
    this.ivLine1 = ivLine1;
    this.ivLine2 = ivLine2;
    this.ivPayHeaderDone = ivPayHeaderDone;
    this.ivPayHeaderPay = ivPayHeaderPay;
    this.ivPayHeaderRedeem = ivPayHeaderRedeem;
    this.ivPayQrCode = ivPayQrCode;
    this.ivSafewayLogo = ivSafewayLogo;
    this.ivSafewayLogo1 = ivSafewayLogo1;
    this.rlProgressButtons = rlProgressButtons;
    this.rlQrCodeHeaderDonePay = rlQrCodeHeaderDonePay;
    this.rlQrCodeHeaderPayDonate = rlQrCodeHeaderPayDonate;
    this.rlQrCodeHeaderRedeem = rlQrCodeHeaderRedeem;
    this.tvSafewayLoyaltyCardBannerBody = tvSafewayLoyaltyCardBannerBody;
    this.tvSafewayLoyaltyCardBannerHeader = tvSafewayLoyaltyCardBannerHeader;
    this.txtBarcode = txtBarcode;
    this.txtDesc = txtDesc;
    this.txtHeader = txtHeader;
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind; a null model is accepted.
   */
  public abstract void setViewModel(@Nullable QRCodePayViewModel viewModel);

  @Nullable
  public QRCodePayViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component with no parent and no attachment, so the caller must add
   * the returned root view to a container itself.
   */
  @NonNull
  public static ZtpQrCodePayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZtpQrCodePayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, no parent layout params are applied while
    // inflating.
    return ViewDataBinding.<ZtpQrCodePayFragmentBinding>inflateInternal(inflater, R.layout.ztp_qr_code_pay_fragment, null, false, component);
  }

  /**
   * Passing the container with attachToRoot false lets the root's layout params resolve against
   * that parent without attaching it yet.
   */
  @NonNull
  public static ZtpQrCodePayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZtpQrCodePayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ZtpQrCodePayFragmentBinding>inflateInternal(inflater, R.layout.ztp_qr_code_pay_fragment, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated from ztp_qr_code_pay_fragment; the view must come from
   * that layout for the default component's mapping to yield this type.
   */
  @NonNull
  public static ZtpQrCodePayFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZtpQrCodePayFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind picks the binding registered for this layout id, which is
    // why the cast to this type holds.
    return (ZtpQrCodePayFragmentBinding)bind(component, view, R.layout.ztp_qr_code_pay_fragment);
  }
}
