/*
 * Declares the data-binding type for the white stepper layout, whose stepper controls are public
 * final fields set once by a subclass constructor. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id, and the
 * data-binding library uses that id to build the concrete subclass. Overloads that take no
 * component pass DataBindingUtil.getDefaultComponent(). Unlike the view-binding classes, inflate
 * here leaves the root detached or attaches it, depending on attachToRoot.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.R;
import com.dornerel.coreui.customviews.ButtonAnnouncingTextView;

/**
 * Abstract so that a subclass can locate the views and pass them in; callers get instances only
 * through inflate or bind.
 */
public abstract class UmaCoreUiWhiteStepperViewBinding extends ViewDataBinding {
  @NonNull
  public final ButtonAnnouncingTextView addButton;

  @NonNull
  public final ConstraintLayout constraint1;

  @NonNull
  public final ButtonAnnouncingTextView umaStepperMinus;

  @NonNull
  public final ButtonAnnouncingTextView umaStepperPlus;

  @NonNull
  public final TextSwitcher umaStepperQty;

  @NonNull
  public final ViewSwitcher viewSwitcher;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the concrete
   * subclass passes 0.
   */
  protected UmaCoreUiWhiteStepperViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ButtonAnnouncingTextView addButton, ConstraintLayout constraint1,
      ButtonAnnouncingTextView umaStepperMinus, ButtonAnnouncingTextView umaStepperPlus,
      TextSwitcher umaStepperQty, ViewSwitcher viewSwitcher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.constraint1 = constraint1;
    this.umaStepperMinus = umaStepperMinus;
    this.umaStepperPlus = umaStepperPlus;
    this.umaStepperQty = umaStepperQty;
    this.viewSwitcher = viewSwitcher;
  }

  @NonNull
  public static UmaCoreUiWhiteStepperViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but uses the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UmaCoreUiWhiteStepperViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates this layout under root, attaching it only when attachToRoot is true,
    // and wraps the result in the matching binding.
    return ViewDataBinding.<UmaCoreUiWhiteStepperViewBinding>inflateInternal(inflater, R.layout.uma_core_ui_white_stepper_view, root, attachToRoot, component);
  }

  @NonNull
  public static UmaCoreUiWhiteStepperViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UmaCoreUiWhiteStepperViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the returned root view is detached, and the caller must add it to
    // a hierarchy.
    return ViewDataBinding.<UmaCoreUiWhiteStepperViewBinding>inflateInternal(inflater, R.layout.uma_core_ui_white_stepper_view, null, false, component);
  }

  public static UmaCoreUiWhiteStepperViewBinding bind(@NonNull View view) {
    // Uses the default component, like the short inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UmaCoreUiWhiteStepperViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to create; the cast holds because this
    // id maps to this type.
    return (UmaCoreUiWhiteStepperViewBinding)bind(component, view, R.layout.uma_core_ui_white_stepper_view);
  }
}
