/*
 * Abstract binding for info_bottom_sheet_dialog_layout, a layout with no bound variables, so it
 * offers only the static ways to get a binding. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and pass on to the longer forms. The inflate forms inflate
 * the layout through ViewDataBinding, while bind wraps a view already inflated from it.
 */
package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.R;

public abstract class InfoBottomSheetDialogLayoutBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observed slots; the implementation passes 0.
   */
  protected InfoBottomSheetDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static InfoBottomSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static InfoBottomSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the new view is not added to root, which only supplies layout
    // parameters.
    return ViewDataBinding.<InfoBottomSheetDialogLayoutBinding>inflateInternal(inflater, R.layout.info_bottom_sheet_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static InfoBottomSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoBottomSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the returned root view has none until the caller adds it.
    return ViewDataBinding.<InfoBottomSheetDialogLayoutBinding>inflateInternal(inflater, R.layout.info_bottom_sheet_dialog_layout, null, false, component);
  }

  public static InfoBottomSheetDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InfoBottomSheetDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from this layout and casts it to this type.
    return (InfoBottomSheetDialogLayoutBinding)bind(component, view, R.layout.info_bottom_sheet_dialog_layout);
  }
}
