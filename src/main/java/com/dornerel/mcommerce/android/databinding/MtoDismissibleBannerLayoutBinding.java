/*
 * Exposes the three id'd views and the one bindable message of mto_dismissible_banner_layout, with
 * static factories that either inflate that layout or wrap a view already inflated from it. Every
 * factory ends in a ViewDataBinding library call keyed by the layout id, so callers always receive
 * this abstract type. The message is set through the abstract setter, which
 * MtoDismissibleBannerLayoutBindingImpl turns into a text update on tvMtoReviewOrderHyperlink.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * Abstract so the implementing binding decides how the message reaches the views; the three view
 * fields are set once in the constructor and never reassigned.
 */
public abstract class MtoDismissibleBannerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clDismissibleBannerRoot;

  @NonNull
  public final android.widget.ImageView ivCloseDismissibleBanner;

  @NonNull
  public final android.widget.TextView tvMtoReviewOrderHyperlink;

  /**
   * Last value passed to setDismissibleBannerMsg; null until the first call.
   */
  @Bindable
  protected String mDismissibleBannerMsg;

  /**
   * The views arrive already looked up, in the order root container, close icon, hyperlink text;
   * _localFieldCount is the number of observed objects, which is zero for the implementation shown
   * here.
   */
  protected MtoDismissibleBannerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clDismissibleBannerRoot,
      android.widget.ImageView ivCloseDismissibleBanner,
      android.widget.TextView tvMtoReviewOrderHyperlink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDismissibleBannerRoot = clDismissibleBannerRoot;
    this.ivCloseDismissibleBanner = ivCloseDismissibleBanner;
    this.tvMtoReviewOrderHyperlink = tvMtoReviewOrderHyperlink;
  }

  public abstract void setDismissibleBannerMsg(@Nullable String dismissibleBannerMsg);

  @Nullable
  public String getDismissibleBannerMsg() {
    return mDismissibleBannerMsg;
  }

  @NonNull
  public static MtoDismissibleBannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Resolves the app-wide default binding component first, so this overload and the
    // four-argument one behave the same when no custom component is installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static MtoDismissibleBannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<MtoDismissibleBannerLayoutBinding>inflateInternal(inflater, R.layout.mto_dismissible_banner_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MtoDismissibleBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MtoDismissibleBannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's XML layout parameters are not applied until the caller
    // adds the view somewhere.
    return ViewDataBinding.<MtoDismissibleBannerLayoutBinding>inflateInternal(inflater, R.layout.mto_dismissible_banner_layout, null, false, component);
  }

  public static MtoDismissibleBannerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MtoDismissibleBannerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from mto_dismissible_banner_layout.
    return (MtoDismissibleBannerLayoutBinding)bind(component, view, R.layout.mto_dismissible_banner_layout);
  }
}
