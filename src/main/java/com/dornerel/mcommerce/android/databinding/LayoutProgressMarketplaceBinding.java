/*
 * Binds the two views of the layout_progress_marketplace resource, a message text view and a
 * Lottie animation view, to final fields; the binding has no bindable variables. Every inflate and
 * bind overload resolves to ViewDataBinding's inflateInternal or bind with that single layout id.
 * The overloads without a component argument supply DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutProgressMarketplaceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView txtMessage;

  @NonNull
  public final LottieAnimationView umaProgressDialog;

  /**
   * Stores the already-located views in final fields, so they cannot be swapped after
   * construction.
   */
  protected LayoutProgressMarketplaceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView txtMessage, LottieAnimationView umaProgressDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtMessage = txtMessage;
    this.umaProgressDialog = umaProgressDialog;
  }

  /**
   * With attachToRoot false, the root only lends layout parameters; with true, the inflated view
   * is added to it.
   */
  @NonNull
  public static LayoutProgressMarketplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProgressMarketplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutProgressMarketplaceBinding>inflateInternal(inflater, R.layout.layout_progress_marketplace, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent: the overload it reaches passes a null root and false.
   */
  @NonNull
  public static LayoutProgressMarketplaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProgressMarketplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutProgressMarketplaceBinding>inflateInternal(inflater, R.layout.layout_progress_marketplace, null, false, component);
  }

  /**
   * Expects a view inflated from layout_progress_marketplace, because the overload below casts the
   * result to this binding type.
   */
  public static LayoutProgressMarketplaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutProgressMarketplaceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutProgressMarketplaceBinding)bind(component, view, R.layout.layout_progress_marketplace);
  }
}
