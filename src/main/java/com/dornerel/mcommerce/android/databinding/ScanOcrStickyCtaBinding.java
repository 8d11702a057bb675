/*
 * Declares the typed handle for the scan_ocr_sticky_cta layout: two view references that a
 * subclass supplies through the constructor, and two nullable Boolean bindable values with getters
 * and abstract setters. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or the base bind keyed by that layout resource, filling in
 * DataBindingUtil's default component when none is passed, and casts the result to this type.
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

import com.dornerel.mcommerce.android.R;

public abstract class ScanOcrStickyCtaBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout saveCta;

  @NonNull
  public final AppCompatTextView saveCtaText;

  /**
   * Nullable Boolean, so callers of the getter must handle null as well as true and false.
   */
  @Bindable
  protected Boolean mShowCtaLayoutBackground;

  @Bindable
  protected Boolean mShowCtaProgress;

  protected ScanOcrStickyCtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout saveCta, AppCompatTextView saveCtaText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveCta = saveCta;
    this.saveCtaText = saveCtaText;
  }

  public abstract void setShowCtaLayoutBackground(Boolean showCtaLayoutBackground);

  public abstract void setShowCtaProgress(Boolean showCtaProgress);

  @Nullable
  public Boolean getShowCtaLayoutBackground() {
    return mShowCtaLayoutBackground;
  }

  @Nullable
  public Boolean getShowCtaProgress() {
    return mShowCtaProgress;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component.
   */
  @NonNull
  public static ScanOcrStickyCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScanOcrStickyCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScanOcrStickyCtaBinding>inflateInternal(inflater, R.layout.scan_ocr_sticky_cta, root, attachToRoot, component);
  }

  @NonNull
  public static ScanOcrStickyCtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScanOcrStickyCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is detached and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<ScanOcrStickyCtaBinding>inflateInternal(inflater, R.layout.scan_ocr_sticky_cta, null, false, component);
  }

  public static ScanOcrStickyCtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScanOcrStickyCtaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated scan_ocr_sticky_cta layout, since the base bind is
    // keyed by that resource id.
    return (ScanOcrStickyCtaBinding)bind(component, view, R.layout.scan_ocr_sticky_cta);
  }
}
