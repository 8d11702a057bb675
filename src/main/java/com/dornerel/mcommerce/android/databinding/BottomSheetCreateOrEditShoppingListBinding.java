/*
 * Gives typed access to a bottom-sheet layout whose only exposed view is a ComposeView, where
 * Compose content can be hosted. Every inflate overload ends in inflateInternal with the
 * bottom_sheet_create_or_edit_shopping_list layout. The bind overloads attach to a view that is
 * already inflated. Overloads without a component argument fill in DataBindingUtil's default
 * component and delegate to the overload that takes one.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class BottomSheetCreateOrEditShoppingListBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so a binding keeps the same ComposeView for its whole
   * life.
   */
  @NonNull
  public final ComposeView bottomSheetCreateOrRenameShoppingList;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; this class declares no bindable
   * variables or setters of its own.
   */
  protected BottomSheetCreateOrEditShoppingListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView bottomSheetCreateOrRenameShoppingList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetCreateOrRenameShoppingList = bottomSheetCreateOrRenameShoppingList;
  }

  @NonNull
  public static BottomSheetCreateOrEditShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetCreateOrEditShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<BottomSheetCreateOrEditShoppingListBinding>inflateInternal(inflater, R.layout.bottom_sheet_create_or_edit_shopping_list, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetCreateOrEditShoppingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetCreateOrEditShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<BottomSheetCreateOrEditShoppingListBinding>inflateInternal(inflater, R.layout.bottom_sheet_create_or_edit_shopping_list, null, false, component);
  }

  public static BottomSheetCreateOrEditShoppingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetCreateOrEditShoppingListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of bottom_sheet_create_or_edit_shopping_list.
    return (BottomSheetCreateOrEditShoppingListBinding)bind(component, view, R.layout.bottom_sheet_create_or_edit_shopping_list);
  }
}
