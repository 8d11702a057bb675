/*
 * Holds the view references for the store-not-available bottom sheet, and gives static ways to
 * inflate it or bind to an existing root. It declares no bindable variables. The inflate overloads
 * without a component fetch DataBindingUtil's default component and forward to the deprecated
 * overloads, which pass R.layout.bottom_sheet_store_not_available to inflateInternal. bind
 * forwards to the base bind with the same layout id.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class BottomSheetStoreNotAvailableBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton ivClose;

  @NonNull
  public final AppCompatImageView ivStoreNotAvailableLogo;

  @NonNull
  public final AppCompatImageView ivTopLineBottomSheet;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final AppCompatTextView tvContinueShopping;

  @NonNull
  public final AppCompatTextView tvHeaderLocationOnboarding;

  /**
   * Assigns each final view once, in argument order. ivStoreNotAvailableLogo and
   * ivTopLineBottomSheet share a type, and so do the two text views, so swapping either pair would
   * compile and wire the wrong view.
   */
  protected BottomSheetStoreNotAvailableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton ivClose, AppCompatImageView ivStoreNotAvailableLogo,
      AppCompatImageView ivTopLineBottomSheet, Button primaryButton,
      AppCompatTextView tvContinueShopping, AppCompatTextView tvHeaderLocationOnboarding) {
    // The local field count sizes the base class's tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivStoreNotAvailableLogo = ivStoreNotAvailableLogo;
    this.ivTopLineBottomSheet = ivTopLineBottomSheet;
    this.primaryButton = primaryButton;
    this.tvContinueShopping = tvContinueShopping;
    this.tvHeaderLocationOnboarding = tvHeaderLocationOnboarding;
  }

  @NonNull
  public static BottomSheetStoreNotAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout params and becomes the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetStoreNotAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding object registered for this layout id; component may be null.
    return ViewDataBinding.<BottomSheetStoreNotAvailableBinding>inflateInternal(inflater, R.layout.bottom_sheet_store_not_available, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetStoreNotAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetStoreNotAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give an unattached root that the caller must place in a container.
    return ViewDataBinding.<BottomSheetStoreNotAvailableBinding>inflateInternal(inflater, R.layout.bottom_sheet_store_not_available, null, false, component);
  }

  public static BottomSheetStoreNotAvailableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetStoreNotAvailableBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires a view whose root came from this layout.
    return (BottomSheetStoreNotAvailableBinding)bind(component, view, R.layout.bottom_sheet_store_not_available);
  }
}
