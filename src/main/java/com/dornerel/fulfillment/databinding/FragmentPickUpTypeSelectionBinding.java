/*
 * Gives typed data-binding access to the fragment_pick_up_type_selection layout, whose only
 * exposed view is a ComposeView. A subclass maps that view and hands it to the constructor. The
 * static inflate and bind methods resolve the binding component and create the instance through
 * ViewDataBinding.
 */
package com.dornerel.fulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.fulfillment.R;

public abstract class FragmentPickUpTypeSelectionBinding extends ViewDataBinding {
  /**
   * The ComposeView in this layout; assigned once by the constructor from the view the subclass
   * maps.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeView;

  /**
   * _localFieldCount goes to ViewDataBinding, and composeView is stored as given.
   */
  protected FragmentPickUpTypeSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.compose.ui.platform.ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

  @NonNull
  public static FragmentPickUpTypeSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component and forwards to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static FragmentPickUpTypeSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates in root's context; with attachToRoot false the view gets root's layout params but
    // is not added to it.
    return ViewDataBinding.<FragmentPickUpTypeSelectionBinding>inflateInternal(inflater, R.layout.fragment_pick_up_type_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPickUpTypeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPickUpTypeSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the view stays detached and gets no parent layout params.
    return ViewDataBinding.<FragmentPickUpTypeSelectionBinding>inflateInternal(inflater, R.layout.fragment_pick_up_type_selection, null, false, component);
  }

  public static FragmentPickUpTypeSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPickUpTypeSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from this layout, and casts the binding returned for it to this
    // type.
    return (FragmentPickUpTypeSelectionBinding)bind(component, view, R.layout.fragment_pick_up_type_selection);
  }
}
