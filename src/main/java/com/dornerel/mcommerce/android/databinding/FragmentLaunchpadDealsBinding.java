/*
 * Declares the typed binding for the launchpad deals layout, exposing its four pill buttons as
 * nested bindings, its containers, a divider and two title texts, plus four bindable variables:
 * lifetime savings text, click listener, reward count and the deals view model. The static inflate
 * and bind overloads all resolve to R.layout.fragment_launchpad_deals, with the forms lacking a
 * component supplying DataBindingUtil.getDefaultComponent(). Getters return the stored fields,
 * while storing new values and refreshing the views is left to the abstract setters a subclass
 * implements.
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

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.deals.viewmodel.DealsAllViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentLaunchpadDealsBinding extends ViewDataBinding {
  /**
   * Each pill is typed as a FragmentLaunchpadDealsPillBinding rather than a view, so its own views
   * and variables are reached through that binding.
   */
  @NonNull
  public final FragmentLaunchpadDealsPillBinding btnFreshPassOrBogo;

  @NonNull
  public final FragmentLaunchpadDealsPillBinding btnGames;

  @NonNull
  public final FragmentLaunchpadDealsPillBinding btnRewards;

  @NonNull
  public final FragmentLaunchpadDealsPillBinding btnWeeklyAds;

  @NonNull
  public final ConstraintLayout clLaunchPadRow;

  @NonNull
  public final View dividerLineLaunchpad;

  @NonNull
  public final ConstraintLayout lifetimeSavingsLayout;

  @NonNull
  public final ConstraintLayout mainConstraintLaunchPad;

  @NonNull
  public final AppCompatTextView tvTitleLearnMore;

  @NonNull
  public final AppCompatTextView tvTitleLifetimeSavings;

  /**
   * Savings and reward count are declared as Strings, so any number formatting has to happen
   * before the setter is called.
   */
  @Bindable
  protected String mLifetimeSavings;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected String mRewardCount;

  @Bindable
  protected DealsAllViewModel mViewModel;

  /**
   * The four pill bindings, three layouts, the divider and two texts are stored in declaration
   * order, and callers must pass them in that same order.
   */
  protected FragmentLaunchpadDealsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentLaunchpadDealsPillBinding btnFreshPassOrBogo,
      FragmentLaunchpadDealsPillBinding btnGames, FragmentLaunchpadDealsPillBinding btnRewards,
      FragmentLaunchpadDealsPillBinding btnWeeklyAds, ConstraintLayout clLaunchPadRow,
      View dividerLineLaunchpad, ConstraintLayout lifetimeSavingsLayout,
      ConstraintLayout mainConstraintLaunchPad, AppCompatTextView tvTitleLearnMore,
      AppCompatTextView tvTitleLifetimeSavings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFreshPassOrBogo = btnFreshPassOrBogo;
    this.btnGames = btnGames;
    this.btnRewards = btnRewards;
    this.btnWeeklyAds = btnWeeklyAds;
    this.clLaunchPadRow = clLaunchPadRow;
    this.dividerLineLaunchpad = dividerLineLaunchpad;
    this.lifetimeSavingsLayout = lifetimeSavingsLayout;
    this.mainConstraintLaunchPad = mainConstraintLaunchPad;
    this.tvTitleLearnMore = tvTitleLearnMore;
    this.tvTitleLifetimeSavings = tvTitleLifetimeSavings;
  }

  @NonNull
  public static FragmentLaunchpadDealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLaunchpadDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLaunchpadDealsBinding>inflateInternal(inflater, R.layout.fragment_launchpad_deals, null, false, component);
  }

  @NonNull
  public static FragmentLaunchpadDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A root with attachToRoot false only lends its layout params; with true the inflated tree is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLaunchpadDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLaunchpadDealsBinding>inflateInternal(inflater, R.layout.fragment_launchpad_deals, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLaunchpadDealsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLaunchpadDealsBinding bind(@NonNull View view, @Nullable Object component) {
    // bind wraps a view already inflated from this layout and does not inflate it again.
    return (FragmentLaunchpadDealsBinding)bind(component, view, R.layout.fragment_launchpad_deals);
  }

  @Nullable
  public String getLifetimeSavings() {
    return mLifetimeSavings;
  }

  public abstract void setLifetimeSavings(@Nullable String lifetimeSavings);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public String getRewardCount() {
    return mRewardCount;
  }

  public abstract void setRewardCount(@Nullable String rewardCount);

  @Nullable
  public DealsAllViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * As with the other three setters, a value reaches the views only through the subclass
   * implementation.
   */
  public abstract void setViewModel(@Nullable DealsAllViewModel viewModel);
}
