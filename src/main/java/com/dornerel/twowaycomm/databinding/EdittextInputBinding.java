/*
 * Holds the EditText of the edittext_input layout and creates this binding, either by inflating
 * that layout or by binding a view already inflated from it. Each overload without a component
 * passes DataBindingUtil's default component to its deprecated counterpart. That counterpart hands
 * the layout id to ViewDataBinding, and the subclass constructor receives etInput already found in
 * the view tree.
 */
package com.dornerel.twowaycomm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.twowaycomm.R;

public abstract class EdittextInputBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etInput;

  /**
   * etInput arrives already resolved from the inflated views, and _localFieldCount is passed
   * straight through to ViewDataBinding.
   */
  protected EdittextInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
  }

  @NonNull
  public static EdittextInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static EdittextInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the inflated view is not
    // added to it.
    return ViewDataBinding.<EdittextInputBinding>inflateInternal(inflater, R.layout.edittext_input, root, attachToRoot, component);
  }

  @NonNull
  public static EdittextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EdittextInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return ViewDataBinding.<EdittextInputBinding>inflateInternal(inflater, R.layout.edittext_input, null, false, component);
  }

  public static EdittextInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EdittextInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which layout the view comes from, so view is expected
    // to be the root of an edittext_input layout.
    return (EdittextInputBinding)bind(component, view, R.layout.edittext_input);
  }
}
