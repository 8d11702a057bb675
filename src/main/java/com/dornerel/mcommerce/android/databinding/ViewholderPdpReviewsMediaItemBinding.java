/*
 * Declares the binding contract for a review media item: the play button, thumbnail and "more"
 * text views, plus two bindable variables, a media model and a video load listener, whose setters
 * a subclass implements. The static inflate and bind factories all end at ViewDataBinding with the
 * viewholder_pdp_reviews_media_item layout, using DataBindingUtil's default component unless one
 * is passed in.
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

import com.gg.uma.feature.reviews.model.Media;
import com.dornerel.coreui.customviews.multipleImages.listener.OnVideoLoadListener;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderPdpReviewsMediaItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imagePlayButton;

  @NonNull
  public final AppCompatImageView imageThumbnail;

  @NonNull
  public final AppCompatTextView tvMore;

  /**
   * The subclass reads these fields when it binds. The getters return them without causing any
   * rebind.
   */
  @Bindable
  protected Media mModel;

  @Bindable
  protected OnVideoLoadListener mOnLoadSuccessOrFailure;

  /**
   * The views arrive already resolved, so the final fields are set once here.
   */
  protected ViewholderPdpReviewsMediaItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imagePlayButton, AppCompatImageView imageThumbnail,
      AppCompatTextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePlayButton = imagePlayButton;
    this.imageThumbnail = imageThumbnail;
    this.tvMore = tvMore;
  }

  public abstract void setModel(@Nullable Media model);

  @Nullable
  public Media getModel() {
    return mModel;
  }

  public abstract void setOnLoadSuccessOrFailure(
      @Nullable OnVideoLoadListener onLoadSuccessOrFailure);

  @Nullable
  public OnVideoLoadListener getOnLoadSuccessOrFailure() {
    return mOnLoadSuccessOrFailure;
  }

  @NonNull
  public static ViewholderPdpReviewsMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderPdpReviewsMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderPdpReviewsMediaItemBinding>inflateInternal(inflater, R.layout.viewholder_pdp_reviews_media_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderPdpReviewsMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderPdpReviewsMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is returned unattached, and no parent layout params are
    // applied to its root.
    return ViewDataBinding.<ViewholderPdpReviewsMediaItemBinding>inflateInternal(inflater, R.layout.viewholder_pdp_reviews_media_item, null, false, component);
  }

  public static ViewholderPdpReviewsMediaItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderPdpReviewsMediaItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view; the cast assumes
    // the view was inflated from this layout.
    return (ViewholderPdpReviewsMediaItemBinding)bind(component, view, R.layout.viewholder_pdp_reviews_media_item);
  }
}
