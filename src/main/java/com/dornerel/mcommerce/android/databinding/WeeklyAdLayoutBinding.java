/*
 * Declares the view fields and bindable variables for the weekly ad layout and offers static
 * factories that inflate or bind that layout. The overloads without a component fill in
 * DataBindingUtil's default component and forward to the component-taking overloads, which pass
 * R.layout.weekly_ad_layout to ViewDataBinding. The generated implementation subclass supplies the
 * setters, and the getters return whatever the last setter stored.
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

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.mylist.model.ProductBannerListUiModel;
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class WeeklyAdLayoutBinding extends ViewDataBinding {
  /**
   * The four view fields are final and assigned once in the constructor from views that the
   * subclass has already located.
   */
  @NonNull
  public final ConstraintLayout clWeeklyAdBanner;

  @NonNull
  public final AppCompatImageView ivWeeklyAd;

  @NonNull
  public final AppCompatTextView tvWeeklyAdCtaTitle;

  @NonNull
  public final AppCompatTextView weeklyAdCtaDesc;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected ProductBannerListUiModel mUiModel;

  @Bindable
  protected MyListViewModel mViewmodel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass may register.
   */
  protected WeeklyAdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clWeeklyAdBanner, AppCompatImageView ivWeeklyAd,
      AppCompatTextView tvWeeklyAdCtaTitle, AppCompatTextView weeklyAdCtaDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clWeeklyAdBanner = clWeeklyAdBanner;
    this.ivWeeklyAd = ivWeeklyAd;
    this.tvWeeklyAdCtaTitle = tvWeeklyAdCtaTitle;
    this.weeklyAdCtaDesc = weeklyAdCtaDesc;
  }

  @NonNull
  public static WeeklyAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeeklyAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<WeeklyAdLayoutBinding>inflateInternal(inflater, R.layout.weekly_ad_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WeeklyAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeeklyAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the returned binding's root is detached.
    return ViewDataBinding.<WeeklyAdLayoutBinding>inflateInternal(inflater, R.layout.weekly_ad_layout, null, false, component);
  }

  @NonNull
  public static WeeklyAdLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeeklyAdLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells data binding which binding to create for the view, so the cast holds
    // only for views inflated from weekly_ad_layout.
    return (WeeklyAdLayoutBinding)bind(component, view, R.layout.weekly_ad_layout);
  }

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  /**
   * The setter is abstract so that the generated subclass decides whether setting the listener
   * also schedules a rebind.
   */
  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public ProductBannerListUiModel getUiModel() {
    return mUiModel;
  }

  public abstract void setUiModel(@Nullable ProductBannerListUiModel uiModel);

  @Nullable
  public MyListViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setViewmodel(@Nullable MyListViewModel viewmodel);
}
