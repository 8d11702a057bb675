/*
 * Abstract binding for one row of instructions. It exposes a divider, an instruction line text
 * view and an instruction number text view, plus two bindable variables: a DugInstruction model
 * and a Boolean isLastItem flag. Setters are abstract and left to a concrete subclass, while the
 * getters return the stored fields. The static factories all resolve to the
 * dug_instructions_layout resource.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.checkout.model.DugInstruction;

public abstract class DugInstructionsLayoutBinding extends ViewDataBinding {
 @NonNull
 public final View divider;

 @NonNull
 public final TextView tvInstructionLine;

 @NonNull
 public final TextView tvInstructionNumber;


 /**
  * A boxed Boolean, so it can be null as well as true or false; how null is handled is up to the
  * concrete subclass.
  */
 @Bindable
 protected Boolean mIsLastItem;
 /**
  * Holds the DugInstruction shown in the row; it may be null.
  */
 @Bindable
 protected DugInstruction mModel;
  protected DugInstructionsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
      ,View divider,TextView tvInstructionLine,TextView tvInstructionNumber
  ) {
      super(_bindingComponent, _root, _localFieldCount);

    this.divider = divider;
    this.tvInstructionLine = tvInstructionLine;
    this.tvInstructionNumber = tvInstructionNumber;
  }

  /**
   * Implementations store into mIsLastItem, since getIsLastItem reads that field.
   */
  public abstract void setIsLastItem(@Nullable Boolean isLastItem);

  @Nullable
  public Boolean getIsLastItem() {
    return mIsLastItem;
  }

  public abstract void setModel(@Nullable DugInstruction model);

  @Nullable
  public DugInstruction getModel() {
    return mModel;
  }

  /**
   * Default-component shorthand; with attachToRoot false the row is returned without being added
   * to root.
   */
  @NonNull
  public static DugInstructionsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DugInstructionsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return androidx.databinding.ViewDataBinding.<DugInstructionsLayoutBinding>inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.dug_instructions_layout, root, attachToRoot, component);
  }
  @NonNull
  public static DugInstructionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates with no parent, so the caller must add the returned root view itself.
   */
  @NonNull
  @Deprecated
  public static DugInstructionsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      return androidx.databinding.ViewDataBinding.<DugInstructionsLayoutBinding>inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.dug_instructions_layout, null, false, component);
  }
  /**
   * Wraps a view already inflated from dug_instructions_layout.
   */
  public static DugInstructionsLayoutBinding bind(@NonNull View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static DugInstructionsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
      return (DugInstructionsLayoutBinding)bind(component, view, com.dornerel.mcommerce.android.R.layout.dug_instructions_layout);
  }
}
