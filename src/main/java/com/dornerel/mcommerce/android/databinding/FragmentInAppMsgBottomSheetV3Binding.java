/*
 * Declares the views and bindable variables of the version 3 in-app message bottom sheet layout,
 * along with static factories that create its binding. The inflate overloads inflate
 * fragment_in_app_msg_bottom_sheet_v3 through ViewDataBinding.inflateInternal, and bind attaches
 * to an existing view of that layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts. The model, fragment and
 * listener are stored through abstract setters that a concrete subclass must implement, while the
 * getters return the stored fields.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentInAppMsgBottomSheetV3Binding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout btmSheetHeader;
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnLearnMore;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView buttonSecondary;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton ctaClose;
  @NonNull
  public final View viewBsHandle;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView viewDetails;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView viewIcon;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView viewTitle;
  @Bindable
  protected com.gg.uma.feature.reward.uimodel.InAppMsgBottomSheetUiModelV3 mModel;
  @Bindable
  protected com.gg.uma.feature.reward.ui.InAppMsgBottomSheetFragmentV3 mFragment;
  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;
  /**
   * _localFieldCount goes straight to ViewDataBinding, and the eight views are stored exactly as
   * given, so callers must pass them in this parameter order.
   */
  protected FragmentInAppMsgBottomSheetV3Binding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.constraintlayout.widget.ConstraintLayout btmSheetHeader, androidx.appcompat.widget.AppCompatButton btnLearnMore,
      androidx.appcompat.widget.AppCompatTextView buttonSecondary,
      androidx.appcompat.widget.AppCompatImageButton ctaClose, View viewBsHandle,
      androidx.appcompat.widget.AppCompatTextView viewDetails, androidx.appcompat.widget.AppCompatImageView viewIcon,
      androidx.appcompat.widget.AppCompatTextView viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btmSheetHeader = btmSheetHeader;
    this.btnLearnMore = btnLearnMore;
    this.buttonSecondary = buttonSecondary;
    this.ctaClose = ctaClose;
    this.viewBsHandle = viewBsHandle;
    this.viewDetails = viewDetails;
    this.viewIcon = viewIcon;
    this.viewTitle = viewTitle;
  }
  public abstract void setModel(@Nullable com.gg.uma.feature.reward.uimodel.InAppMsgBottomSheetUiModelV3 Model);
  @Nullable
  public com.gg.uma.feature.reward.uimodel.InAppMsgBottomSheetUiModelV3 getModel() {
    return mModel;
  }
  public abstract void setFragment(@Nullable com.gg.uma.feature.reward.ui.InAppMsgBottomSheetFragmentV3 Fragment);
  @Nullable
  public com.gg.uma.feature.reward.ui.InAppMsgBottomSheetFragmentV3 getFragment() {
    return mFragment;
  }
  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener);
  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }
  /**
   * Uses the default component. With attachToRoot true, the inflated layout is added to root; with
   * false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentInAppMsgBottomSheetV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentInAppMsgBottomSheetV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInAppMsgBottomSheetV3Binding>inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.fragment_in_app_msg_bottom_sheet_v3, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentInAppMsgBottomSheetV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentInAppMsgBottomSheetV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentInAppMsgBottomSheetV3Binding>inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.fragment_in_app_msg_bottom_sheet_v3, null, false, component);
  }
  @NonNull
  public static FragmentInAppMsgBottomSheetV3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentInAppMsgBottomSheetV3Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInAppMsgBottomSheetV3Binding)bind(component, view, com.dornerel.mcommerce.android.R.layout.fragment_in_app_msg_bottom_sheet_v3);
  }
}
