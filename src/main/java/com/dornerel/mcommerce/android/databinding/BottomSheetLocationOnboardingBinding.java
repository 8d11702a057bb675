/*
 * Declares the typed binding for the location onboarding bottom sheet: static inflate and bind
 * helpers, plus ten public final view fields that are set once in the constructor. Each helper
 * without a component argument forwards DataBindingUtil's default component to a deprecated
 * overload. That overload passes R.layout.bottom_sheet_location_onboarding to inflateInternal or
 * bind, which does the work. The Impl subclass calls the protected constructor with the views it
 * found in the inflated tree.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class BottomSheetLocationOnboardingBinding extends ViewDataBinding
      {

      /**
       * Inflates without a parent by going through the component overload, which passes a null
       * root and attachToRoot false.
       */
      public static BottomSheetLocationOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
            }
      /**
       * When attachToRoot is true and root is non-null, the inflated view is added to root; with a
       * null root there is nothing to attach to.
       */
      public static BottomSheetLocationOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
            }
      /**
       * Every inflate path ends here or in the overload below, and both are keyed by the same
       * layout id.
       */
      @Deprecated
      public static BottomSheetLocationOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {

        return ViewDataBinding.<BottomSheetLocationOnboardingBinding>inflateInternal(inflater, R.layout.bottom_sheet_location_onboarding, root, attachToRoot, component);
            }
      @Deprecated
      public static BottomSheetLocationOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BottomSheetLocationOnboardingBinding>inflateInternal(inflater, R.layout.bottom_sheet_location_onboarding, null, false, component);
            }
      /**
       * Binds to a view that already holds this layout instead of inflating a new one.
       */
      public static BottomSheetLocationOnboardingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
            }
      /**
       * The result of bind is cast to this type, so a view holding a different layout's binding
       * fails the cast.
       */
      @Deprecated
      public static BottomSheetLocationOnboardingBinding bind(@NonNull View view, @Nullable Object component) {
        return (BottomSheetLocationOnboardingBinding)bind(component, view, R.layout.bottom_sheet_location_onboarding);
            }

  /**
   * Parameter order must match the cast order in the subclass's super call; each view is stored
   * exactly as given, with no null check.
   */
  protected BottomSheetLocationOnboardingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox cbDoNotAskAgain, AppCompatImageButton ivClose,
      AppCompatImageView ivLocationOnboardingLogo, AppCompatImageView ivTopLineBottomSheet,
      Button noThanksBtn, Button primaryButton, AppCompatTextView tvBackgroundLocHeaderOnboard,
      AppCompatTextView tvBackgroundLocOnboardAppSettingsDesc,
      AppCompatTextView tvBackgroundLocOnboardDesc,
      AppCompatTextView tvBackgroundLocOnboardingLearnMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbDoNotAskAgain = cbDoNotAskAgain;
    this.ivClose = ivClose;
    this.ivLocationOnboardingLogo = ivLocationOnboardingLogo;
    this.ivTopLineBottomSheet = ivTopLineBottomSheet;
    this.noThanksBtn = noThanksBtn;
    this.primaryButton = primaryButton;
    this.tvBackgroundLocHeaderOnboard = tvBackgroundLocHeaderOnboard;
    this.tvBackgroundLocOnboardAppSettingsDesc = tvBackgroundLocOnboardAppSettingsDesc;
    this.tvBackgroundLocOnboardDesc = tvBackgroundLocOnboardDesc;
    this.tvBackgroundLocOnboardingLearnMore = tvBackgroundLocOnboardingLearnMore;
  }

  /**
   * All view fields are public and final: callers read them directly, and none can be swapped
   * after construction.
   */
  public final AppCompatCheckBox cbDoNotAskAgain;

  public final AppCompatImageButton ivClose;

  public final AppCompatImageView ivLocationOnboardingLogo;

  public final AppCompatImageView ivTopLineBottomSheet;

  /**
   * The two action buttons are plain Button, while the other views use AppCompat types.
   */
  public final Button noThanksBtn;

  public final Button primaryButton;

  public final AppCompatTextView tvBackgroundLocHeaderOnboard;

  public final AppCompatTextView tvBackgroundLocOnboardAppSettingsDesc;

  public final AppCompatTextView tvBackgroundLocOnboardDesc;

  public final AppCompatTextView tvBackgroundLocOnboardingLearnMore;
}
