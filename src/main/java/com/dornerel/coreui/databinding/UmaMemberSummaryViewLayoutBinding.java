/*
 * Declares the data-binding type for the member summary layout: a logo image view and four text
 * views inside a ConstraintLayout root, all held as public final fields set once by a subclass
 * constructor. Every inflate and bind overload passes this layout's id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the data-binding library maps that
 * id to the concrete subclass. Overloads that take no component use
 * DataBindingUtil.getDefaultComponent(). inflate leaves the root detached or attaches it to the
 * given root, depending on attachToRoot.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.R;

/**
 * Abstract so that a subclass can find the views and pass them in; instances come only from
 * inflate or bind.
 */
public abstract class UmaMemberSummaryViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView txtLearnMore;

  @NonNull
  public final AppCompatTextView txtSavedIn;

  @NonNull
  public final AppCompatTextView txtSavedSince;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * _localFieldCount is the number of observable fields tracked; the concrete subclass passes 0.
   */
  protected UmaMemberSummaryViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgLogo, ConstraintLayout rootLayout,
      AppCompatTextView txtLearnMore, AppCompatTextView txtSavedIn, AppCompatTextView txtSavedSince,
      AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLogo = imgLogo;
    this.rootLayout = rootLayout;
    this.txtLearnMore = txtLearnMore;
    this.txtSavedIn = txtSavedIn;
    this.txtSavedSince = txtSavedSince;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static UmaMemberSummaryViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UmaMemberSummaryViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout under root, attaching only when attachToRoot is true, and wraps the
    // result in the matching binding.
    return ViewDataBinding.<UmaMemberSummaryViewLayoutBinding>inflateInternal(inflater, R.layout.uma_member_summary_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UmaMemberSummaryViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UmaMemberSummaryViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false return a detached root view, which the caller must add to a hierarchy.
    return ViewDataBinding.<UmaMemberSummaryViewLayoutBinding>inflateInternal(inflater, R.layout.uma_member_summary_view_layout, null, false, component);
  }

  public static UmaMemberSummaryViewLayoutBinding bind(@NonNull View view) {
    // Uses the default component, like the short inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UmaMemberSummaryViewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the library builds the binding type registered for this layout id.
    return (UmaMemberSummaryViewLayoutBinding)bind(component, view, R.layout.uma_member_summary_view_layout);
  }
}
