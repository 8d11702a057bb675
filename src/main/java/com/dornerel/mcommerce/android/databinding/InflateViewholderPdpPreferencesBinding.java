/*
 * Wraps the inflate_viewholder_pdp_preferences layout, whose only exposed view is a ComposeView.
 * There are no bindable variables, so the binding just provides that reference. Callers either
 * inflate the layout, standalone or into a parent, or bind a tree that was already inflated. The
 * overloads without a component argument use DataBindingUtil's default component.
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

public abstract class InflateViewholderPdpPreferencesBinding extends ViewDataBinding {
    /**
     * A ComposeView draws nothing until setContent is called on it.
     */
    @NonNull
    public final ComposeView sectionPreferencesView;
  protected InflateViewholderPdpPreferencesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView sectionPreferencesView) {
    // The subclass passes this view already cast from the mapped tree.
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionPreferencesView = sectionPreferencesView;
  }

  @NonNull
  public static InflateViewholderPdpPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InflateViewholderPdpPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attachment, the caller must add the returned root to a container
    // itself.
    return ViewDataBinding.<InflateViewholderPdpPreferencesBinding>inflateInternal(inflater, R.layout.inflate_viewholder_pdp_preferences, null, false, component);
  }

  @NonNull
  public static InflateViewholderPdpPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InflateViewholderPdpPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root during inflation.
    return ViewDataBinding.<InflateViewholderPdpPreferencesBinding>inflateInternal(inflater, R.layout.inflate_viewholder_pdp_preferences, root, attachToRoot, component);
  }

  public static InflateViewholderPdpPreferencesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InflateViewholderPdpPreferencesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from inflate_viewholder_pdp_preferences for the cast to hold.
    return (InflateViewholderPdpPreferencesBinding)bind(component, view, R.layout.inflate_viewholder_pdp_preferences);
  }
}
