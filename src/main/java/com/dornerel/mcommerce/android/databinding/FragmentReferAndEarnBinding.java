/*
 * Gives typed access to the refer-and-earn fragment layout: its progress dialog and its Compose
 * host view, held as final fields. Every static inflate and bind method ends in ViewDataBinding
 * with fragment_refer_and_earn. The non-deprecated overloads only add the default binding
 * component.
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

import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentReferAndEarnBinding extends ViewDataBinding {
  @NonNull
  public final UMAProgressDialog progressBar;

  @NonNull
  public final ComposeView referAndEarnComposeView;

  /**
   * Called by the concrete binding once the views are found; the views are stored as given, and
   * _localFieldCount tells the base class how many observer slots to keep.
   */
  protected FragmentReferAndEarnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UMAProgressDialog progressBar, ComposeView referAndEarnComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.referAndEarnComposeView = referAndEarnComposeView;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; the caller gets the binding and
   * takes the view from getRoot().
   */
  @NonNull
  public static FragmentReferAndEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReferAndEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReferAndEarnBinding>inflateInternal(inflater, R.layout.fragment_refer_and_earn, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReferAndEarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the view is not attached and gets no parent layout parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentReferAndEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReferAndEarnBinding>inflateInternal(inflater, R.layout.fragment_refer_and_earn, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_refer_and_earn instead of inflating a new
   * one.
   */
  public static FragmentReferAndEarnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReferAndEarnBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentReferAndEarnBinding)bind(component, view, R.layout.fragment_refer_and_earn);
  }
}
