/*
 * Holds the inflated view tree of the weekly-ad contextual card layout and exposes its single
 * ComposeView, so callers can place Compose content in it. Each overload without a component
 * argument fills in DataBindingUtil's default component and delegates to the overload that takes
 * one. That overload inflates R.layout.viewholder_weeklyad_contextual_card through
 * ViewDataBinding.inflateInternal, and bind does the same for a view that is already inflated.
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

public abstract class ViewholderWeeklyadContextualCardBinding extends ViewDataBinding {
  /**
   * Host for Compose content, assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final ComposeView contextualComposeView;

  protected ViewholderWeeklyadContextualCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView contextualComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contextualComposeView = contextualComposeView;
  }

  @NonNull
  public static ViewholderWeeklyadContextualCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderWeeklyadContextualCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root serves only as the parent for layout parameters; when it is
    // true, the inflated tree is added to root.
    return ViewDataBinding.<ViewholderWeeklyadContextualCardBinding>inflateInternal(inflater, R.layout.viewholder_weeklyad_contextual_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderWeeklyadContextualCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderWeeklyadContextualCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned root view has no parent, so the caller must add
    // it to a container.
    return ViewDataBinding.<ViewholderWeeklyadContextualCardBinding>inflateInternal(inflater, R.layout.viewholder_weeklyad_contextual_card, null, false, component);
  }

  public static ViewholderWeeklyadContextualCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderWeeklyadContextualCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects view to be the root of this same layout.
    return (ViewholderWeeklyadContextualCardBinding)bind(component, view, R.layout.viewholder_weeklyad_contextual_card);
  }
}
