/*
 * Declares the binding type for the weekly-ad deals empty-state layout. It exposes two containers,
 * title and subtitle text views and an image, plus a bindable WeeklyAdDealsEmptyStateUiModel.
 * Static inflate and bind factories pass this layout's resource id to ViewDataBinding, and the
 * non-deprecated ones supply the default DataBindingComponent. The model is read through
 * getUiModel and written only through the abstract setUiModel, which a concrete subclass
 * implements.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.fenrolor.uimodel.WeeklyAdDealsEmptyStateUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutWeeklyadDealsEmptyStateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout childConstraint;

  @NonNull
  public final ConstraintLayout emptyStateConstraint;

  @NonNull
  public final AppCompatTextView subtitleWeeklyadDeals;

  @NonNull
  public final AppCompatTextView titleWeeklyadDeals;

  @NonNull
  public final AppCompatImageView weeklyDealsEmptyImg;

  @Bindable
  protected WeeklyAdDealsEmptyStateUiModel mUiModel;

  /**
   * All five views are stored in final fields, so they stay the same for the binding's lifetime.
   */
  protected LayoutWeeklyadDealsEmptyStateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout childConstraint, ConstraintLayout emptyStateConstraint,
      AppCompatTextView subtitleWeeklyadDeals, AppCompatTextView titleWeeklyadDeals,
      AppCompatImageView weeklyDealsEmptyImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childConstraint = childConstraint;
    this.emptyStateConstraint = emptyStateConstraint;
    this.subtitleWeeklyadDeals = subtitleWeeklyadDeals;
    this.titleWeeklyadDeals = titleWeeklyadDeals;
    this.weeklyDealsEmptyImg = weeklyDealsEmptyImg;
  }

  @NonNull
  public static LayoutWeeklyadDealsEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static LayoutWeeklyadDealsEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<LayoutWeeklyadDealsEmptyStateBinding>inflateInternal(inflater, R.layout.layout_weeklyad_deals_empty_state, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWeeklyadDealsEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static LayoutWeeklyadDealsEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the root view has no container layout parameters.
    return ViewDataBinding.<LayoutWeeklyadDealsEmptyStateBinding>inflateInternal(inflater, R.layout.layout_weeklyad_deals_empty_state, null, false, component);
  }

  @NonNull
  public static LayoutWeeklyadDealsEmptyStateBinding bind(@NonNull View view) {
    // Delegates with the default DataBindingComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static LayoutWeeklyadDealsEmptyStateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view of this layout and casts the base result to this type.
    return (LayoutWeeklyadDealsEmptyStateBinding)bind(component, view, R.layout.layout_weeklyad_deals_empty_state);
  }

  @Nullable
  public WeeklyAdDealsEmptyStateUiModel getUiModel() {
    // Returns the stored field directly, so the result may be null.
    return mUiModel;
  }

  /**
   * The concrete binding decides how a new model is stored; outside code sets it only here, since
   * the field is protected.
   */
  public abstract void setUiModel(@Nullable WeeklyAdDealsEmptyStateUiModel uiModel);
}
