/*
 * Abstract binding for one deal card in a see-all list. It exposes the card's nine views, from the
 * two background views and the clip button to the reward image and four text fields. It also holds
 * three bindable variables: the deal model, a click listener and the item position. The subclass
 * turns model values into text, images and clip state, and forwards taps to the listener together
 * with the model and position. The static inflate and bind methods all resolve to the same layout
 * resource, and the shorter overloads fill in the library's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.deals.uimodel.DealUiModel;
import com.dornerel.coreui.customviews.ClipButtonV2;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderSeeAllDealItemBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final View backgroundViewClip;

  @NonNull
  public final ClipButtonV2 btnClipDealNew;

  @NonNull
  public final AppCompatImageView imageBuyAgain;

  @NonNull
  public final AppCompatImageView ivRedeemedRewardImage;

  @NonNull
  public final AppCompatTextView tvRedeemedRewardDesc;

  @NonNull
  public final AppCompatTextView tvRedeemedRewardExpiry;

  @NonNull
  public final AppCompatTextView tvRedeemedRewardName;

  @NonNull
  public final AppCompatTextView tvRedeemedRewardPrice;

  /**
   * Deal shown on the card. The subclass reads its name, image, texts, expiry and clip state on
   * each rebind that marks it dirty.
   */
  @Bindable
  protected DealUiModel mModel;

  /**
   * Receives every tap on the card. While it is null, the subclass ignores taps.
   */
  @Bindable
  protected OnClick mListener;

  /**
   * Boxed position handed to the listener with each tap. It is unboxed at that point, so it must
   * be set before a tap reaches a non-null listener.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * The views arrive resolved from the inflated layout. The count of observed fields is passed as
   * 0 by the subclass.
   */
  protected ViewholderSeeAllDealItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View backgroundView, View backgroundViewClip,
      ClipButtonV2 btnClipDealNew, AppCompatImageView imageBuyAgain,
      AppCompatImageView ivRedeemedRewardImage, AppCompatTextView tvRedeemedRewardDesc,
      AppCompatTextView tvRedeemedRewardExpiry, AppCompatTextView tvRedeemedRewardName,
      AppCompatTextView tvRedeemedRewardPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.backgroundViewClip = backgroundViewClip;
    this.btnClipDealNew = btnClipDealNew;
    this.imageBuyAgain = imageBuyAgain;
    this.ivRedeemedRewardImage = ivRedeemedRewardImage;
    this.tvRedeemedRewardDesc = tvRedeemedRewardDesc;
    this.tvRedeemedRewardExpiry = tvRedeemedRewardExpiry;
    this.tvRedeemedRewardName = tvRedeemedRewardName;
    this.tvRedeemedRewardPrice = tvRedeemedRewardPrice;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind. The getter only returns
   * the stored value.
   */
  public abstract void setModel(@Nullable DealUiModel model);

  @Nullable
  public DealUiModel getModel() {
    return mModel;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ViewholderSeeAllDealItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSeeAllDealItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderSeeAllDealItemBinding>inflateInternal(inflater, R.layout.viewholder_see_all_deal_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderSeeAllDealItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSeeAllDealItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a container and must be
    // added by the caller.
    return ViewDataBinding.<ViewholderSeeAllDealItemBinding>inflateInternal(inflater, R.layout.viewholder_see_all_deal_item, null, false, component);
  }

  public static ViewholderSeeAllDealItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderSeeAllDealItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view inflated from this layout, cast to this type.
    return (ViewholderSeeAllDealItemBinding)bind(component, view, R.layout.viewholder_see_all_deal_item);
  }
}
