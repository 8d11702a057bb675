/*
 * Declares the typed view holder for the background-location onboarding bottom sheet. Public final
 * fields expose its nine views, and static factories either inflate the layout or attach to an
 * existing view through ViewDataBinding. The non-deprecated overloads fill in DataBindingUtil's
 * default component and delegate to the deprecated overloads that take an explicit component.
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

public abstract class BottomSheetBackgroundLocationOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBackgroundLocationOnboardingLogo;

  @NonNull
  public final AppCompatImageButton ivClose;

  @NonNull
  public final AppCompatImageView ivTopLineBottomSheet;

  @NonNull
  public final Button noThanksBtn;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final AppCompatTextView tvBackgroundLocHeaderOnboard;

  @NonNull
  public final AppCompatTextView tvBackgroundLocOnboardAppSettingsDesc;

  @NonNull
  public final AppCompatTextView tvBackgroundLocOnboardDesc;

  @NonNull
  public final AppCompatTextView tvBackgroundLocOnboardingLearnMore;

  /**
   * Stores views that a subclass has already located. _localFieldCount is passed to the base class
   * as the number of observable fields to track.
   */
  protected BottomSheetBackgroundLocationOnboardingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivBackgroundLocationOnboardingLogo,
      AppCompatImageButton ivClose, AppCompatImageView ivTopLineBottomSheet, Button noThanksBtn,
      Button primaryButton, AppCompatTextView tvBackgroundLocHeaderOnboard,
      AppCompatTextView tvBackgroundLocOnboardAppSettingsDesc,
      AppCompatTextView tvBackgroundLocOnboardDesc,
      AppCompatTextView tvBackgroundLocOnboardingLearnMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackgroundLocationOnboardingLogo = ivBackgroundLocationOnboardingLogo;
    this.ivClose = ivClose;
    this.ivTopLineBottomSheet = ivTopLineBottomSheet;
    this.noThanksBtn = noThanksBtn;
    this.primaryButton = primaryButton;
    this.tvBackgroundLocHeaderOnboard = tvBackgroundLocHeaderOnboard;
    this.tvBackgroundLocOnboardAppSettingsDesc = tvBackgroundLocOnboardAppSettingsDesc;
    this.tvBackgroundLocOnboardDesc = tvBackgroundLocOnboardDesc;
    this.tvBackgroundLocOnboardingLearnMore = tvBackgroundLocOnboardingLearnMore;
  }

  /**
   * Inflates with the default binding component. With attachToRoot false, the root is used only to
   * supply layout params, and the caller adds the view itself.
   */
  @NonNull
  public static BottomSheetBackgroundLocationOnboardingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetBackgroundLocationOnboardingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this layout resource and returns the binding created for it, typed
    // as this class.
    return ViewDataBinding.<BottomSheetBackgroundLocationOnboardingBinding>inflateInternal(inflater, R.layout.bottom_sheet_background_location_onboarding, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflater does not apply the root element's layout params.
   */
  @NonNull
  public static BottomSheetBackgroundLocationOnboardingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetBackgroundLocationOnboardingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false yields a detached view that has no parent layout params.
    return ViewDataBinding.<BottomSheetBackgroundLocationOnboardingBinding>inflateInternal(inflater, R.layout.bottom_sheet_background_location_onboarding, null, false, component);
  }

  /**
   * Binds a view of this layout that is already inflated, using the default component.
   */
  public static BottomSheetBackgroundLocationOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetBackgroundLocationOnboardingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout resource on the given view and casts it; the view is
    // expected to be this layout's root.
    return (BottomSheetBackgroundLocationOnboardingBinding)bind(component, view, R.layout.bottom_sheet_background_location_onboarding);
  }
}
