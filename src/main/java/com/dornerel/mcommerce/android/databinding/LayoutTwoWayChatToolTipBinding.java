/*
 * Abstract base binding for layout_two_way_chat_tool_tip that gives callers non-null references to
 * the tooltip's button, images, texts and background view, and keeps the bindable type that a
 * subclass stores through setType. Callers get an instance through inflate, which inflates this
 * layout's resource, or bind, which wraps an already inflated root view. The overloads without a
 * component pass DataBindingUtil's default one. getType returns whatever setType last stored, or
 * null before any call.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.itemdetails.ui.ToolTipType;
import com.dornerel.mcommerce.android.R;

/**
 * Base binding for layout_two_way_chat_tool_tip. It holds eleven views and a ToolTipType that
 * decides which arrow image shows.
 */
public abstract class LayoutTwoWayChatToolTipBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonNext;

  @NonNull
  public final AppCompatImageView imageViewIndicator;

  /**
   * The implementation makes this arrow VISIBLE only when the type is OOS, otherwise INVISIBLE.
   */
  @NonNull
  public final AppCompatImageView imageViewToolTipArrowOSS;

  /**
   * The implementation makes this arrow VISIBLE only when the type is SUB, otherwise INVISIBLE.
   */
  @NonNull
  public final AppCompatImageView imageViewToolTipArrowSub;

  @NonNull
  public final AppCompatImageView imageViewTooltipClose;

  @NonNull
  public final ConstraintLayout layoutToolTip;

  @NonNull
  public final AppCompatTextView textViewTitle;

  @NonNull
  public final AppCompatTextView tvTooltipGotIt;

  @NonNull
  public final AppCompatTextView tvWatchVideo;

  @NonNull
  public final AppCompatTextView twoWayChatToolTipDescription;

  @NonNull
  public final View viewBg;

  /**
   * Null until setType runs; with a null type the implementation hides both arrows.
   */
  @Bindable
  protected ToolTipType mType;

  /**
   * The subclass passes its views in exactly this parameter order, so any reordering here must be
   * mirrored in its super call.
   */
  protected LayoutTwoWayChatToolTipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton buttonNext, AppCompatImageView imageViewIndicator,
      AppCompatImageView imageViewToolTipArrowOSS, AppCompatImageView imageViewToolTipArrowSub,
      AppCompatImageView imageViewTooltipClose, ConstraintLayout layoutToolTip,
      AppCompatTextView textViewTitle, AppCompatTextView tvTooltipGotIt,
      AppCompatTextView tvWatchVideo, AppCompatTextView twoWayChatToolTipDescription, View viewBg) {
    // _localFieldCount sizes the observer slots in ViewDataBinding; the implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNext = buttonNext;
    this.imageViewIndicator = imageViewIndicator;
    this.imageViewToolTipArrowOSS = imageViewToolTipArrowOSS;
    this.imageViewToolTipArrowSub = imageViewToolTipArrowSub;
    this.imageViewTooltipClose = imageViewTooltipClose;
    this.layoutToolTip = layoutToolTip;
    this.textViewTitle = textViewTitle;
    this.tvTooltipGotIt = tvTooltipGotIt;
    this.tvWatchVideo = tvWatchVideo;
    this.twoWayChatToolTipDescription = twoWayChatToolTipDescription;
    this.viewBg = viewBg;
  }

  public abstract void setType(@Nullable ToolTipType type);

  @Nullable
  public ToolTipType getType() {
    return mType;
  }

  @NonNull
  public static LayoutTwoWayChatToolTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTwoWayChatToolTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument lets a custom DataBindingComponent supply the binding adapters used
    // during binding.
    return ViewDataBinding.<LayoutTwoWayChatToolTipBinding>inflateInternal(inflater, R.layout.layout_two_way_chat_tool_tip, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTwoWayChatToolTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTwoWayChatToolTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is returned unattached.
    return ViewDataBinding.<LayoutTwoWayChatToolTipBinding>inflateInternal(inflater, R.layout.layout_two_way_chat_tool_tip, null, false, component);
  }

  public static LayoutTwoWayChatToolTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTwoWayChatToolTipBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this layout.
    return (LayoutTwoWayChatToolTipBinding)bind(component, view, R.layout.layout_two_way_chat_tool_tip);
  }
}
