/*
 * Exposes the donation layout's views as typed final fields, together with a DonationViewModel
 * variable. Static factories either inflate R.layout.ztp_donation_fragment or wrap a view already
 * inflated from it. Every factory leads into ViewDataBinding: the inflate overloads reach
 * inflateInternal with this layout id, and the bind overloads reach ViewDataBinding.bind.
 * ViewDataBinding then returns the concrete subclass that implements setViewModel and the binding
 * logic. The overloads without a component pass DataBindingUtil.getDefaultComponent() to their
 * deprecated counterparts.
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
import com.dornerel.andztp.viewmodel.DonationViewModel;

public abstract class ZtpDonationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ConstraintLayout clCheckoutQrCodeFlow;

  @NonNull
  public final RelativeLayout clDiscountCodeQrCode;

  @NonNull
  public final ImageView imgDonationCode;

  @NonNull
  public final ImageView imgDonationSubHeader;

  @NonNull
  public final ImageView ivCloseDiscountCode;

  @NonNull
  public final TextView ivLine;

  @NonNull
  public final RelativeLayout rlQrCodeHeaderRedeem;

  @NonNull
  public final TextView txtBarcode;

  /**
   * Stays null until a model is set through setViewModel, and getViewModel returns it as is.
   */
  @Bindable
  protected DonationViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding and tells it how many observable objects the
   * subclass registers. The view arguments arrive already cast from the subclass's bindings array.
   */
  protected ZtpDonationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBack, Button btnNext, ConstraintLayout clCheckoutQrCodeFlow,
      RelativeLayout clDiscountCodeQrCode, ImageView imgDonationCode, ImageView imgDonationSubHeader,
      ImageView ivCloseDiscountCode, TextView ivLine, RelativeLayout rlQrCodeHeaderRedeem,
      TextView txtBarcode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.clCheckoutQrCodeFlow = clCheckoutQrCodeFlow;
    this.clDiscountCodeQrCode = clDiscountCodeQrCode;
    this.imgDonationCode = imgDonationCode;
    this.imgDonationSubHeader = imgDonationSubHeader;
    this.ivCloseDiscountCode = ivCloseDiscountCode;
    this.ivLine = ivLine;
    this.rlQrCodeHeaderRedeem = rlQrCodeHeaderRedeem;
    this.txtBarcode = txtBarcode;
  }

  public abstract void setViewModel(@Nullable DonationViewModel viewModel);

  @Nullable
  public DonationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ZtpDonationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. When attachToRoot is false, root only lends layout
    // params to the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZtpDonationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ZtpDonationFragmentBinding>inflateInternal(inflater, R.layout.ztp_donation_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ZtpDonationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZtpDonationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ZtpDonationFragmentBinding>inflateInternal(inflater, R.layout.ztp_donation_fragment, null, false, component);
  }

  @NonNull
  public static ZtpDonationFragmentBinding bind(@NonNull View view) {
    // Wraps a view that already holds this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZtpDonationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind builds for this layout id.
    return (ZtpDonationFragmentBinding)bind(component, view, R.layout.ztp_donation_fragment);
  }
}
