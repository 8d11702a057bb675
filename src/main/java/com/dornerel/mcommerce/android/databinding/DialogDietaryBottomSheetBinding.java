/*
 * Binding type for the dialog_dietary_bottom_sheet layout, whose only exposed view is a
 * ComposeView that hosts Compose content. It declares no bindable variables. Its static helpers
 * inflate or bind that layout through ViewDataBinding, using either the default binding component
 * or one the caller gives.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class DialogDietaryBottomSheetBinding extends ViewDataBinding {

  /**
   * Shows nothing until Compose content is set on it.
   */
  public final ComposeView dietaryDialogComposeView;

  /**
   * _localFieldCount goes to ViewDataBinding, and the view reference is stored after the super
   * call.
   */
  protected DialogDietaryBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView dietaryDialogComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dietaryDialogComposeView = dietaryDialogComposeView;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout params.
   */
  public static DialogDietaryBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDietaryBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogDietaryBottomSheetBinding>inflateInternal(inflater, R.layout.dialog_dietary_bottom_sheet, root, attachToRoot, component);
  }

  public static DialogDietaryBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit component; the others pass
   * DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  public static DialogDietaryBottomSheetBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<DialogDietaryBottomSheetBinding>inflateInternal(inflater, R.layout.dialog_dietary_bottom_sheet, null, false, component);
  }

  /**
   * Expects a view inflated from dialog_fragment_seller_add_to_cart's sibling layout
   * dialog_dietary_bottom_sheet, and casts the result to this type.
   */
  public static DialogDietaryBottomSheetBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDietaryBottomSheetBinding bind(View view, Object component) {
    return (DialogDietaryBottomSheetBinding)bind(component, view, R.layout.dialog_dietary_bottom_sheet);
  }
}
