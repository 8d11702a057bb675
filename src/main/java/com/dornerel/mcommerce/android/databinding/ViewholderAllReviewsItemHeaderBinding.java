/*
 * Declares the typed view holder for the all-reviews header layout: public final references to its
 * views, including the nested rating-details binding, plus two bindable variables, a review-media
 * listener and the header UI model. Callers get an instance through inflate or bind, and every
 * overload resolves to the viewholder_all_reviews_item_header layout. They then push data through
 * the abstract setters, and the concrete subclass decides which views to refresh. The getters
 * return the last value handed to those setters.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.reviews.ProductReviewCTAListener;
import com.gg.uma.feature.reviews.ReviewHeaderUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderAllReviewsItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView allReviewsTxt;

  /**
   * This is the typed binding of the included rating-details layout, not a plain view, so the
   * subclass can forward the header model to it and run its bindings after its own.
   */
  @NonNull
  public final AllReviewsRatingsDetailsBinding barGraphLayout;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final AppCompatTextView productNameTxt;

  @NonNull
  public final RecyclerView reviewMedia;

  @NonNull
  public final ConstraintLayout reviewsMediaLayout;

  @NonNull
  public final AppCompatTextView tvHeader;

  @NonNull
  public final AppCompatTextView tvSeeAll;

  @NonNull
  public final View view1;

  /**
   * Only setProductReviewMediaListener assigns this field, so it stays null until that setter is
   * called.
   */
  @Bindable
  protected ProductReviewCTAListener mProductReviewMediaListener;

  /**
   * Holds the last model given to setDataUiModel. When it is null, the subclass writes null or
   * false values into the header views on its next pass.
   */
  @Bindable
  protected ReviewHeaderUiModel mDataUiModel;

  /**
   * The views arrive already resolved, in the order the subclass pulls them from its binding
   * array. _localFieldCount tells the base how many observed fields to track.
   */
  protected ViewholderAllReviewsItemHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView allReviewsTxt,
      AllReviewsRatingsDetailsBinding barGraphLayout, Barrier barrier,
      AppCompatImageView productImage, AppCompatTextView productNameTxt, RecyclerView reviewMedia,
      ConstraintLayout reviewsMediaLayout, AppCompatTextView tvHeader, AppCompatTextView tvSeeAll,
      View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allReviewsTxt = allReviewsTxt;
    this.barGraphLayout = barGraphLayout;
    this.barrier = barrier;
    this.productImage = productImage;
    this.productNameTxt = productNameTxt;
    this.reviewMedia = reviewMedia;
    this.reviewsMediaLayout = reviewsMediaLayout;
    this.tvHeader = tvHeader;
    this.tvSeeAll = tvSeeAll;
    this.view1 = view1;
  }

  public abstract void setProductReviewMediaListener(
      @Nullable ProductReviewCTAListener productReviewMediaListener);

  @Nullable
  public ProductReviewCTAListener getProductReviewMediaListener() {
    return mProductReviewMediaListener;
  }

  public abstract void setDataUiModel(@Nullable ReviewHeaderUiModel dataUiModel);

  @Nullable
  public ReviewHeaderUiModel getDataUiModel() {
    return mDataUiModel;
  }

  /**
   * Uses the default binding component. attachToRoot follows LayoutInflater rules, so root can
   * supply layout params even when the view is not attached.
   */
  @NonNull
  public static ViewholderAllReviewsItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderAllReviewsItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderAllReviewsItemHeaderBinding>inflateInternal(inflater, R.layout.viewholder_all_reviews_item_header, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so no container layout params are applied during
   * inflation.
   */
  @NonNull
  public static ViewholderAllReviewsItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderAllReviewsItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderAllReviewsItemHeaderBinding>inflateInternal(inflater, R.layout.viewholder_all_reviews_item_header, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default binding component.
   */
  @NonNull
  public static ViewholderAllReviewsItemHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderAllReviewsItemHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderAllReviewsItemHeaderBinding)bind(component, view, R.layout.viewholder_all_reviews_item_header);
  }
}
