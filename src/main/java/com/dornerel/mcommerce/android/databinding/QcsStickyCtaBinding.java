/*
 * Abstract binding contract for the quick-basket sticky call-to-action layout, exposing its text
 * view and submit container along with five bindable values. Subclasses implement the setters, and
 * the getters return the stored fields, each of which stays null until it is set. Every inflate
 * and bind overload resolves to R.layout.qcs_sticky_cta, and the overloads that take no component
 * pass the default one from DataBindingUtil.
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

import com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class QcsStickyCtaBinding extends ViewDataBinding {
  /**
   * Label inside the submit container; the implementation sets its text, colour and visibility.
   */
  public final AppCompatTextView qcsCtaText;

  /**
   * Clickable container whose enabled state, background and content description follow the item
   * count.
   */
  public final ConstraintLayout submitCta;

  @Bindable
  protected Boolean mFromProductList;

  @Bindable
  protected QuickBasketViewModel mQuickBasketViewModel;

  @Bindable
  protected Boolean mShowCtaLayoutBackground;

  @Bindable
  protected Boolean mShowCtaProgress;

  @Bindable
  protected Integer mTotalCount;

  /**
   * _localFieldCount is the number of observable slots the subclass registers through
   * updateRegistration.
   */
  protected QcsStickyCtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView qcsCtaText, ConstraintLayout submitCta) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qcsCtaText = qcsCtaText;
    this.submitCta = submitCta;
  }

  public abstract void setFromProductList(@Nullable Boolean fromProductList);

  public abstract void setQuickBasketViewModel(@Nullable QuickBasketViewModel quickBasketViewModel);

  public abstract void setShowCtaLayoutBackground(@Nullable Boolean showCtaLayoutBackground);

  public abstract void setShowCtaProgress(@Nullable Boolean showCtaProgress);

  public abstract void setTotalCount(@Nullable Integer totalCount);

  @Nullable
  public Boolean getFromProductList() {
    return mFromProductList;
  }

  @Nullable
  public QuickBasketViewModel getQuickBasketViewModel() {
    return mQuickBasketViewModel;
  }

  @Nullable
  public Boolean getShowCtaLayoutBackground() {
    return mShowCtaLayoutBackground;
  }

  @Nullable
  public Boolean getShowCtaProgress() {
    return mShowCtaProgress;
  }

  @Nullable
  public Integer getTotalCount() {
    return mTotalCount;
  }

  @NonNull
  public static QcsStickyCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default data binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QcsStickyCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<QcsStickyCtaBinding>inflateInternal(inflater, R.layout.qcs_sticky_cta, root, attachToRoot, component);
  }

  @NonNull
  public static QcsStickyCtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QcsStickyCtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root is not attached and receives no layout params from a
    // container.
    return ViewDataBinding.<QcsStickyCtaBinding>inflateInternal(inflater, R.layout.qcs_sticky_cta, null, false, component);
  }

  public static QcsStickyCtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QcsStickyCtaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to a subclass of this binding.
    return (QcsStickyCtaBinding)bind(component, view, R.layout.qcs_sticky_cta);
  }
}
