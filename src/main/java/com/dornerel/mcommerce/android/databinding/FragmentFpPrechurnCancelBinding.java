/*
 * Gives typed access to one layout's Compose host view and its included toolbar binding, and
 * offers static factories that either inflate that layout or bind an already inflated view to it.
 * Every overload ends in inflateInternal or bind with the same layout id, from which the library
 * picks the concrete binding. Overloads without a component fill it in from
 * DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentFpPrechurnCancelBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView cvFpPrechurnCancel;

  @NonNull
  public final ToolBarBinding toolbar;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the concrete
   * subclass passes 1, for the toolbar.
   */
  protected FragmentFpPrechurnCancelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView cvFpPrechurnCancel, ToolBarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvFpPrechurnCancel = cvFpPrechurnCancel;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentFpPrechurnCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFpPrechurnCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // params and may be null.
    return ViewDataBinding.<FragmentFpPrechurnCancelBinding>inflateInternal(inflater, R.layout.fragment_fp_prechurn_cancel, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFpPrechurnCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFpPrechurnCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and gets no parent layout params.
    return ViewDataBinding.<FragmentFpPrechurnCancelBinding>inflateInternal(inflater, R.layout.fragment_fp_prechurn_cancel, null, false, component);
  }

  public static FragmentFpPrechurnCancelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFpPrechurnCancelBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFpPrechurnCancelBinding)bind(component, view, R.layout.fragment_fp_prechurn_cancel);
  }
}
