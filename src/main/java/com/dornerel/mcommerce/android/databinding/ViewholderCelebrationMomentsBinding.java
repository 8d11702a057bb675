/*
 * Holds the celebration moments row, whose only exposed view is a ComposeView. The binding
 * declares no variables, so anything that view shows is set by callers through cmComposeView. The
 * static inflate and bind methods load or wrap the viewholder_celebration_moments layout. The
 * overloads without a component use DataBindingUtil's default one.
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

public abstract class ViewholderCelebrationMomentsBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView cmComposeView;

  protected ViewholderCelebrationMomentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView cmComposeView) {
    // The subclass supplies the local field count, which tells ViewDataBinding how many observable
    // fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.cmComposeView = cmComposeView;
  }

  @NonNull
  public static ViewholderCelebrationMomentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root; otherwise root only lends its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCelebrationMomentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderCelebrationMomentsBinding>inflateInternal(inflater, R.layout.viewholder_celebration_moments, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderCelebrationMomentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCelebrationMomentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is detached.
    return ViewDataBinding.<ViewholderCelebrationMomentsBinding>inflateInternal(inflater, R.layout.viewholder_celebration_moments, null, false, component);
  }

  public static ViewholderCelebrationMomentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderCelebrationMomentsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of viewholder_celebration_moments.
    return (ViewholderCelebrationMomentsBinding)bind(component, view, R.layout.viewholder_celebration_moments);
  }
}
