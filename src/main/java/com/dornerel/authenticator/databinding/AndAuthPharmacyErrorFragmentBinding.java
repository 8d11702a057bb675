/*
 * A typed handle for the and_auth_pharmacy_error_fragment layout that exposes five of its text
 * views and offers static ways to inflate or bind it. The overloads without a component pass
 * DataBindingUtil's default component on to the deprecated overloads. Those call ViewDataBinding's
 * inflateInternal or bind with this layout id and cast the result to this type.
 */
package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.R;

public abstract class AndAuthPharmacyErrorFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnStartOver;

  @NonNull
  public final TextView textActionBarBack;

  @NonNull
  public final TextView textCTA1;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textTitle;

  /**
   * Takes views that a subclass has already located and keeps them in final fields.
   * _localFieldCount tells ViewDataBinding how many watched objects it must track.
   */
  protected AndAuthPharmacyErrorFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnStartOver, TextView textActionBarBack, TextView textCTA1, TextView textDesc, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartOver = btnStartOver;
    this.textActionBarBack = textActionBarBack;
    this.textCTA1 = textCTA1;
    this.textDesc = textDesc;
    this.textTitle = textTitle;
  }

  @NonNull
  public static AndAuthPharmacyErrorFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component, so a component set through DataBindingUtil applies to this
    // inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static AndAuthPharmacyErrorFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, true adds the new view to root, while false only uses root for
    // layout params.
    return ViewDataBinding.<AndAuthPharmacyErrorFragmentBinding>inflateInternal(inflater, R.layout.and_auth_pharmacy_error_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AndAuthPharmacyErrorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AndAuthPharmacyErrorFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view comes back detached and without layout params taken from a
    // container.
    return ViewDataBinding.<AndAuthPharmacyErrorFragmentBinding>inflateInternal(inflater, R.layout.and_auth_pharmacy_error_fragment, null, false, component);
  }

  /**
   * The view should be the root of an inflated and_auth_pharmacy_error_fragment, because the
   * lookup uses that layout id.
   */
  public static AndAuthPharmacyErrorFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AndAuthPharmacyErrorFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is safe only because the lookup is keyed by this layout id.
    return (AndAuthPharmacyErrorFragmentBinding)bind(component, view, R.layout.and_auth_pharmacy_error_fragment);
  }
}
