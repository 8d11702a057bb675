/*
 * Gives typed access to the six views of the partner edit text layout: a ConstraintLayout
 * container, a Material TextInputLayout with its TextInputEditText, a hint TextView and two error
 * TextViews. It declares no bindable variables, so the class offers only the view fields and the
 * factories. Those factories inflate R.layout.uma_core_ui_partner_edit_text_view or bind a view
 * already inflated from it.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.R;

public abstract class UmaCoreUiPartnerEditTextViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView hintLabel;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout textInputLayout;

  /**
   * Two separate error TextViews exist, and each must be shown or hidden on its own.
   */
  @NonNull
  public final android.widget.TextView umaErrorMessage;

  @NonNull
  public final android.widget.TextView umaErrorMessage2;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText umaPartnerEditText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout umaPartnerEditTextLayout;

  protected UmaCoreUiPartnerEditTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView hintLabel,
      com.google.android.material.textfield.TextInputLayout textInputLayout,
      android.widget.TextView umaErrorMessage,
      android.widget.TextView umaErrorMessage2,
      com.google.android.material.textfield.TextInputEditText umaPartnerEditText,
      androidx.constraintlayout.widget.ConstraintLayout umaPartnerEditTextLayout) {
    // Adds no bindable state on top of the superclass; _localFieldCount is whatever the subclass
    // passes.
    super(_bindingComponent, _root, _localFieldCount);
    this.hintLabel = hintLabel;
    this.textInputLayout = textInputLayout;
    this.umaErrorMessage = umaErrorMessage;
    this.umaErrorMessage2 = umaErrorMessage2;
    this.umaPartnerEditText = umaPartnerEditText;
    this.umaPartnerEditTextLayout = umaPartnerEditTextLayout;
  }

  @NonNull
  public static UmaCoreUiPartnerEditTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static UmaCoreUiPartnerEditTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root, root supplies layout params, and attachToRoot decides whether the view
    // is also added to it.
    return ViewDataBinding.<UmaCoreUiPartnerEditTextViewBinding>inflateInternal(inflater, R.layout.uma_core_ui_partner_edit_text_view, root, attachToRoot, component);
  }

  @NonNull
  public static UmaCoreUiPartnerEditTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UmaCoreUiPartnerEditTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root means the layout's root layout_ attributes get no parent to build layout params
    // from.
    return ViewDataBinding.<UmaCoreUiPartnerEditTextViewBinding>inflateInternal(inflater, R.layout.uma_core_ui_partner_edit_text_view, null, false, component);
  }

  public static UmaCoreUiPartnerEditTextViewBinding bind(@NonNull View view) {
    // Uses the default component, the same as the inflate shortcuts.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UmaCoreUiPartnerEditTextViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast expects the layout id to match this
    // class.
    return (UmaCoreUiPartnerEditTextViewBinding)bind(component, view, R.layout.uma_core_ui_partner_edit_text_view);
  }
}
