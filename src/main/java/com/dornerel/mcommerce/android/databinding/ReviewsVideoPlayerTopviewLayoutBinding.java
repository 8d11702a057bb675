/*
 * Declares the binding type for the reviews_video_player_topview_layout layout. It exposes a
 * ReviewCard and a ConstraintLayout as view fields, and holds two bindable inputs: a nullable
 * Boolean for the video view and a ReviewCardUiModel. The setters are abstract, so the subclass
 * records its dirty flags and schedules the rebind. The getters only return the stored fields. The
 * inflate and bind overloads all go through ViewDataBinding with this layout id, and the shorter
 * ones pass DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.reviews.ReviewCard;
import com.gg.uma.feature.reviews.ReviewCardUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ReviewsVideoPlayerTopviewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ReviewCard cardReview;

  @NonNull
  public final ConstraintLayout clReview;

  /**
   * This Boolean can be null. The subclass unboxes null to false when it binds.
   */
  @Bindable
  protected Boolean mIsVideoViewEnabled;

  @Bindable
  protected ReviewCardUiModel mUiModel;

  protected ReviewsVideoPlayerTopviewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ReviewCard cardReview, ConstraintLayout clReview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardReview = cardReview;
    this.clReview = clReview;
  }

  /**
   * Implementations store the value and request a rebind. They do not write to the views directly.
   */
  public abstract void setIsVideoViewEnabled(@Nullable Boolean isVideoViewEnabled);

  @Nullable
  public Boolean getIsVideoViewEnabled() {
    return mIsVideoViewEnabled;
  }

  public abstract void setUiModel(@Nullable ReviewCardUiModel uiModel);

  @Nullable
  public ReviewCardUiModel getUiModel() {
    return mUiModel;
  }

  @NonNull
  public static ReviewsVideoPlayerTopviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and otherwise matches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReviewsVideoPlayerTopviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReviewsVideoPlayerTopviewLayoutBinding>inflateInternal(inflater, R.layout.reviews_video_player_topview_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ReviewsVideoPlayerTopviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReviewsVideoPlayerTopviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller places the view itself.
    return ViewDataBinding.<ReviewsVideoPlayerTopviewLayoutBinding>inflateInternal(inflater, R.layout.reviews_video_player_topview_layout, null, false, component);
  }

  public static ReviewsVideoPlayerTopviewLayoutBinding bind(@NonNull View view) {
    // Binds a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewsVideoPlayerTopviewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of bind for this layout id is cast to this type.
    return (ReviewsVideoPlayerTopviewLayoutBinding)bind(component, view, R.layout.reviews_video_player_topview_layout);
  }
}
