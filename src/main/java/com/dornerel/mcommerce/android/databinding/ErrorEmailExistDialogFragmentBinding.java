/*
 * Base binding for error_email_exist_dialog_fragment, exposing four TextViews as public final
 * fields and no variables. The constructor stores the views it receives, already looked up by the
 * subclass. The inflate overloads inflate the layout through ViewDataBinding.inflateInternal, and
 * the bind overloads wrap an existing view. Calls without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class ErrorEmailExistDialogFragmentBinding extends ViewDataBinding {
  /**
   * The view fields are assigned once in the constructor and never change, so callers can keep
   * references to them for the life of the binding.
   */
  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textEmailActionBarBack;

  @NonNull
  public final TextView textEmailInUseDetail;

  @NonNull
  public final TextView textSignInExisting;

  protected ErrorEmailExistDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textCancel, TextView textEmailActionBarBack, TextView textEmailInUseDetail,
      TextView textSignInExisting) {
    // The local field count is passed through unchanged, and the four views are stored in
    // parameter order, which a subclass must follow when it calls this constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.textCancel = textCancel;
    this.textEmailActionBarBack = textEmailActionBarBack;
    this.textEmailInUseDetail = textEmailInUseDetail;
    this.textSignInExisting = textSignInExisting;
  }

  @NonNull
  public static ErrorEmailExistDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static ErrorEmailExistDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // R.layout.error_email_exist_dialog_fragment is inflated into root, and is added to it only
    // when attachToRoot is true.
    return ViewDataBinding.<ErrorEmailExistDialogFragmentBinding>inflateInternal(inflater, R.layout.error_email_exist_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ErrorEmailExistDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorEmailExistDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so no parent layout params apply and the
    // caller attaches the root.
    return ViewDataBinding.<ErrorEmailExistDialogFragmentBinding>inflateInternal(inflater, R.layout.error_email_exist_dialog_fragment, null, false, component);
  }

  public static ErrorEmailExistDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ErrorEmailExistDialogFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type expects a view that was inflated from
    // error_email_exist_dialog_fragment.
    return (ErrorEmailExistDialogFragmentBinding)bind(component, view, R.layout.error_email_exist_dialog_fragment);
  }
}
