/*
 * Declares the ten typed views and four bindable values of the core_ui_clip_coupon layout, and the
 * static methods that inflate that layout or bind a view already inflated from it. Every overload
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.core_ui_clip_coupon. The concrete
 * subclass passes the views to the constructor and implements the four abstract setters. The
 * getters only return the last stored value.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.R;

public abstract class CoreUiClipCouponBinding extends ViewDataBinding {
  /**
   * The views are final and set once by the constructor, so they stay the same for the binding's
   * life.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout challengeLayout;

  @NonNull
  public final android.widget.LinearLayout clipCouponLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clipV3ConstraintLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView progressString;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView progressValues;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView signUp;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvClippedAdded;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvEligibleProducts;

  @NonNull
  public final com.dornerel.coreui.customviews.horizontalProgressBarGraph.UmaHorizontalProgressBar umaProgressBar;

  @NonNull
  public final androidx.cardview.widget.CardView umaProgressBarHolder;

  /**
   * The values are boxed, so each stays null until its setter runs. Readers must handle null, not
   * only false or 0.
   */
  @Bindable
  protected Boolean mIsFreshPassBonus;

  @Bindable
  protected String mHave;

  /**
   * The progress value is likewise an Integer that can be null, not a primitive that defaults to
   * 0.
   */
  @Bindable
  protected Integer mProgress;

  @Bindable
  protected String mNeed;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding, which sizes its tracking of observable
   * fields from it.
   */
  protected CoreUiClipCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout challengeLayout,
      android.widget.LinearLayout clipCouponLayout,
      androidx.constraintlayout.widget.ConstraintLayout clipV3ConstraintLayout,
      androidx.appcompat.widget.AppCompatTextView progressString,
      androidx.appcompat.widget.AppCompatTextView progressValues,
      androidx.appcompat.widget.AppCompatTextView signUp,
      androidx.appcompat.widget.AppCompatTextView tvClippedAdded,
      androidx.appcompat.widget.AppCompatTextView tvEligibleProducts,
      com.dornerel.coreui.customviews.horizontalProgressBarGraph.UmaHorizontalProgressBar umaProgressBar,
      androidx.cardview.widget.CardView umaProgressBarHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.challengeLayout = challengeLayout;
    this.clipCouponLayout = clipCouponLayout;
    this.clipV3ConstraintLayout = clipV3ConstraintLayout;
    this.progressString = progressString;
    this.progressValues = progressValues;
    this.signUp = signUp;
    this.tvClippedAdded = tvClippedAdded;
    this.tvEligibleProducts = tvEligibleProducts;
    this.umaProgressBar = umaProgressBar;
    this.umaProgressBarHolder = umaProgressBarHolder;
  }

  /**
   * Abstract: the subclass stores the value and schedules the rebind that applies it to the views.
   */
  public abstract void setIsFreshPassBonus(@Nullable Boolean isFreshPassBonus);

  @Nullable
  public Boolean getIsFreshPassBonus() {
    return mIsFreshPassBonus;
  }

  public abstract void setHave(@Nullable String have);

  @Nullable
  public String getHave() {
    return mHave;
  }

  public abstract void setProgress(@Nullable Integer progress);

  @Nullable
  public Integer getProgress() {
    return mProgress;
  }

  public abstract void setNeed(@Nullable String need);

  @Nullable
  public String getNeed() {
    return mNeed;
  }

  @NonNull
  public static CoreUiClipCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static CoreUiClipCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.<CoreUiClipCouponBinding>inflateInternal(inflater, R.layout.core_ui_clip_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static CoreUiClipCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreUiClipCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is inflated detached and without a parent's layout params.
    return ViewDataBinding.<CoreUiClipCouponBinding>inflateInternal(inflater, R.layout.core_ui_clip_coupon, null, false, component);
  }

  public static CoreUiClipCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreUiClipCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated core_ui_clip_coupon layout. The generic result is
    // cast to this type.
    return (CoreUiClipCouponBinding)bind(component, view, R.layout.core_ui_clip_coupon);
  }
}
