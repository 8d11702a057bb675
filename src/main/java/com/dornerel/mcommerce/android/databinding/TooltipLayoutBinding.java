/*
 * Declares the binding for the tooltip_layout layout, which exposes seven view references and
 * declares no variables. The references are two text views, three image views and two plain
 * container views. The fields are final and set once by the constructor from views the concrete
 * subclass locates. The static factories resolve to inflateInternal or the base bind with the
 * tooltip_layout id, and default the component to DataBindingUtil's.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class TooltipLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnTooltip;

  @NonNull
  public final android.view.View frmContainer;

  @NonNull
  public final android.widget.ImageView ivTooltipBottomPointer;

  @NonNull
  public final android.widget.ImageView ivTooltipRightPointer;

  @NonNull
  public final android.widget.ImageView ivTooltipTopPointer;

  @NonNull
  public final android.view.View tooltipContainer;

  @NonNull
  public final android.widget.TextView tvTooltipMessage;

  /**
   * The view arguments must come in the order the subclass passes them; since several share a
   * type, swapping two image views or the two containers would still compile but bind the wrong
   * view.
   */
  protected TooltipLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnTooltip,
      android.view.View frmContainer,
      android.widget.ImageView ivTooltipBottomPointer,
      android.widget.ImageView ivTooltipRightPointer,
      android.widget.ImageView ivTooltipTopPointer,
      android.view.View tooltipContainer,
      android.widget.TextView tvTooltipMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTooltip = btnTooltip;
    this.frmContainer = frmContainer;
    this.ivTooltipBottomPointer = ivTooltipBottomPointer;
    this.ivTooltipRightPointer = ivTooltipRightPointer;
    this.ivTooltipTopPointer = ivTooltipTopPointer;
    this.tooltipContainer = tooltipContainer;
    this.tvTooltipMessage = tvTooltipMessage;
  }

  @NonNull
  public static TooltipLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static TooltipLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TooltipLayoutBinding>inflateInternal(inflater, R.layout.tooltip_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TooltipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TooltipLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TooltipLayoutBinding>inflateInternal(inflater, R.layout.tooltip_layout, null, false, component);
  }

  /**
   * bind expects a view already inflated from tooltip_layout; the layout id lets the base class
   * pick the matching binding class for it.
   */
  public static TooltipLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TooltipLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (TooltipLayoutBinding)bind(component, view, R.layout.tooltip_layout);
  }
}
