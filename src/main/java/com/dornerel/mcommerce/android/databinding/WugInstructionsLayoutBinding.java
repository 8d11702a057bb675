/*
 * Declares the binding for one row of an instruction list, R.layout.wug_instructions_layout. It
 * exposes the divider and the two text views as public final fields, which the subclass passes in
 * from the mapped layout. A WugInstruction model and an isLastItem flag are the bindable inputs,
 * set through abstract setters. The static inflate and bind factories follow the usual pattern,
 * with the default component filled in by the convenience overloads.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.checkout.model.WugInstruction;
import com.dornerel.mcommerce.android.R;

public abstract class WugInstructionsLayoutBinding extends ViewDataBinding {
  /**
   * Its visibility is driven by mIsLastItem in the subclass's binding pass.
   */
  @NonNull
  public final View divider;

  /**
   * Receives the instruction text and nothing else.
   */
  @NonNull
  public final TextView tvInstructionLine;

  /**
   * Shows the instruction number converted to a string.
   */
  @NonNull
  public final TextView tvInstructionNumber;

  @Bindable
  protected WugInstruction mModel;

  @Bindable
  protected Boolean mIsLastItem;

  /**
   * The three views arrive already cast from the mapped bindings array, so they are non-null once
   * construction finishes.
   */
  protected WugInstructionsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView tvInstructionLine, TextView tvInstructionNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.tvInstructionLine = tvInstructionLine;
    this.tvInstructionNumber = tvInstructionNumber;
  }

  public abstract void setModel(WugInstruction model);

  /**
   * A Boolean rather than a boolean, so callers may pass null.
   */
  public abstract void setIsLastItem(Boolean isLastItem);

  public WugInstruction getModel() {
    return mModel;
  }

  public Boolean getIsLastItem() {
    return mIsLastItem;
  }

  /**
   * Supplies the default component; attachToRoot decides whether the row view is added to root.
   */
  public static WugInstructionsLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WugInstructionsLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<WugInstructionsLayoutBinding>inflateInternal(inflater, R.layout.wug_instructions_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent; the caller must add the returned view to a container.
   */
  public static WugInstructionsLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WugInstructionsLayoutBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<WugInstructionsLayoutBinding>inflateInternal(inflater, R.layout.wug_instructions_layout, null, false, component);
  }

  /**
   * The view must come from wug_instructions_layout for the cast below to hold.
   */
  public static WugInstructionsLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WugInstructionsLayoutBinding bind(View view, Object component) {
    return (WugInstructionsLayoutBinding)bind(component, view, R.layout.wug_instructions_layout);
  }
}
