/*
 * Gives typed access to the uma_top_header_view layout, whose one exposed view is
 * headerPartComposeView, a ComposeView. It also declares three bindable variables: a counter
 * content description string, a MainActivityViewModel and an OnClick listener. Each has an
 * abstract setter implemented by the subclass and a getter that returns the stored field.
 * Instances come from the inflate overloads or from bind, and all of them pass
 * R.layout.uma_top_header_view to ViewDataBinding.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class UmaTopHeaderViewBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView headerPartComposeView;

  /**
   * Nullable; it stays null until setCounterContentDescription is called.
   */
  @Bindable
  protected String mCounterContentDescription;

  @Bindable
  protected MainActivityViewModel mHeaderViewmodel;

  /**
   * The binding only stores this listener and returns it from getItemClickListener.
   */
  @Bindable
  protected OnClick mItemClickListener;

  protected UmaTopHeaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView headerPartComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerPartComposeView = headerPartComposeView;
  }

  public abstract void setCounterContentDescription(@Nullable String CounterContentDescription);

  @Nullable
  public String getCounterContentDescription() {
    return mCounterContentDescription;
  }

  /**
   * The subclass decides whether setting this also rebinds views; the getter below returns
   * whatever was last set, including null.
   */
  public abstract void setHeaderViewmodel(@Nullable MainActivityViewModel HeaderViewmodel);

  @Nullable
  public MainActivityViewModel getHeaderViewmodel() {
    return mHeaderViewmodel;
  }

  public abstract void setItemClickListener(@Nullable OnClick ItemClickListener);

  @Nullable
  public OnClick getItemClickListener() {
    return mItemClickListener;
  }

  @NonNull
  public static UmaTopHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UmaTopHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UmaTopHeaderViewBinding>inflateInternal(inflater, R.layout.uma_top_header_view, root, attachToRoot, component);
  }

  @NonNull
  public static UmaTopHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UmaTopHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, leaving it to the caller to add getRoot() to a container.
    return ViewDataBinding.<UmaTopHeaderViewBinding>inflateInternal(inflater, R.layout.uma_top_header_view, null, false, component);
  }

  public static UmaTopHeaderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UmaTopHeaderViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from uma_top_header_view.
    return (UmaTopHeaderViewBinding)bind(component, view, R.layout.uma_top_header_view);
  }
}
