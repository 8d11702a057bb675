/*
 * Declares the binding for a review card row: final references to the ReviewCard, its enclosing
 * CardView and a plain view, plus two bindable values for video-view enablement and the card UI
 * model. The setters for those values are abstract and left to a subclass. Every static inflate
 * and bind method ends at the viewholder_all_reviews_card layout, either with the default binding
 * component or with one passed in.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.reviews.ReviewCard;
import com.gg.uma.feature.reviews.ReviewCardUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderAllReviewsCardBinding extends ViewDataBinding {
  @NonNull
  public final ReviewCard cardReview;

  @NonNull
  public final CardView cvReview;

  @NonNull
  public final View view1;

  /**
   * May be null until a value is set, and getIsVideoViewEnabled then returns null as is.
   */
  @Bindable
  protected Boolean mIsVideoViewEnabled;

  @Bindable
  protected ReviewCardUiModel mUiModel;

  protected ViewholderAllReviewsCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ReviewCard cardReview, CardView cvReview, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardReview = cardReview;
    this.cvReview = cvReview;
    this.view1 = view1;
  }

  public abstract void setIsVideoViewEnabled(@Nullable Boolean isVideoViewEnabled);

  public abstract void setUiModel(@Nullable ReviewCardUiModel uiModel);

  @Nullable
  public Boolean getIsVideoViewEnabled() {
    return mIsVideoViewEnabled;
  }

  @Nullable
  public ReviewCardUiModel getUiModel() {
    return mUiModel;
  }

  /**
   * Shorthand for the four-argument form, using DataBindingUtil's default component.
   */
  @NonNull
  public static ViewholderAllReviewsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAllReviewsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderAllReviewsCardBinding>inflateInternal(inflater, R.layout.viewholder_all_reviews_card, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static ViewholderAllReviewsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAllReviewsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderAllReviewsCardBinding>inflateInternal(inflater, R.layout.viewholder_all_reviews_card, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout using the default component.
   */
  @NonNull
  public static ViewholderAllReviewsCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAllReviewsCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderAllReviewsCardBinding)bind(component, view, R.layout.viewholder_all_reviews_card);
  }
}
