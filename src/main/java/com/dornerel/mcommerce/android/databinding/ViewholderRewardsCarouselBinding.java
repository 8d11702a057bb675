/*
 * Provides typed access to the rewards carousel layout. It has fields for the carousel view, a
 * show-all button, the header text and the redeem description text, plus bindable slots for a
 * click listener, a position and the carousel model. The inflate overloads create the layout, and
 * bind attaches to an existing view. The abstract setters leave to a subclass how new values reach
 * the views, and each getter returns the value last stored in its field.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.reward.uimodel.RewardsCarouselUiModel;
import com.dornerel.coreui.customviews.carousel.CarouselView;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderRewardsCarouselBinding extends ViewDataBinding {
  @NonNull
  public final CarouselView cvRewards;

  @NonNull
  public final AppCompatButton showAllRewards;

  @NonNull
  public final AppCompatTextView tvRewardsHeader;

  @NonNull
  public final AppCompatTextView tvRewardsRedeemDesc;

  /**
   * Null until setListener is called; getListener returns it unchanged.
   */
  @Bindable
  protected OnClick mListener;

  /**
   * A boxed Integer, so null means no position has been set.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Holds the carousel model last passed to setUicarouselmodel; it is null before that.
   */
  @Bindable
  protected RewardsCarouselUiModel mUicarouselmodel;

  /**
   * Only stores the views a subclass passes in; the base setup is done by super.
   */
  protected ViewholderRewardsCarouselBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CarouselView cvRewards, AppCompatButton showAllRewards,
      AppCompatTextView tvRewardsHeader, AppCompatTextView tvRewardsRedeemDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvRewards = cvRewards;
    this.showAllRewards = showAllRewards;
    this.tvRewardsHeader = tvRewardsHeader;
    this.tvRewardsRedeemDesc = tvRewardsRedeemDesc;
  }

  public abstract void setListener(@Nullable OnClick Listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setUicarouselmodel(@Nullable RewardsCarouselUiModel Uicarouselmodel);

  @Nullable
  public RewardsCarouselUiModel getUicarouselmodel() {
    return mUicarouselmodel;
  }

  @NonNull
  public static ViewholderRewardsCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderRewardsCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the carousel layout resource, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<ViewholderRewardsCarouselBinding>inflateInternal(inflater, R.layout.viewholder_rewards_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderRewardsCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderRewardsCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated view detached for the caller to add.
    return ViewDataBinding.<ViewholderRewardsCarouselBinding>inflateInternal(inflater, R.layout.viewholder_rewards_carousel, null, false, component);
  }

  public static ViewholderRewardsCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderRewardsCarouselBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binding is looked up by the carousel layout id, so the view should be the root of that
    // layout.
    return (ViewholderRewardsCarouselBinding)bind(component, view, R.layout.viewholder_rewards_carousel);
  }
}
