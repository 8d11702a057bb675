/*
 * Gives typed access to the fragment_find_substitution_bottom_sheet layout's two buttons and its
 * handle view; it declares no bindable variables. The static inflate and bind overloads either
 * build the layout through ViewDataBinding.inflateInternal or attach to an already inflated view,
 * substituting DataBindingUtil's default component when none is given.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class FragmentFindSubstitutionBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnChat;

  @NonNull
  public final AppCompatButton btnSearch;

  @NonNull
  public final View viewBsHandle;

  /**
   * Views are stored as passed, so they must come from this layout's hierarchy in parameter order.
   */
  protected FragmentFindSubstitutionBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnChat, AppCompatButton btnSearch, View viewBsHandle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChat = btnChat;
    this.btnSearch = btnSearch;
    this.viewBsHandle = viewBsHandle;
  }

  @NonNull
  public static FragmentFindSubstitutionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The attachToRoot flag follows LayoutInflater: true adds the hierarchy to root, false uses
    // root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFindSubstitutionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFindSubstitutionBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_find_substitution_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFindSubstitutionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFindSubstitutionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root has no parent layout parameters.
    return ViewDataBinding.<FragmentFindSubstitutionBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_find_substitution_bottom_sheet, null, false, component);
  }

  public static FragmentFindSubstitutionBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFindSubstitutionBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever binding the base lookup returns for this layout id on the given view.
    return (FragmentFindSubstitutionBottomSheetBinding)bind(component, view, R.layout.fragment_find_substitution_bottom_sheet);
  }
}
