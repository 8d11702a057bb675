/*
 * A typed handle for the cardview_account_info layout. It exposes nextBtn and a bindable userInfo
 * variable. setUserInfo is abstract, so a subclass decides how a new value leads to a rebind,
 * while getUserInfo just returns the stored field. The static inflate and bind methods go through
 * ViewDataBinding using this layout's id, and the overloads without a component use
 * DataBindingUtil's default component.
 */
package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.R;

public abstract class CardviewAccountInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView nextBtn;

  @Bindable
  protected com.dornerel.authenticator.oktamfa.viewmodel.MockUserInfo mUserInfo;

  protected CardviewAccountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView nextBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    // The view comes from the subclass's mapping and is stored once, so it never changes for the
    // life of this binding.
    this.nextBtn = nextBtn;
  }

  public abstract void setUserInfo(@Nullable com.dornerel.authenticator.oktamfa.viewmodel.MockUserInfo userInfo);

  @Nullable
  public com.dornerel.authenticator.oktamfa.viewmodel.MockUserInfo getUserInfo() {
    // Returns whatever was last set, or null if setUserInfo was never called.
    return mUserInfo;
  }

  @NonNull
  public static CardviewAccountInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static CardviewAccountInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root, while false only takes layout params from root.
    return ViewDataBinding.<CardviewAccountInfoBinding>inflateInternal(inflater, R.layout.cardview_account_info, root, attachToRoot, component);
  }

  @NonNull
  public static CardviewAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardviewAccountInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated view comes back detached.
    return ViewDataBinding.<CardviewAccountInfoBinding>inflateInternal(inflater, R.layout.cardview_account_info, null, false, component);
  }

  public static CardviewAccountInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardviewAccountInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a cardview_account_info layout, because the lookup uses that
    // layout id.
    return (CardviewAccountInfoBinding)bind(component, view, R.layout.cardview_account_info);
  }
}
