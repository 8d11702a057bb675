/*
 * Declares the binding for the bonus path empty-result layout: final fields for its five views,
 * and four bindable variables whose getters return the last value set. Static inflate and bind
 * methods create an instance for that layout or attach one to an existing view. Each overload
 * forwards to one that takes a binding component, filling in the default component when none is
 * passed. The setters are abstract; the concrete subclass stores the value, marks it dirty and
 * schedules a rebind.
 */
package com.dornerel.mcommerce.android.databinding;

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

import com.gg.uma.feature.deals.viewmodel.GamesCenterViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutBonusPathEmptyResultBinding extends ViewDataBinding {

  /**
   * Each view field is assigned once in the constructor from the mapped views and is annotated
   * non-null.
   */
  @NonNull
  public final AppCompatImageView bonusPathMedal;
  @NonNull
  public final AppCompatTextView bonusPathShopFavsTv;
  @NonNull
  public final ConstraintLayout childConstraint;
  @NonNull
  public final ConstraintLayout emptyStateConstraint;
  @NonNull
  public final AppCompatTextView titleBonusPath;
  /**
   * The Boolean variables may hold null; the subclass's bindings treat null as false.
   */
  @Bindable
  protected Boolean mErrorGamesApi;
  @Bindable
  protected Boolean mErrorBonusApi;
  @Bindable
  protected Boolean mIsEmptyFromLoyaltyHub;
  @Bindable
  protected GamesCenterViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable slots the subclass may register for change
   * tracking.
   */
  protected LayoutBonusPathEmptyResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView bonusPathMedal,
      AppCompatTextView bonusPathShopFavsTv, ConstraintLayout childConstraint,
      ConstraintLayout emptyStateConstraint, AppCompatTextView titleBonusPath) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bonusPathMedal = bonusPathMedal;
    this.bonusPathShopFavsTv = bonusPathShopFavsTv;
    this.childConstraint = childConstraint;
    this.emptyStateConstraint = emptyStateConstraint;
    this.titleBonusPath = titleBonusPath;
  }

  @NonNull
  public static LayoutBonusPathEmptyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBonusPathEmptyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBonusPathEmptyResultBinding>inflateInternal(inflater, R.layout.layout_bonus_path_empty_result, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBonusPathEmptyResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a view
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBonusPathEmptyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBonusPathEmptyResultBinding>inflateInternal(inflater, R.layout.layout_bonus_path_empty_result, null, false, component);
  }

  /**
   * Wraps an already inflated view; the cast assumes the view came from
   * layout_bonus_path_empty_result.
   */
  public static LayoutBonusPathEmptyResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBonusPathEmptyResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutBonusPathEmptyResultBinding)bind(component, view, R.layout.layout_bonus_path_empty_result);
  }

  /**
   * The subclass implements each setter and also notifies observers with the matching property id.
   */
  public abstract void setErrorGamesApi(@Nullable Boolean errorGamesApi);

  @Nullable
  public Boolean getErrorGamesApi() {
    return mErrorGamesApi;
  }

  public abstract void setErrorBonusApi(@Nullable Boolean errorBonusApi);

  @Nullable
  public Boolean getErrorBonusApi() {
    return mErrorBonusApi;
  }

  public abstract void setIsEmptyFromLoyaltyHub(@Nullable Boolean isEmptyFromLoyaltyHub);

  @Nullable
  public Boolean getIsEmptyFromLoyaltyHub() {
    return mIsEmptyFromLoyaltyHub;
  }

  public abstract void setViewmodel(@Nullable GamesCenterViewModel viewmodel);

  @Nullable
  public GamesCenterViewModel getViewmodel() {
    return mViewmodel;
  }
}
