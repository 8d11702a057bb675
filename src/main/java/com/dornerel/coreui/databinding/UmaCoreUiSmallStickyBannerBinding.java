/*
 * Gives typed access to the small sticky banner layout, whose single ComposeView is held in
 * smallStickyBanner. Every static inflate and bind method resolves the same layout resource
 * through ViewDataBinding. The short forms fill in DataBindingUtil's default component and hand
 * off to the deprecated forms. Instances come only from a subclass, which passes the view it found
 * to the protected constructor.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.R;

public abstract class UmaCoreUiSmallStickyBannerBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView smallStickyBanner;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * UmaCoreUiSmallStickyBannerBindingImpl passes 0.
   */
  protected UmaCoreUiSmallStickyBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView smallStickyBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smallStickyBanner = smallStickyBanner;
  }

  @NonNull
  public static UmaCoreUiSmallStickyBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static UmaCoreUiSmallStickyBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still supplies the layout parameters, but the inflated view is
    // returned unattached.
    return ViewDataBinding.<UmaCoreUiSmallStickyBannerBinding>inflateInternal(inflater, R.layout.uma_core_ui_small_sticky_banner, root, attachToRoot, component);
  }

  @NonNull
  public static UmaCoreUiSmallStickyBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UmaCoreUiSmallStickyBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached to anything.
    return ViewDataBinding.<UmaCoreUiSmallStickyBannerBinding>inflateInternal(inflater, R.layout.uma_core_ui_small_sticky_banner, null, false, component);
  }

  public static UmaCoreUiSmallStickyBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UmaCoreUiSmallStickyBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding found for view belongs to this layout, so view should be a
    // root inflated from it.
    return (UmaCoreUiSmallStickyBannerBinding)bind(component, view, R.layout.uma_core_ui_small_sticky_banner);
  }
}
