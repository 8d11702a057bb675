/*
 * Declares the typed handle for a pager item that shows a product image, a zoomable copy of it, a
 * play icon and a video error panel. The constructor receives five child views already located by
 * a subclass, and the public final fields expose them. Five bindable variables hold the item
 * model, a load listener, zoom and aspect-ratio switches and a screen width. Only the getters are
 * implemented here; the abstract setters leave storage, change marking and rebinding to the
 * subclass. Every inflate and bind factory resolves to the one layout resource, and the overloads
 * without a component argument use the default data binding component.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.R;
import com.dornerel.coreui.customviews.multipleImages.listener.OnVideoLoadListener;
import com.dornerel.coreui.customviews.multipleImages.model.MultipleImgModel;
import com.dornerel.coreui.util.ZoomableImageView;

public abstract class MultipleImageViewPagerSingleItemLayoutBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView icMediaPlayIconIv;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final ConstraintLayout videoErrorConstraintLayout;

  @NonNull
  public final AppCompatImageView videoErrorIv;

  @NonNull
  public final ZoomableImageView zoomableImage;

  /**
   * Bindable fields change only through the setters, and the views show a new value only after the
   * pending rebind runs, so a getter can return a value the screen does not show yet.
   */
  @Bindable
  protected MultipleImgModel mModel;

  @Bindable
  protected OnVideoLoadListener mOnLoadSuccessOrFailure;

  @Bindable
  protected boolean mEnableZoomOption;

  @Bindable
  protected boolean mEnableAspectRatio;

  /**
   * Goes to the image loader together with mEnableAspectRatio, and only for productImage; the
   * zoomable view is always loaded with zero.
   */
  @Bindable
  protected int mMScreenWidth;

  protected MultipleImageViewPagerSingleItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView icMediaPlayIconIv, ImageView productImage,
      ConstraintLayout videoErrorConstraintLayout, AppCompatImageView videoErrorIv,
      ZoomableImageView zoomableImage) {
    // _localFieldCount is the number of observable fields the base class must track; the
    // implementing subclass passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.icMediaPlayIconIv = icMediaPlayIconIv;
    this.productImage = productImage;
    this.videoErrorConstraintLayout = videoErrorConstraintLayout;
    this.videoErrorIv = videoErrorIv;
    this.zoomableImage = zoomableImage;
  }

  public abstract void setModel(@Nullable MultipleImgModel model);

  @Nullable
  public MultipleImgModel getModel() {
    return mModel;
  }

  public abstract void setOnLoadSuccessOrFailure(@Nullable OnVideoLoadListener onLoadSuccessOrFailure);

  @Nullable
  public OnVideoLoadListener getOnLoadSuccessOrFailure() {
    return mOnLoadSuccessOrFailure;
  }

  public abstract void setEnableZoomOption(boolean enableZoomOption);

  public boolean getEnableZoomOption() {
    return mEnableZoomOption;
  }

  public abstract void setEnableAspectRatio(boolean enableAspectRatio);

  public boolean getEnableAspectRatio() {
    return mEnableAspectRatio;
  }

  public abstract void setMScreenWidth(int mScreenWidth);

  public int getMScreenWidth() {
    return mMScreenWidth;
  }

  @NonNull
  public static MultipleImageViewPagerSingleItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true, root must be the parent
    // that receives the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MultipleImageViewPagerSingleItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the fixed layout resource and returns its binding; the component argument may be
    // null and is handed on to the binding adapters.
    return ViewDataBinding.<MultipleImageViewPagerSingleItemLayoutBinding>inflateInternal(inflater, R.layout.multiple_image_view_pager_single_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MultipleImageViewPagerSingleItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MultipleImageViewPagerSingleItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflates detached, with a null parent and no attach, so the root gets no layout
    // params from a parent.
    return ViewDataBinding.<MultipleImageViewPagerSingleItemLayoutBinding>inflateInternal(inflater, R.layout.multiple_image_view_pager_single_item_layout, null, false, component);
  }

  @NonNull
  public static MultipleImageViewPagerSingleItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MultipleImageViewPagerSingleItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view that is already inflated, which must come from this same layout, identified
    // here by the resource id.
    return (MultipleImageViewPagerSingleItemLayoutBinding)bind(component, view, R.layout.multiple_image_view_pager_single_item_layout);
  }
}
