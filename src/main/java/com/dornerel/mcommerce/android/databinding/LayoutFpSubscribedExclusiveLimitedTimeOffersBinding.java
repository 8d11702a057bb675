/*
 * Declares the views of the exclusive limited-time offers section (root layout, title and offers
 * RecyclerView) and three bindable values: a click listener, a position and an FPViewModel. The
 * setters are abstract and implemented by LayoutFpSubscribedExclusiveLimitedTimeOffersBindingImpl,
 * and the getters return the stored fields. The static inflate and bind methods create or attach
 * the binding for R.layout.layout_fp_subscribed_exclusive_limited_time_offers, with the
 * component-free overloads forwarding DataBindingUtil.getDefaultComponent().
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
import com.gg.uma.feature.member.viewmodel.FPViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutFpSubscribedExclusiveLimitedTimeOffersBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutFPSubscribedPerksCoupons;

  /**
   * The offers list; its adapter is set from the view model's exclusive offer data during binding.
   */
  @NonNull
  public final RecyclerView rvFreshPassSubscribedExclusiveLimitedTimeOffers;

  @NonNull
  public final AppCompatTextView tvFreshPassSubscribedExclusiveLimitedTimeOffersTitle;

  /**
   * Set through setListener; storing it does not trigger a rebind.
   */
  @Bindable
  protected OnClick mListener;

  /**
   * Boxed, so it stays null when no position has been given.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Its fpExclusiveLTOUiModel drives the offers list.
   */
  @Bindable
  protected FPViewModel mViewModel;

  /**
   * _localFieldCount is passed up unchanged; the implementation uses 2, one slot for the view
   * model and one for its offers LiveData.
   */
  protected LayoutFpSubscribedExclusiveLimitedTimeOffersBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ConstraintLayout layoutFPSubscribedPerksCoupons,
      RecyclerView rvFreshPassSubscribedExclusiveLimitedTimeOffers,
      AppCompatTextView tvFreshPassSubscribedExclusiveLimitedTimeOffersTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFPSubscribedPerksCoupons = layoutFPSubscribedPerksCoupons;
    this.rvFreshPassSubscribedExclusiveLimitedTimeOffers = rvFreshPassSubscribedExclusiveLimitedTimeOffers;
    this.tvFreshPassSubscribedExclusiveLimitedTimeOffersTitle = tvFreshPassSubscribedExclusiveLimitedTimeOffersTitle;
  }

  public abstract void setListener(@Nullable OnClick listener);

  public abstract void setPosition(@Nullable Integer position);

  public abstract void setViewModel(@Nullable FPViewModel viewModel);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @Nullable
  public FPViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutFpSubscribedExclusiveLimitedTimeOffersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpSubscribedExclusiveLimitedTimeOffersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the offers layout under root and attaches the result only when
    // attachToRoot is true.
    return ViewDataBinding.<LayoutFpSubscribedExclusiveLimitedTimeOffersBinding>inflateInternal(inflater, R.layout.layout_fp_subscribed_exclusive_limited_time_offers, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFpSubscribedExclusiveLimitedTimeOffersBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpSubscribedExclusiveLimitedTimeOffersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and does not attach, so the caller must place the returned root view itself.
    return ViewDataBinding.<LayoutFpSubscribedExclusiveLimitedTimeOffersBinding>inflateInternal(inflater, R.layout.layout_fp_subscribed_exclusive_limited_time_offers, null, false, component);
  }

  @NonNull
  public static LayoutFpSubscribedExclusiveLimitedTimeOffersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpSubscribedExclusiveLimitedTimeOffersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects view to be the root of this layout; the cast returns the binding object kept for it.
    return (LayoutFpSubscribedExclusiveLimitedTimeOffersBinding)bind(component, view, R.layout.layout_fp_subscribed_exclusive_limited_time_offers);
  }
}
