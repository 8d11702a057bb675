/*
 * Abstract data-binding class for the uma_core_ui_large_sticky_banner resource. It exposes
 * seventeen views: five ComposeViews, three FrameLayouts, four AppCompatImageViews, two
 * ShapeableImageViews, an AppCompatButton, a CoordinatorLayout and a plain View. Because the class
 * is abstract, instances come from a subclass, reached through the static inflate and bind
 * methods. Those methods pass this resource's id and a binding component to ViewDataBinding's
 * helpers. No variables or binding logic are declared here.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.dornerel.coreui.R;

public abstract class UmaCoreUiLargeStickyBannerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout FLLargeImageContainer;

  @NonNull
  public final AppCompatButton btnClippedDeals;

  @NonNull
  public final CoordinatorLayout clLargeStickyBannerContainer;

  @NonNull
  public final ComposeView cvCtaButton;

  @NonNull
  public final ComposeView cvDisclaimerText;

  @NonNull
  public final ComposeView cvSubtitle;

  @NonNull
  public final ComposeView cvTextBadge;

  @NonNull
  public final ComposeView cvTitle;

  @NonNull
  public final FrameLayout flCtaButtonContainer;

  @NonNull
  public final FrameLayout flSmallImageContainer;

  @NonNull
  public final AppCompatImageView ivCloseButton;

  @NonNull
  public final AppCompatImageView ivLargeImage;

  @NonNull
  public final ShapeableImageView ivSmallImageIllustration;

  @NonNull
  public final ShapeableImageView ivSmallImagePhoto;

  @NonNull
  public final AppCompatImageView ivTopInnerCurve;

  @NonNull
  public final AppCompatImageView ivTopOuterCurve;

  @NonNull
  public final View textPlateBg;

  protected UmaCoreUiLargeStickyBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout FLLargeImageContainer, AppCompatButton btnClippedDeals,
      CoordinatorLayout clLargeStickyBannerContainer, ComposeView cvCtaButton,
      ComposeView cvDisclaimerText, ComposeView cvSubtitle, ComposeView cvTextBadge,
      ComposeView cvTitle, FrameLayout flCtaButtonContainer, FrameLayout flSmallImageContainer,
      AppCompatImageView ivCloseButton, AppCompatImageView ivLargeImage,
      ShapeableImageView ivSmallImageIllustration, ShapeableImageView ivSmallImagePhoto,
      AppCompatImageView ivTopInnerCurve, AppCompatImageView ivTopOuterCurve, View textPlateBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.FLLargeImageContainer = FLLargeImageContainer;
    this.btnClippedDeals = btnClippedDeals;
    this.clLargeStickyBannerContainer = clLargeStickyBannerContainer;
    this.cvCtaButton = cvCtaButton;
    this.cvDisclaimerText = cvDisclaimerText;
    this.cvSubtitle = cvSubtitle;
    this.cvTextBadge = cvTextBadge;
    this.cvTitle = cvTitle;
    this.flCtaButtonContainer = flCtaButtonContainer;
    this.flSmallImageContainer = flSmallImageContainer;
    this.ivCloseButton = ivCloseButton;
    this.ivLargeImage = ivLargeImage;
    this.ivSmallImageIllustration = ivSmallImageIllustration;
    this.ivSmallImagePhoto = ivSmallImagePhoto;
    this.ivTopInnerCurve = ivTopInnerCurve;
    this.ivTopOuterCurve = ivTopOuterCurve;
    this.textPlateBg = textPlateBg;
  }

  @NonNull
  public static UmaCoreUiLargeStickyBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which stays null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UmaCoreUiLargeStickyBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this resource with the given parent and attach flag and returns the
    // binding created for it, cast to this type.
    return ViewDataBinding.<UmaCoreUiLargeStickyBannerBinding>inflateInternal(inflater, R.layout.uma_core_ui_large_sticky_banner, root, attachToRoot, component);
  }

  @NonNull
  public static UmaCoreUiLargeStickyBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached, and the caller must add it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UmaCoreUiLargeStickyBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UmaCoreUiLargeStickyBannerBinding>inflateInternal(inflater, R.layout.uma_core_ui_large_sticky_banner, null, false, component);
  }

  /**
   * Attaches a binding to a view tree already inflated from this resource instead of creating new
   * views, using the default component.
   */
  public static UmaCoreUiLargeStickyBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UmaCoreUiLargeStickyBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type. Unlike the inflate methods, neither
    // bind overload is annotated @NonNull.
    return (UmaCoreUiLargeStickyBannerBinding)bind(component, view, R.layout.uma_core_ui_large_sticky_banner);
  }
}
