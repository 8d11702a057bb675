/*
 * Exposes the tvTimeMin TextView of the ztp_qr_code_pay_bottom_sheet layout and holds a bindable
 * QRCodePayViewModel. The view model is read through getViewModel and written through the abstract
 * setViewModel, which the concrete subclass implements. Static inflate overloads funnel into
 * ViewDataBinding.inflateInternal with this layout's id, and bind overloads attach to an already
 * inflated root. Overloads lacking a component use DataBindingUtil.getDefaultComponent().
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

public abstract class ZtpQrCodePayBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvTimeMin;

  /**
   * The subclass passes the view it found for tvTimeMin; the superclass constructor sets up
   * tracking for _localFieldCount observable fields.
   */
  protected ZtpQrCodePayBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvTimeMin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTimeMin = tvTimeMin;
  }

  @NonNull
  public static ZtpQrCodePayBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static ZtpQrCodePayBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ZtpQrCodePayBottomSheetBinding>inflateInternal(inflater, R.layout.ztp_qr_code_pay_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static ZtpQrCodePayBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZtpQrCodePayBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false: the caller adds the returned root to its hierarchy.
    return ViewDataBinding.<ZtpQrCodePayBottomSheetBinding>inflateInternal(inflater, R.layout.ztp_qr_code_pay_bottom_sheet, null, false, component);
  }

  public static ZtpQrCodePayBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZtpQrCodePayBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a ztp_qr_code_pay_bottom_sheet layout.
    return (ZtpQrCodePayBottomSheetBinding)bind(component, view, R.layout.ztp_qr_code_pay_bottom_sheet);
  }

  @Bindable
  protected com.dornerel.andztp.viewmodel.QRCodePayViewModel mViewModel;

  public abstract void setViewModel(@Nullable com.dornerel.andztp.viewmodel.QRCodePayViewModel viewModel);

  @Nullable
  public com.dornerel.andztp.viewmodel.QRCodePayViewModel getViewModel() {
    return mViewModel;
  }
}
