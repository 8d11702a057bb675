/*
 * Holds typed references to the four views of the weekly ad deals container layout: a UMASwitch, a
 * ViewPager2, a title ConstraintLayout and a ComposeView toolbar. No bindable variables are
 * declared, so callers drive these views directly. Instances come from inflate or bind. Both use
 * R.layout.fragment_weekly_ad_deals_container and leave construction to the ViewDataBinding base.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dornerel.coreui.customviews.UMASwitch;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentWeeklyAdDealsContainerBinding extends ViewDataBinding {
  @NonNull
  public final UMASwitch switchCompat;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ConstraintLayout weeklyAdTitle;

  @NonNull
  public final ComposeView weeklyadPznToolbar;

  /**
   * The subclass resolves these views by id and passes them in. Since there are no variables, it
   * passes _localFieldCount as zero.
   */
  protected FragmentWeeklyAdDealsContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UMASwitch switchCompat, ViewPager2 viewPager,
      ConstraintLayout weeklyAdTitle, ComposeView weeklyadPznToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchCompat = switchCompat;
    this.viewPager = viewPager;
    this.weeklyAdTitle = weeklyAdTitle;
    this.weeklyadPznToolbar = weeklyadPznToolbar;
  }

  /**
   * root supplies the layout params, and attachToRoot controls whether the inflated view is added
   * to root.
   */
  @NonNull
  public static FragmentWeeklyAdDealsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeeklyAdDealsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWeeklyAdDealsContainerBinding>inflateInternal(inflater, R.layout.fragment_weekly_ad_deals_container, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root gets no container layout params and is not attached.
   */
  @NonNull
  public static FragmentWeeklyAdDealsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeeklyAdDealsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWeeklyAdDealsContainerBinding>inflateInternal(inflater, R.layout.fragment_weekly_ad_deals_container, null, false, component);
  }

  /**
   * The cast succeeds only for a view inflated from fragment_weekly_ad_deals_container.
   */
  public static FragmentWeeklyAdDealsContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeeklyAdDealsContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentWeeklyAdDealsContainerBinding)bind(component, view, R.layout.fragment_weekly_ad_deals_container);
  }
}
