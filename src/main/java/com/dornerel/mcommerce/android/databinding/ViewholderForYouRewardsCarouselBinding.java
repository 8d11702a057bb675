/*
 * Typed binding for a rewards carousel section with a container, a carousel view, a header layout,
 * a Compose host view and two text views. It holds five nullable inputs: a click listener, an item
 * model, a position, a carousel-level model and a view model. Each input has an abstract setter
 * for the concrete subclass and a getter that returns the protected field. All inflate and bind
 * overloads resolve to one layout resource and differ only in parent handling and in whether the
 * library's default binding component is used.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.member.uimodel.RewardsUiModel;
import com.gg.uma.feature.member.viewmodel.RewardsViewModel;
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData;
import com.dornerel.coreui.customviews.carousel.CarouselView;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderForYouRewardsCarouselBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMyOrder;

  /**
   * Carousel view held by reference only; nothing in this class fills or configures it.
   */
  @NonNull
  public final CarouselView cvRewards;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * Hosts Compose content inside this view-based layout; this class only holds the reference and
   * sets no content.
   */
  @NonNull
  public final ComposeView myRewardsSectionHeaderComposeView;

  @NonNull
  public final AppCompatTextView tvRewardsHeader;

  @NonNull
  public final AppCompatTextView tvRewardsRedeemDesc;

  @Bindable
  protected OnClick mListener;

  /**
   * Takes a single reward item, while mUicarouselmodel below takes the carousel-level model; the
   * two are independent and each is null until set.
   */
  @Bindable
  protected RewardsItemUiData mModel;

  /**
   * Boxed Integer, so a position may be absent (null) rather than defaulting to zero.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected RewardsUiModel mUicarouselmodel;

  /**
   * View model reference kept alongside the ui models; like the others it is null until a subclass
   * stores one.
   */
  @Bindable
  protected RewardsViewModel mViewmodel;

  /**
   * Receives the six views already looked up; each final field is assigned exactly once here.
   */
  protected ViewholderForYouRewardsCarouselBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMyOrder, CarouselView cvRewards,
      RelativeLayout headerLayout, ComposeView myRewardsSectionHeaderComposeView,
      AppCompatTextView tvRewardsHeader, AppCompatTextView tvRewardsRedeemDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMyOrder = clMyOrder;
    this.cvRewards = cvRewards;
    this.headerLayout = headerLayout;
    this.myRewardsSectionHeaderComposeView = myRewardsSectionHeaderComposeView;
    this.tvRewardsHeader = tvRewardsHeader;
    this.tvRewardsRedeemDesc = tvRewardsRedeemDesc;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    // Returns the stored listener; null until a subclass assigns it.
    return mListener;
  }

  public abstract void setModel(@Nullable RewardsItemUiData model);

  @Nullable
  public RewardsItemUiData getModel() {
    return mModel;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setUicarouselmodel(@Nullable RewardsUiModel uicarouselmodel);

  @Nullable
  public RewardsUiModel getUicarouselmodel() {
    // Returns the carousel-level model, distinct from the item model returned by getModel.
    return mUicarouselmodel;
  }

  public abstract void setViewmodel(@Nullable RewardsViewModel viewmodel);

  @Nullable
  public RewardsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ViewholderForYouRewardsCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library-wide default component, which is null unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderForYouRewardsCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // later.
    return ViewDataBinding.<ViewholderForYouRewardsCarouselBinding>inflateInternal(inflater, R.layout.viewholder_for_you_rewards_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderForYouRewardsCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderForYouRewardsCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the view has no container layout parameters until it is added somewhere.
    return ViewDataBinding.<ViewholderForYouRewardsCarouselBinding>inflateInternal(inflater, R.layout.viewholder_for_you_rewards_carousel, null, false, component);
  }

  public static ViewholderForYouRewardsCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderForYouRewardsCarouselBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout, because the lookup result is cast directly to this
    // binding type.
    return (ViewholderForYouRewardsCarouselBinding)bind(component, view, R.layout.viewholder_for_you_rewards_carousel);
  }
}
