/*
 * Holds typed references to the eight views of the fragment_uma_alert_bottomsheet layout and two
 * nullable Boolean variables that control whether the close button and the title are visible.
 * Callers get an instance from one of the inflate overloads, which create the layout, or from
 * bind, which wraps a view that already holds it. Both paths end in the library's inflateInternal
 * or bind helper with this layout's resource id. The setters are abstract, so a concrete subclass
 * decides how a new value reaches the views, while the getters here only read back the stored
 * field.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class FragmentUmaAlertBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView alertIcon;

  @NonNull
  public final ConstraintLayout clUmaAlertBottomSheet;

  @NonNull
  public final AppCompatImageButton ctaClose;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final View viewBsHandle;

  /**
   * Holds the last value given to setCtaCloseVisibility and is null before any call; it is kept as
   * a boxed Boolean so that null stays distinct from false for readers of the getter.
   */
  @Bindable
  protected Boolean mCtaCloseVisibility;

  @Bindable
  protected Boolean mDialogTitleVisible;

  /**
   * Receives views that have already been located, in the parameter order, and stores each in its
   * final field; _localFieldCount is passed straight to ViewDataBinding.
   */
  protected FragmentUmaAlertBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView alertIcon, ConstraintLayout clUmaAlertBottomSheet,
      AppCompatImageButton ctaClose, TextView dialogMessage, AppCompatTextView dialogTitle,
      Button primaryButton, Button secondaryButton, View viewBsHandle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertIcon = alertIcon;
    this.clUmaAlertBottomSheet = clUmaAlertBottomSheet;
    this.ctaClose = ctaClose;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.viewBsHandle = viewBsHandle;
  }

  public abstract void setCtaCloseVisibility(@Nullable Boolean ctaCloseVisibility);

  @Nullable
  public Boolean getCtaCloseVisibility() {
    return mCtaCloseVisibility;
  }

  public abstract void setDialogTitleVisible(@Nullable Boolean dialogTitleVisible);

  @Nullable
  public Boolean getDialogTitleVisible() {
    return mDialogTitleVisible;
  }

  @NonNull
  public static FragmentUmaAlertBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the library's default binding component and otherwise defers to the four-argument
    // form; attachToRoot has LayoutInflater's meaning, adding the view to root only when true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUmaAlertBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUmaAlertBottomsheetBinding>inflateInternal(inflater, R.layout.fragment_uma_alert_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUmaAlertBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUmaAlertBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view is created detached and gets no
    // layout parameters from a container.
    return ViewDataBinding.<FragmentUmaAlertBottomsheetBinding>inflateInternal(inflater, R.layout.fragment_uma_alert_bottomsheet, null, false, component);
  }

  public static FragmentUmaAlertBottomsheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUmaAlertBottomsheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind chooses the binding by this layout id, and the result is cast to this
    // type, so the view must come from this layout.
    return (FragmentUmaAlertBottomsheetBinding)bind(component, view, R.layout.fragment_uma_alert_bottomsheet);
  }
}
