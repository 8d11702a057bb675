/*
 * Declares the typed view holder for a bottom sheet with nine views and three text properties:
 * button label, dialog body and dialog header. The properties live in protected @Bindable fields
 * that the getters read, but the setters are abstract, so a subclass decides how a new value
 * reaches the views. Static factories inflate the layout or bind an existing view. The
 * non-deprecated overloads supply DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class BottomSheetDiverstitureLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View bottomView;

  @NonNull
  public final ConstraintLayout clUmaAlertBottomSheet;

  @NonNull
  public final Button continueCAndSButton;

  @NonNull
  public final AppCompatTextView dialogBodyTextView;

  @NonNull
  public final AppCompatTextView dialogHeaderTextView;

  @NonNull
  public final AppCompatImageView diverstitureStoreLogo;

  @NonNull
  public final AppCompatTextView goBackLinkTextView;

  @NonNull
  public final AppCompatTextView legalDisclaimerTv;

  @NonNull
  public final View viewBsHandle;

  @Bindable
  protected String mButtonLabel;

  @Bindable
  protected String mDialogBodyStr;

  @Bindable
  protected String mDialogHeaderStr;

  /**
   * Only stores the located views; the three text fields stay null until a setter stores a value.
   */
  protected BottomSheetDiverstitureLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomView, ConstraintLayout clUmaAlertBottomSheet,
      Button continueCAndSButton, AppCompatTextView dialogBodyTextView,
      AppCompatTextView dialogHeaderTextView, AppCompatImageView diverstitureStoreLogo,
      AppCompatTextView goBackLinkTextView, AppCompatTextView legalDisclaimerTv,
      View viewBsHandle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.clUmaAlertBottomSheet = clUmaAlertBottomSheet;
    this.continueCAndSButton = continueCAndSButton;
    this.dialogBodyTextView = dialogBodyTextView;
    this.dialogHeaderTextView = dialogHeaderTextView;
    this.diverstitureStoreLogo = diverstitureStoreLogo;
    this.goBackLinkTextView = goBackLinkTextView;
    this.legalDisclaimerTv = legalDisclaimerTv;
    this.viewBsHandle = viewBsHandle;
  }

  /**
   * A subclass stores the value and applies it to the views; null is allowed.
   */
  public abstract void setButtonLabel(@Nullable String buttonLabel);

  @Nullable
  public String getButtonLabel() {
    return mButtonLabel;
  }

  public abstract void setDialogBodyStr(@Nullable String dialogBodyStr);

  @Nullable
  public String getDialogBodyStr() {
    return mDialogBodyStr;
  }

  public abstract void setDialogHeaderStr(@Nullable String dialogHeaderStr);

  @Nullable
  public String getDialogHeaderStr() {
    return mDialogHeaderStr;
  }

  /**
   * Inflates with the default component. With attachToRoot false, the caller must add the returned
   * root view itself.
   */
  @NonNull
  public static BottomSheetDiverstitureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetDiverstitureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout resource and returns the binding created for it, typed
    // as this class.
    return ViewDataBinding.<BottomSheetDiverstitureLayoutBinding>inflateInternal(inflater, R.layout.bottom_sheet_diverstiture_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetDiverstitureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetDiverstitureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a detached view without parent layout params.
    return ViewDataBinding.<BottomSheetDiverstitureLayoutBinding>inflateInternal(inflater, R.layout.bottom_sheet_diverstiture_layout, null, false, component);
  }

  public static BottomSheetDiverstitureLayoutBinding bind(@NonNull View view) {
    // Binds a view of this layout that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetDiverstitureLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Fetches the binding for this layout resource on the given view and casts it; the view is
    // expected to be this layout's root.
    return (BottomSheetDiverstitureLayoutBinding)bind(component, view, R.layout.bottom_sheet_diverstiture_layout);
  }
}
