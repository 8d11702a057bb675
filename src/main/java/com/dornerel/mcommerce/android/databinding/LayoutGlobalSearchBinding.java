/*
 * Declares the global search layout's views and bindable variables, plus static factories that
 * inflate the layout or bind to an existing view. Each overload without a component argument
 * passes DataBindingUtil.getDefaultComponent() to its component-taking twin, which calls
 * ViewDataBinding with R.layout.layout_global_search. The variable setters are abstract, so a
 * subclass decides which ones trigger a rebind; the getters return the protected fields that
 * subclass writes.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

/**
 * Exposes four views as final public fields, assigned once in the constructor and never replaced.
 */
public abstract class LayoutGlobalSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivScan;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final ConstraintLayout searchviewContainer;

  @NonNull
  public final AppCompatEditText svGlobal;

  /**
   * Each bindable field holds the current variable value and stays null until its setter runs.
   */
  @Bindable
  protected String mCounterContentDescription;

  @Bindable
  protected OnClick mItemClickListener;

  @Bindable
  protected LoginPreferences mLoginPreferences;

  @Bindable
  protected MainActivityViewModel mViewmodel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass may
   * register.
   */
  protected LayoutGlobalSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivScan, AppCompatImageView ivSearch, ConstraintLayout searchviewContainer,
      AppCompatEditText svGlobal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivScan = ivScan;
    this.ivSearch = ivSearch;
    this.searchviewContainer = searchviewContainer;
    this.svGlobal = svGlobal;
  }

  public abstract void setCounterContentDescription(@Nullable String CounterContentDescription);

  public String getCounterContentDescription() {
    return mCounterContentDescription;
  }

  public abstract void setItemClickListener(@Nullable OnClick ItemClickListener);

  public OnClick getItemClickListener() {
    return mItemClickListener;
  }

  public abstract void setLoginPreferences(@Nullable LoginPreferences LoginPreferences);

  public LoginPreferences getLoginPreferences() {
    return mLoginPreferences;
  }

  public abstract void setViewmodel(@Nullable MainActivityViewModel Viewmodel);

  public MainActivityViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static LayoutGlobalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; the binding is returned either
    // way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutGlobalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_global_search and returns the binding created for it as this
    // type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_global_search, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGlobalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutGlobalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so nothing is attached and no parent layout params apply.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_global_search, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout rather than inflating a new one.
   */
  public static LayoutGlobalSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutGlobalSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for layout_global_search on the given view and casts it to this type.
    return (LayoutGlobalSearchBinding)bind(component, view, R.layout.layout_global_search);
  }
}
