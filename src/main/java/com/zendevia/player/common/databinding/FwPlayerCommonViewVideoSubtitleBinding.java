/*
 * Binds the video subtitle layout, whose root is one AppCompatTextView, so liveCaption and the
 * root refer to the same view. It matches the plain subtitle binding in shape but inflates its own
 * layout resource. Every inflate call ends in bind, which only null-checks and casts.
 */
package com.zendevia.player.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zendevia.player.common.R;

/** @noinspection ALL*/
public final class FwPlayerCommonViewVideoSubtitleBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView liveCaption;

  private FwPlayerCommonViewVideoSubtitleBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView liveCaption) {
    this.rootView = rootView;
    this.liveCaption = liveCaption;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FwPlayerCommonViewVideoSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwPlayerCommonViewVideoSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the TextView root. When attaching is requested,
    // the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fw_player_common__view_video_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwPlayerCommonViewVideoSubtitleBinding bind(@NonNull View rootView) {
    // A null view is refused immediately, with the message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The caption is the root view itself, so no ID search happens. A root of any other class
    // throws ClassCastException on this cast.
    AppCompatTextView liveCaption = (AppCompatTextView) rootView;

    return new FwPlayerCommonViewVideoSubtitleBinding((AppCompatTextView) rootView, liveCaption);
  }
}
