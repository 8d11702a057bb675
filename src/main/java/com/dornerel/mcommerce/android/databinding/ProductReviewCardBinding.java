/*
 * Holds typed references to the views of the product_review_card layout and four bindable
 * variables: two Boolean switches, a ReviewCardListener and a ReviewCardUiModel. Static inflate
 * and bind overloads without a component fetch DataBindingUtil's default component and forward to
 * the overload that takes one, which passes the layout id to ViewDataBinding. The variables are
 * written only through abstract setters that the concrete subclass implements. The getters here
 * return whatever value was last stored, or null before any setter runs.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.gg.uma.feature.reviews.ReviewCardListener;
import com.gg.uma.feature.reviews.ReviewCardUiModel;
import com.dornerel.coreui.customviews.UMARatingBar;
import com.dornerel.mcommerce.android.R;

/**
 * The view fields are final and assigned once in the constructor; only the four protected
 * variables below change after construction.
 */
public abstract class ProductReviewCardBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button btnFlag;

  @NonNull
  public final Button btnVote;

  @NonNull
  public final ConstraintLayout clReview;

  @NonNull
  public final ConstraintLayout cvReview;

  @NonNull
  public final UMARatingBar rbStars;

  @NonNull
  public final RecyclerView reviewMedia;

  @NonNull
  public final AppCompatTextView tvAuthor;

  @NonNull
  public final AppCompatTextView tvFlagCount;

  @NonNull
  public final AppCompatTextView tvHelpfullCount;

  @NonNull
  public final AppCompatTextView tvRecency;

  @NonNull
  public final AppCompatTextView tvReviewBody;

  @NonNull
  public final AppCompatTextView tvReviewComplement;

  @NonNull
  public final AppCompatTextView tvSource;

  @NonNull
  public final AppCompatTextView tvThankYou;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvVerifiedPurchase;

  @NonNull
  public final LottieAnimationView umaProgressDialog;

  @NonNull
  public final View view3;

  /**
   * Kept as a boxed Boolean, so it can be null and is null until setIsReviewsPage stores a value.
   */
  @Bindable
  protected Boolean mIsReviewsPage;

  /**
   * Boxed like mIsReviewsPage; callers reading it through getIsVideoViewEnabled must allow for
   * null.
   */
  @Bindable
  protected Boolean mIsVideoViewEnabled;

  /**
   * Holds the callback object given to setListener; null until one is set.
   */
  @Bindable
  protected ReviewCardListener mListener;

  /**
   * Holds the review data given to setUiModel; null until one is set.
   */
  @Bindable
  protected ReviewCardUiModel mUiModel;

  /**
   * All nineteen views are passed in already resolved and stored in the same order as the
   * parameters.
   */
  protected ProductReviewCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, Button btnFlag, Button btnVote, ConstraintLayout clReview,
      ConstraintLayout cvReview, UMARatingBar rbStars, RecyclerView reviewMedia,
      AppCompatTextView tvAuthor, AppCompatTextView tvFlagCount, AppCompatTextView tvHelpfullCount,
      AppCompatTextView tvRecency, AppCompatTextView tvReviewBody,
      AppCompatTextView tvReviewComplement, AppCompatTextView tvSource,
      AppCompatTextView tvThankYou, AppCompatTextView tvTitle, AppCompatTextView tvVerifiedPurchase,
      LottieAnimationView umaProgressDialog, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.btnFlag = btnFlag;
    this.btnVote = btnVote;
    this.clReview = clReview;
    this.cvReview = cvReview;
    this.rbStars = rbStars;
    this.reviewMedia = reviewMedia;
    this.tvAuthor = tvAuthor;
    this.tvFlagCount = tvFlagCount;
    this.tvHelpfullCount = tvHelpfullCount;
    this.tvRecency = tvRecency;
    this.tvReviewBody = tvReviewBody;
    this.tvReviewComplement = tvReviewComplement;
    this.tvSource = tvSource;
    this.tvThankYou = tvThankYou;
    this.tvTitle = tvTitle;
    this.tvVerifiedPurchase = tvVerifiedPurchase;
    this.umaProgressDialog = umaProgressDialog;
    this.view3 = view3;
  }

  @NonNull
  public static ProductReviewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the card stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductReviewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductReviewCardBinding>inflateInternal(inflater, R.layout.product_review_card, root, attachToRoot, component);
  }

  @NonNull
  public static ProductReviewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductReviewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the card gets no parent layout parameters and is not attached
    // anywhere.
    return ViewDataBinding.<ProductReviewCardBinding>inflateInternal(inflater, R.layout.product_review_card, null, false, component);
  }

  public static ProductReviewCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductReviewCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from product_review_card, the layout id passed here.
    return (ProductReviewCardBinding)bind(component, view, R.layout.product_review_card);
  }

  /**
   * Implemented by the subclass, which must store the value in mIsReviewsPage for getIsReviewsPage
   * to return it.
   */
  public abstract void setIsReviewsPage(@Nullable Boolean isReviewsPage);

  @Nullable
  public Boolean getIsReviewsPage() {
    // Returns the stored field directly and does no unboxing, so null passes through.
    return mIsReviewsPage;
  }

  /**
   * The subclass must write mIsVideoViewEnabled for getIsVideoViewEnabled to see the new value.
   */
  public abstract void setIsVideoViewEnabled(@Nullable Boolean isVideoViewEnabled);

  @Nullable
  public Boolean getIsVideoViewEnabled() {
    return mIsVideoViewEnabled;
  }

  /**
   * The subclass stores the listener in mListener; getListener returns that same reference.
   */
  public abstract void setListener(@Nullable ReviewCardListener listener);

  @Nullable
  public ReviewCardListener getListener() {
    return mListener;
  }

  /**
   * The subclass stores the model in mUiModel; passing null clears it and getUiModel then returns
   * null.
   */
  public abstract void setUiModel(@Nullable ReviewCardUiModel uiModel);

  @Nullable
  public ReviewCardUiModel getUiModel() {
    return mUiModel;
  }
}
