/*
 * Holds the four text views of the error dialog layout: title, message, positive button and
 * negative button. Instances are built by inflating or binding layout_error_dialog. The class
 * declares no binding variables, so callers set text and listeners on the public fields directly.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class LayoutErrorDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView buttonNegative;

  @NonNull
  public final AppCompatTextView buttonPositive;

  @NonNull
  public final AppCompatTextView textMessage;

  @NonNull
  public final AppCompatTextView textTitle;

  protected LayoutErrorDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView buttonNegative, AppCompatTextView buttonPositive,
      AppCompatTextView textMessage, AppCompatTextView textTitle) {
    // _localFieldCount is the number of observed fields a subclass tracks. The four views are
    // stored once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
  }

  @NonNull
  public static LayoutErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Deprecated overloads take an explicit component. The non-deprecated ones pass the default.
    return ViewDataBinding.<LayoutErrorDialogBinding>inflateInternal(inflater, R.layout.layout_error_dialog, null, false, component);
  }

  @NonNull
  public static LayoutErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutErrorDialogBinding>inflateInternal(inflater, R.layout.layout_error_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutErrorDialogBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutErrorDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutErrorDialogBinding)bind(component, view, R.layout.layout_error_dialog);
  }
}
