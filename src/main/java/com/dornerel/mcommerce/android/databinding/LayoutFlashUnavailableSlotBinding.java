/*
 * Declares the binding for the flash unavailable-slot layout: five view references, four bindable
 * values and static factories. A concrete subclass supplies the four setters. Each getter just
 * returns the field its setter writes, so a value reads null until set. The inflate and bind
 * overloads without a component fetch DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones, which inflate or bind R.layout.layout_flash_unavailable_slot.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

@SuppressWarnings("OptionalUsedAsFieldOrParameterType")
public abstract class LayoutFlashUnavailableSlotBinding extends ViewDataBinding {
  @NonNull
  public final View dividerLine;

  @NonNull
  public final AppCompatTextView flashSlotLabelTextView;

  @NonNull
  public final AppCompatTextView flashSlotTimeTextView;

  @NonNull
  public final AppCompatTextView toastErrorMessage;

  @NonNull
  public final AppCompatTextView unavailableTextView;

  @Bindable
  protected String mFlashSlotDateTime;

  @Bindable
  protected String mFlashText;

  @Bindable
  protected String mFlashUnavailableErrorMessage;

  /**
   * A boxed Boolean, so it can be null as well as true or false; the implementation unboxes it
   * with safeUnbox.
   */
  @Bindable
  protected Boolean mIsFlashWindowAfterHours;

  /**
   * The view arguments come in field order; the implementation pulls them from mapBindings slots
   * 5, 2, 1, 3 and 4.
   */
  protected LayoutFlashUnavailableSlotBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerLine, AppCompatTextView flashSlotLabelTextView,
      AppCompatTextView flashSlotTimeTextView, AppCompatTextView toastErrorMessage,
      AppCompatTextView unavailableTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLine = dividerLine;
    this.flashSlotLabelTextView = flashSlotLabelTextView;
    this.flashSlotTimeTextView = flashSlotTimeTextView;
    this.toastErrorMessage = toastErrorMessage;
    this.unavailableTextView = unavailableTextView;
  }

  /**
   * In the implementation, each setter stores its field, sets its own dirty bit, notifies its
   * property id and requests a rebind.
   */
  public abstract void setIsFlashWindowAfterHours(@Nullable Boolean isFlashWindowAfterHours);

  @Nullable
  public Boolean getIsFlashWindowAfterHours() {
    return mIsFlashWindowAfterHours;
  }

  public abstract void setFlashText(@Nullable String flashText);

  @Nullable
  public String getFlashText() {
    return mFlashText;
  }

  public abstract void setFlashUnavailableErrorMessage(
      @Nullable String flashUnavailableErrorMessage);

  @Nullable
  public String getFlashUnavailableErrorMessage() {
    return mFlashUnavailableErrorMessage;
  }

  public abstract void setFlashSlotDateTime(@Nullable String flashSlotDateTime);

  @Nullable
  public String getFlashSlotDateTime() {
    return mFlashSlotDateTime;
  }

  @NonNull
  public static LayoutFlashUnavailableSlotBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFlashUnavailableSlotBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<LayoutFlashUnavailableSlotBinding>inflateInternal(inflater, R.layout.layout_flash_unavailable_slot, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFlashUnavailableSlotBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFlashUnavailableSlotBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: with no parent, no parent layout parameters are applied.
    return ViewDataBinding.<LayoutFlashUnavailableSlotBinding>inflateInternal(inflater, R.layout.layout_flash_unavailable_slot, null, false, component);
  }

  @NonNull
  public static LayoutFlashUnavailableSlotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFlashUnavailableSlotBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, since bind chooses the binding by
    // the layout id.
    return (LayoutFlashUnavailableSlotBinding)bind(component, view, R.layout.layout_flash_unavailable_slot);
  }
}
