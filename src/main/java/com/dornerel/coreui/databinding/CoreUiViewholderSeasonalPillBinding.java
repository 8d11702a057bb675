/*
 * Declares the typed handle for the seasonal pill row layout: three view references and one
 * bindable PillCarouselUiModel, plus static factories that either inflate
 * core_ui_viewholder_seasonal_pill or attach to a view already inflated from it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, and the overloads without
 * a component pass DataBindingUtil.getDefaultComponent(). A concrete subclass supplies
 * setPillUiModel, which stores mPillUiModel and schedules the view update, while getPillUiModel
 * only reads the stored value.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.R;
import com.dornerel.coreui.customviews.pillCarouselView.model.PillCarouselUiModel;

public abstract class CoreUiViewholderSeasonalPillBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivPill;

  @NonNull
  public final ConstraintLayout pillBtnConstraint;

  @NonNull
  public final AppCompatTextView tvPillName;

  /**
   * Holds the last model passed to setPillUiModel and may be null; readers must handle the null
   * case.
   */
  @Bindable
  protected PillCarouselUiModel mPillUiModel;

  /**
   * Takes views already located by the subclass and keeps them in the final fields;
   * _localFieldCount is forwarded unchanged to ViewDataBinding.
   */
  protected CoreUiViewholderSeasonalPillBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivPill, ConstraintLayout pillBtnConstraint,
      AppCompatTextView tvPillName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPill = ivPill;
    this.pillBtnConstraint = pillBtnConstraint;
    this.tvPillName = tvPillName;
  }

  /**
   * Implementations must both store mPillUiModel and mark the binding dirty, because assigning the
   * field alone would not refresh the views.
   */
  public abstract void setPillUiModel(@Nullable PillCarouselUiModel pillUiModel);

  @Nullable
  public PillCarouselUiModel getPillUiModel() {
    return mPillUiModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the view is not added, which
   * suits a list row handed to an adapter.
   */
  @NonNull
  public static CoreUiViewholderSeasonalPillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreUiViewholderSeasonalPillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoreUiViewholderSeasonalPillBinding>inflateInternal(inflater, R.layout.core_ui_viewholder_seasonal_pill, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets layout parameters only once it is added to a
   * container.
   */
  @NonNull
  public static CoreUiViewholderSeasonalPillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreUiViewholderSeasonalPillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CoreUiViewholderSeasonalPillBinding>inflateInternal(inflater, R.layout.core_ui_viewholder_seasonal_pill, null, false, component);
  }

  /**
   * Wraps a view already inflated from core_ui_viewholder_seasonal_pill; the cast assumes the view
   * came from that layout.
   */
  public static CoreUiViewholderSeasonalPillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreUiViewholderSeasonalPillBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CoreUiViewholderSeasonalPillBinding)bind(component, view, R.layout.core_ui_viewholder_seasonal_pill);
  }
}
