/*
 * Holds typed references to the five views with ids in the core_ui_video_view layout: a buffering
 * view, a custom media controller, an error image, a top frame and a media2 VideoView. It also
 * offers the static inflate and bind entry points. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads reach
 * ViewDataBinding.bind. The variants without a component argument substitute
 * DataBindingUtil.getDefaultComponent(). The subclass resolves the views and passes them to the
 * protected constructor, whose fields never change afterwards.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.R;

public abstract class CoreUiVideoViewBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View bufferingView;

  @NonNull
  public final com.dornerel.coreui.customviews.videoplayer.UMAMediaController controller;

  @NonNull
  public final android.widget.ImageView errorImage;

  @NonNull
  public final android.widget.LinearLayout topFrame;

  @NonNull
  public final androidx.media2.widget.VideoView videoView;

  /**
   * The parameter order here must match the order in which the subclass passes its casts from the
   * bindings array. If two views of the same type were swapped, the fields would point at the
   * wrong views.
   */
  protected CoreUiVideoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View bufferingView,
      com.dornerel.coreui.customviews.videoplayer.UMAMediaController controller,
      android.widget.ImageView errorImage,
      android.widget.LinearLayout topFrame,
      androidx.media2.widget.VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bufferingView = bufferingView;
    this.controller = controller;
    this.errorImage = errorImage;
    this.topFrame = topFrame;
    this.videoView = videoView;
  }

  @NonNull
  public static CoreUiVideoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot set to true, the inflated root is added to root right away. With it false,
    // root only provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static CoreUiVideoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated. The cast to this type holds because the binding
    // produced for that id is this class's subclass.
    return ViewDataBinding.<CoreUiVideoViewBinding>inflateInternal(inflater, R.layout.core_ui_video_view, root, attachToRoot, component);
  }

  @NonNull
  public static CoreUiVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached from any parent, so the caller must add getRoot() to a view group
    // before it shows.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreUiVideoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CoreUiVideoViewBinding>inflateInternal(inflater, R.layout.core_ui_video_view, null, false, component);
  }

  public static CoreUiVideoViewBinding bind(@NonNull View view) {
    // Use this when the layout was inflated elsewhere. The view passed in should be that layout's
    // root, not one of its children.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreUiVideoViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (CoreUiVideoViewBinding)bind(component, view, R.layout.core_ui_video_view);
  }
}
