/*
 * Declares typed handles to the weekly ad deals layout's views and the two bindable view models,
 * and leaves the change tracking to a concrete subclass. An instance comes from inflate, which
 * builds R.layout.fragment_weekly_ad_deals, or from bind on a view already inflated from that
 * layout. Either path hands construction to the ViewDataBinding base. Callers then supply the
 * models through setViewModel and setActivityViewModel, whose overrides register them and schedule
 * a rebind. The getters only return the stored fields, which stay null until set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.fenrolor.viewmodel.WeeklyAdDealsViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class FragmentWeeklyAdDealsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvWeeklyMemberCarousel;

  @NonNull
  public final UMAProgressDialog umaProgressDialog;

  @NonNull
  public final LayoutWeeklyadDealsEmptyStateBinding weeklyDealsEmptyState;

  /**
   * Read by the layout's expressions and stored by the subclass setter after it registers the
   * object, so assign it through setActivityViewModel rather than directly.
   */
  @Bindable
  protected MainActivityViewModel mActivityViewModel;

  @Bindable
  protected WeeklyAdDealsViewModel mViewModel;

  /**
   * The subclass passes in views it has already resolved; _localFieldCount tells the base how many
   * observable slots to keep for registrations.
   */
  protected FragmentWeeklyAdDealsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvWeeklyMemberCarousel, UMAProgressDialog umaProgressDialog,
      LayoutWeeklyadDealsEmptyStateBinding weeklyDealsEmptyState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvWeeklyMemberCarousel = rvWeeklyMemberCarousel;
    this.umaProgressDialog = umaProgressDialog;
    this.weeklyDealsEmptyState = weeklyDealsEmptyState;
  }

  /**
   * A null model is stored as is, and the view updates that depend on it then see null.
   */
  public abstract void setActivityViewModel(@Nullable MainActivityViewModel activityViewModel);

  public MainActivityViewModel getActivityViewModel() {
    return mActivityViewModel;
  }

  public abstract void setViewModel(@Nullable WeeklyAdDealsViewModel viewModel);

  public WeeklyAdDealsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root supplies the layout params; attachToRoot decides whether the inflated view is also added
   * to root.
   */
  @NonNull
  public static FragmentWeeklyAdDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeeklyAdDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWeeklyAdDealsBinding>inflateInternal(inflater, R.layout.fragment_weekly_ad_deals, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentWeeklyAdDealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeeklyAdDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWeeklyAdDealsBinding>inflateInternal(inflater, R.layout.fragment_weekly_ad_deals, null, false, component);
  }

  /**
   * The cast holds only if the view was inflated from fragment_weekly_ad_deals.
   */
  public static FragmentWeeklyAdDealsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeeklyAdDealsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWeeklyAdDealsBinding)bind(component, view, R.layout.fragment_weekly_ad_deals);
  }
}
