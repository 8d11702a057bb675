/*
 * Declares the typed view holder binding for the weekly deal grid carousel layout: four view
 * references, four bindable variables with getters, and static factories that inflate or bind that
 * layout. The concrete setters live in the implementing subclass, which decides which variables
 * trigger a rebind. The getters return the last value a setter stored.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.fenrolor.uimodel.DealWeeklySavingGridUIModel;
import com.gg.uma.feature.fenrolor.viewmodel.WeeklyAdDealsViewModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class ViewholderAemDealGridCarouselBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final LinearLayout clCarouselLayout;

  @NonNull
  public final RecyclerView rvWeeklyAdGrid;

  @NonNull
  public final AppCompatTextView weeklyAdSubTitle;

  @NonNull
  public final AppCompatTextView weeklyAdTitle;

  @Nullable
  @Bindable
  protected MainActivityViewModel mActivityViewModel;

  @Nullable
  @Bindable
  protected OnClick mListener;

  @Nullable
  @Bindable
  protected DealWeeklySavingGridUIModel mModel;

  @Nullable
  @Bindable
  protected WeeklyAdDealsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the view arguments
   * arrive already cast from the mapped layout slots.
   */
  protected ViewholderAemDealGridCarouselBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout clCarouselLayout, RecyclerView rvWeeklyAdGrid,
      AppCompatTextView weeklyAdSubTitle, AppCompatTextView weeklyAdTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCarouselLayout = clCarouselLayout;
    this.rvWeeklyAdGrid = rvWeeklyAdGrid;
    this.weeklyAdSubTitle = weeklyAdSubTitle;
    this.weeklyAdTitle = weeklyAdTitle;
  }

  /**
   * Abstract so the subclass decides whether setting this variable marks any views dirty.
   */
  public abstract void setActivityViewModel(@Nullable MainActivityViewModel activityViewModel);

  @Nullable
  public MainActivityViewModel getActivityViewModel() {
    return mActivityViewModel;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setModel(@Nullable DealWeeklySavingGridUIModel model);

  @Nullable
  public DealWeeklySavingGridUIModel getModel() {
    return mModel;
  }

  public abstract void setViewModel(@Nullable WeeklyAdDealsViewModel viewModel);

  @Nullable
  public WeeklyAdDealsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewholderAemDealGridCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default binding component set through DataBindingUtil, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderAemDealGridCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates viewholder_aem_deal_grid_carousel with root as parent, attaching
    // only when attachToRoot is true, and the result is cast to this type.
    return ((ViewholderAemDealGridCarouselBinding)inflateInternal(inflater, R.layout.viewholder_aem_deal_grid_carousel, root, attachToRoot, component));
  }

  @NonNull
  public static ViewholderAemDealGridCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderAemDealGridCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return ((ViewholderAemDealGridCarouselBinding)inflateInternal(inflater, R.layout.viewholder_aem_deal_grid_carousel, null, false, component));
  }

  @NonNull
  public static ViewholderAemDealGridCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderAemDealGridCarouselBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view of this layout instead of inflating a new one.
    return ((ViewholderAemDealGridCarouselBinding)bind(component, view, R.layout.viewholder_aem_deal_grid_carousel));
  }
}
