/*
 * Declares the two image views of a review media grid cell and its two variables: the Media item
 * and a listener for video load results. It creates instances for layout_all_review_media_grid
 * through ViewDataBinding's inflate and bind helpers. The setters are left to a concrete subclass;
 * the getters return whatever the protected fields hold.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.reviews.model.Media;
import com.dornerel.coreui.customviews.multipleImages.listener.OnVideoLoadListener;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutAllReviewMediaGridBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imagePlayButton;

  @NonNull
  public final AppCompatImageView imageThumbnail;

  /**
   * Read back by getModel exactly as stored, and null until a value is set.
   */
  @Bindable
  protected Media mModel;

  @Bindable
  protected OnVideoLoadListener mOnLoadSuccessOrFailure;

  /**
   * Both image views come from the inflated layout and stay fixed for the binding's life.
   */
  protected LayoutAllReviewMediaGridBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imagePlayButton, AppCompatImageView imageThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePlayButton = imagePlayButton;
    this.imageThumbnail = imageThumbnail;
  }

  /**
   * Implementations store the model in mModel, which getModel reads.
   */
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
  public static LayoutAllReviewMediaGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAllReviewMediaGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAllReviewMediaGridBinding>inflateInternal(inflater, R.layout.layout_all_review_media_grid, null, false, component);
  }

  @NonNull
  public static LayoutAllReviewMediaGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and the view is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAllReviewMediaGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAllReviewMediaGridBinding>inflateInternal(inflater, R.layout.layout_all_review_media_grid, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAllReviewMediaGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAllReviewMediaGridBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutAllReviewMediaGridBinding) bind(component, view, R.layout.layout_all_review_media_grid);
  }
}
