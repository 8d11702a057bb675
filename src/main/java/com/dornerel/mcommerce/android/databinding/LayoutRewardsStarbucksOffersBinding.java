/*
 * Declares the typed binding for the rewards offers layout. It holds the root, the offers list and
 * the title view as final fields, and it carries a model and a click listener that subclasses set
 * through the abstract setters. Static inflate and bind factories build a binding for that one
 * layout or attach one to an existing view. Each short overload passes DataBindingUtil's default
 * component on to the overload that takes a component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.member.uimodel.RewardsStarbucksUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutRewardsStarbucksOffersBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutRewardsStarbucks;

  @NonNull
  public final RecyclerView rvRewardsStarbucksOffers;

  @NonNull
  public final AppCompatTextView tvRewardsStarbucksTitle;

  /**
   * Null until setListener is called, and getListener returns it as stored.
   */
  @Bindable
  protected OnClick mListener;

  @Bindable
  protected RewardsStarbucksUiModel mModel;

  /**
   * The subclass locates the views before passing them in. The local field count sizes the
   * parent's table of observed fields.
   */
  protected LayoutRewardsStarbucksOffersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layoutRewardsStarbucks,
      RecyclerView rvRewardsStarbucksOffers, AppCompatTextView tvRewardsStarbucksTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRewardsStarbucks = layoutRewardsStarbucks;
    this.rvRewardsStarbucksOffers = rvRewardsStarbucksOffers;
    this.tvRewardsStarbucksTitle = tvRewardsStarbucksTitle;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setModel(@Nullable RewardsStarbucksUiModel model);

  @Nullable
  public RewardsStarbucksUiModel getModel() {
    return mModel;
  }

  @NonNull
  public static LayoutRewardsStarbucksOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new layout is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRewardsStarbucksOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRewardsStarbucksOffersBinding>inflateInternal(inflater, R.layout.layout_rewards_starbucks_offers, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRewardsStarbucksOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRewardsStarbucksOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the layout is inflated detached and its root gets no parameters from
    // a container.
    return ViewDataBinding.<LayoutRewardsStarbucksOffersBinding>inflateInternal(inflater, R.layout.layout_rewards_starbucks_offers, null, false, component);
  }

  @NonNull
  public static LayoutRewardsStarbucksOffersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRewardsStarbucksOffersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout for the cast to the typed binding to hold.
    return (LayoutRewardsStarbucksOffersBinding)bind(component, view, R.layout.layout_rewards_starbucks_offers);
  }
}
