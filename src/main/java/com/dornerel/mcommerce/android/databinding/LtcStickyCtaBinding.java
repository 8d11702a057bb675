/*
 * Declares the binding surface for the ltc_sticky_cta layout: two public view references, three
 * nullable bindable values (a progress flag, an item count and a background flag) and static
 * factories that either inflate the layout or attach to an existing view. The setters are
 * abstract, so every write goes through a subclass that records which value changed and asks for a
 * rebind. The getters only read the protected fields back. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.ltc_sticky_cta, and the
 * non-deprecated forms supply DataBindingUtil's default component.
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

public abstract class LtcStickyCtaBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView ltcCtaText;

  @NonNull
  public final ConstraintLayout submitCta;

  /**
   * Boxed so that null is allowed here; the subclass's binding pass unboxes null as false.
   */
  @Bindable
  protected Boolean mShowCtaProgress;

  /**
   * Nullable item count; the subclass's binding pass unboxes null as zero, which selects the
   * no-items state.
   */
  @Bindable
  protected Integer mTotalCount;

  @Bindable
  protected Boolean mShowCtaLayoutBackground;

  /**
   * Only stores the two view references; finding and casting the views happens in the subclass
   * before this runs.
   */
  protected LtcStickyCtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView ltcCtaText, ConstraintLayout submitCta) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ltcCtaText = ltcCtaText;
    this.submitCta = submitCta;
  }

  public abstract void setShowCtaProgress(@Nullable Boolean showCtaProgress);

  @Nullable
  public Boolean getShowCtaProgress() {
    return mShowCtaProgress;
  }

  public abstract void setTotalCount(@Nullable Integer totalCount);

  @Nullable
  public Integer getTotalCount() {
    return mTotalCount;
  }

  public abstract void setShowCtaLayoutBackground(@Nullable Boolean showCtaLayoutBackground);

  @Nullable
  public Boolean getShowCtaLayoutBackground() {
    return mShowCtaLayoutBackground;
  }

  /**
   * Delegates to the four-argument overload with the default component, so attachToRoot alone
   * decides whether the inflated root is added to root.
   */
  @NonNull
  public static LtcStickyCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static LtcStickyCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LtcStickyCtaBinding>inflateInternal(inflater, R.layout.ltc_sticky_cta, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the two-argument overload.
   */
  @NonNull
  public static LtcStickyCtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static LtcStickyCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LtcStickyCtaBinding>inflateInternal(inflater, R.layout.ltc_sticky_cta, null, false, component);
  }

  /**
   * Wraps a view already inflated from ltc_sticky_cta; the cast in the overload below assumes the
   * view's binding is this type.
   */
  @NonNull
  public static LtcStickyCtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static LtcStickyCtaBinding bind(@NonNull View view, @Nullable Object component) {
    return (LtcStickyCtaBinding)bind(component, view, R.layout.ltc_sticky_cta);
  }
}
