/*
 * Wraps the refer_and_earn_qr_code_bottom_sheet layout, whose only referenced view is a
 * ComposeView, and creates it by inflating the layout or by binding an existing tree. All factory
 * paths end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. The
 * overloads without a component first fetch DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class ReferAndEarnQrCodeBottomSheetBinding extends ViewDataBinding {
  /**
   * The binding sets no content on this ComposeView; it only exposes it.
   */
  @NonNull
  public final ComposeView referAndEarnQrCodeComposeView;

  protected ReferAndEarnQrCodeBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView referAndEarnQrCodeComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.referAndEarnQrCodeComposeView = referAndEarnQrCodeComposeView;
  }

  @NonNull
  public static ReferAndEarnQrCodeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has an effect only when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ReferAndEarnQrCodeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil, which picks the binding class from the
    // layout id.
    return ViewDataBinding.<ReferAndEarnQrCodeBottomSheetBinding>inflateInternal(inflater, R.layout.refer_and_earn_qr_code_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static ReferAndEarnQrCodeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // This is equivalent to the three-argument overload called with a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ReferAndEarnQrCodeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // It follows the same path as the four-argument overload, with no parent and no attachment.
    return ViewDataBinding.<ReferAndEarnQrCodeBottomSheetBinding>inflateInternal(inflater, R.layout.refer_and_earn_qr_code_bottom_sheet, null, false, component);
  }

  public static ReferAndEarnQrCodeBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ReferAndEarnQrCodeBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // For the cast to hold, view must be the root of a tree inflated from
    // refer_and_earn_qr_code_bottom_sheet.
    return (ReferAndEarnQrCodeBottomSheetBinding)bind(component, view, R.layout.refer_and_earn_qr_code_bottom_sheet);
  }
}
