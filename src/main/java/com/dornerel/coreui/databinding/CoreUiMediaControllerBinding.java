/*
 * Abstract data-binding holder for a media control bar: play/pause, rewind, forward and
 * full-screen image views, a seek bar, and text views for the current and total duration. The
 * static overloads either inflate core_ui_media_controller through ViewDataBinding's
 * inflateInternal or bind an existing view of that layout. Overloads without a component use
 * DataBindingUtil's default one. The library provides the concrete instance, whose constructor
 * sets these final fields once.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.R;

public abstract class CoreUiMediaControllerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivForward;

  @NonNull
  public final AppCompatImageView ivFullScreen;

  @NonNull
  public final AppCompatImageView ivPlayPause;

  @NonNull
  public final AppCompatImageView ivRewind;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final AppCompatTextView tvCurrentDuration;

  @NonNull
  public final AppCompatTextView tvTotalDuration;

  protected CoreUiMediaControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivForward, AppCompatImageView ivFullScreen, AppCompatImageView ivPlayPause,
      AppCompatImageView ivRewind, AppCompatSeekBar seekBar, AppCompatTextView tvCurrentDuration,
      AppCompatTextView tvTotalDuration) {
    // _localFieldCount tells the superclass how many observable fields the concrete binding
    // tracks. The seven views are stored unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivForward = ivForward;
    this.ivFullScreen = ivFullScreen;
    this.ivPlayPause = ivPlayPause;
    this.ivRewind = ivRewind;
    this.seekBar = seekBar;
    this.tvCurrentDuration = tvCurrentDuration;
    this.tvTotalDuration = tvTotalDuration;
  }

  @NonNull
  public static CoreUiMediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil.setDefaultComponent, or null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreUiMediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root and attaches the result only when attachToRoot is true.
    return ViewDataBinding.<CoreUiMediaControllerBinding>inflateInternal(inflater, R.layout.core_ui_media_controller, root, attachToRoot, component);
  }

  @NonNull
  public static CoreUiMediaControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreUiMediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the root view gets no parent layout params.
    return ViewDataBinding.<CoreUiMediaControllerBinding>inflateInternal(inflater, R.layout.core_ui_media_controller, null, false, component);
  }

  public static CoreUiMediaControllerBinding bind(@NonNull View view) {
    // For a view already inflated from core_ui_media_controller, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreUiMediaControllerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds with the layout id and casts the result to this type.
    return (CoreUiMediaControllerBinding)bind(component, view, R.layout.core_ui_media_controller);
  }
}
