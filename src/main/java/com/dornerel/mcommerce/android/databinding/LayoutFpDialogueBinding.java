/*
 * Defines the typed binding for the layout_fp_dialogue layout: four views from the inflated
 * hierarchy are exposed as final fields, and a dialogue UI model and a click listener are held as
 * bindable variables. Static inflate and bind factories create an instance either from a
 * LayoutInflater or from a view that is already inflated. Each overload without a component
 * argument passes DataBindingUtil.getDefaultComponent() to the overload that takes one. The
 * setters are abstract, so storing a variable and scheduling a rebind happen in the subclass,
 * while the getters here only return the stored field.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.fp.uimodel.FPDialogueUIModel;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutFpDialogueBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final AppCompatTextView dialogueContent;

  @NonNull
  public final Barrier fpDialogueBarrier;

  @NonNull
  public final AppCompatTextView textViewFPBenefitsItemTitle;

  /**
   * Last model handed to setModel; null until a model is set.
   */
  @Bindable
  protected FPDialogueUIModel mModel;

  /**
   * Listener handed to setOnClick; it is kept next to the model so that both can be applied to the
   * dialogue content view together.
   */
  @Bindable
  protected OnClick mOnClick;

  /**
   * Receives views that are already located in the hierarchy, plus the number of observable
   * fields, which the base class uses to size its change-listener slots.
   */
  protected LayoutFpDialogueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLayout, AppCompatTextView dialogueContent, Barrier fpDialogueBarrier,
      AppCompatTextView textViewFPBenefitsItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLayout = clLayout;
    this.dialogueContent = dialogueContent;
    this.fpDialogueBarrier = fpDialogueBarrier;
    this.textViewFPBenefitsItemTitle = textViewFPBenefitsItemTitle;
  }

  public abstract void setModel(@Nullable FPDialogueUIModel model);

  @Nullable
  public FPDialogueUIModel getModel() {
    return mModel;
  }

  public abstract void setOnClick(@Nullable OnClick onClick);

  @Nullable
  public OnClick getOnClick() {
    return mOnClick;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; root may be null when the
   * caller attaches the view itself.
   */
  @NonNull
  public static LayoutFpDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.layout_fp_dialogue through the base class, which returns the binding built
    // for that layout.
    return ViewDataBinding.<LayoutFpDialogueBinding>inflateInternal(inflater, R.layout.layout_fp_dialogue, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFpDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutFpDialogueBinding>inflateInternal(inflater, R.layout.layout_fp_dialogue, null, false, component);
  }

  /**
   * The view must be the root of a layout_fp_dialogue hierarchy, because the result is cast to
   * this binding type.
   */
  @NonNull
  public static LayoutFpDialogueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpDialogueBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutFpDialogueBinding)bind(component, view, R.layout.layout_fp_dialogue);
  }
}
