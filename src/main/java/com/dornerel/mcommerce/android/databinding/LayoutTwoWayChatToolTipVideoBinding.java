/*
 * Abstract base binding for layout_two_way_chat_tool_tip_video, exposing the done button,
 * indicator image, container, Lottie animation view, progress bar and privacy text as non-null
 * fields. It also declares a bindable Integer progress that a concrete subclass stores through
 * setProgress and that getProgress reads back, null until set. The inflate overloads inflate this
 * layout's resource through ViewDataBinding.inflateInternal, and bind wraps an existing root view.
 * Overloads without a component use DataBindingUtil's default one.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutTwoWayChatToolTipVideoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonDone;

  @NonNull
  public final AppCompatImageView imageViewIndicator;

  @NonNull
  public final ConstraintLayout layoutTwoWayChatTooltipVideo;

  @NonNull
  public final LottieAnimationView lottieAnimationTooltipVideo;

  @NonNull
  public final ProgressBar progressTooltipVideo;

  @NonNull
  public final AppCompatTextView textViewPrivacyNotice;

  /**
   * Boxed, so it can be null; callers of getProgress must check for null before unboxing.
   */
  @Bindable
  protected Integer mProgress;

  /**
   * The subclass supplies these views in this parameter order, and each is assigned once to its
   * final field.
   */
  protected LayoutTwoWayChatToolTipVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton buttonDone, AppCompatImageView imageViewIndicator,
      ConstraintLayout layoutTwoWayChatTooltipVideo, LottieAnimationView lottieAnimationTooltipVideo,
      ProgressBar progressTooltipVideo, AppCompatTextView textViewPrivacyNotice) {
    // _localFieldCount is forwarded to ViewDataBinding, which sizes its observer slots by it.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDone = buttonDone;
    this.imageViewIndicator = imageViewIndicator;
    this.layoutTwoWayChatTooltipVideo = layoutTwoWayChatTooltipVideo;
    this.lottieAnimationTooltipVideo = lottieAnimationTooltipVideo;
    this.progressTooltipVideo = progressTooltipVideo;
    this.textViewPrivacyNotice = textViewPrivacyNotice;
  }

  /**
   * Abstract: the concrete class decides how the value is stored and what rebind it triggers.
   */
  public abstract void setProgress(@Nullable Integer progress);

  @Nullable
  public Integer getProgress() {
    return mProgress;
  }

  @NonNull
  public static LayoutTwoWayChatToolTipVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true makes the inflated view a child of root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTwoWayChatToolTipVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTwoWayChatToolTipVideoBinding>inflateInternal(inflater, R.layout.layout_two_way_chat_tool_tip_video, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTwoWayChatToolTipVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTwoWayChatToolTipVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is not attached and takes no layout params from a container.
    return ViewDataBinding.<LayoutTwoWayChatToolTipVideoBinding>inflateInternal(inflater, R.layout.layout_two_way_chat_tool_tip_video, null, false, component);
  }

  public static LayoutTwoWayChatToolTipVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTwoWayChatToolTipVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup uses this layout's resource id, so view should be this layout's root for the cast
    // to hold.
    return (LayoutTwoWayChatToolTipVideoBinding)bind(component, view, R.layout.layout_two_way_chat_tool_tip_video);
  }
}
