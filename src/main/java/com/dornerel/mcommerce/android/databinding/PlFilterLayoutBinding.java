/*
 * Exposes six views of the pl_filter_layout layout as final fields, one of them the parent
 * ConstraintLayout, and offers static inflate and bind entry points. No bindable variables are
 * declared, so code that uses this binding sets the switch, text and image on these views itself.
 * The inflate and bind overloads without a component fetch DataBindingUtil.getDefaultComponent()
 * and pass it along. The component overloads call ViewDataBinding.inflateInternal or bind with
 * this layout id.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class PlFilterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat dealsToggle;

  @NonNull
  public final LinearLayout dealsToggleContainer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout filerParentLayout;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final ImageView imgFilterSort;

  @NonNull
  public final TextView tvResults;

  /**
   * The views are assigned once; a subclass decides which view from the layout fills each
   * parameter.
   */
  protected PlFilterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat dealsToggle, LinearLayout dealsToggleContainer,
      androidx.constraintlayout.widget.ConstraintLayout filerParentLayout,
      LinearLayout filterContainer, ImageView imgFilterSort, TextView tvResults) {
    // The local field count sets how many observable fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.dealsToggle = dealsToggle;
    this.dealsToggleContainer = dealsToggleContainer;
    this.filerParentLayout = filerParentLayout;
    this.filterContainer = filterContainer;
    this.imgFilterSort = imgFilterSort;
    this.tvResults = tvResults;
  }

  @NonNull
  public static PlFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot false returns an unattached view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PlFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component overloads do the actual inflation; the other overloads only supply the default
    // component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.pl_filter_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PlFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PlFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the caller must attach the returned root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.pl_filter_layout, null, false, component);
  }

  public static PlFilterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PlFilterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from pl_filter_layout.
    return (PlFilterLayoutBinding)bind(component, view, R.layout.pl_filter_layout);
  }
}
