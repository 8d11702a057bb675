/*
 * Binding type for the label_layout resource. It exposes the disclaimer, separator and sponsored
 * text views and the labels container, plus an OnClick listener and an AEMZoneUiModel, which
 * subclasses set through the abstract setters. Every inflate and bind overload resolves through
 * the data-binding library with R.layout.label_layout, using the default binding component unless
 * one is passed.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class LabelLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView disclaimerLabel;

  @NonNull
  public final AppCompatTextView labelSeparator;

  @NonNull
  public final ConstraintLayout labels;

  @NonNull
  public final AppCompatTextView sponsoredLabel;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected AEMZoneUiModel mModel;

  protected LabelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView disclaimerLabel, AppCompatTextView labelSeparator,
      ConstraintLayout labels, AppCompatTextView sponsoredLabel) {
    // The views arrive already resolved from the layout, and _localFieldCount tells
    // ViewDataBinding how many fields are observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.disclaimerLabel = disclaimerLabel;
    this.labelSeparator = labelSeparator;
    this.labels = labels;
    this.sponsoredLabel = sponsoredLabel;
  }

  @NonNull
  public static LabelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Without an explicit component, the default from DataBindingUtil is used; the overloads that
    // take a component are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LabelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LabelLayoutBinding>inflateInternal(inflater, R.layout.label_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LabelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view to a
    // parent itself.
    return ViewDataBinding.<LabelLayoutBinding>inflateInternal(inflater, R.layout.label_layout, null, false, component);
  }

  public static LabelLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LabelLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes that view came from label_layout.
    return (LabelLayoutBinding)bind(component, view, R.layout.label_layout);
  }

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @Nullable
  public AEMZoneUiModel getModel() {
    return mModel;
  }

  /**
   * The getters return the last stored values; subclasses implement these setters and decide how a
   * change triggers a rebind.
   */
  public abstract void setListener(@Nullable OnClick listener);

  public abstract void setModel(@Nullable AEMZoneUiModel model);
}
