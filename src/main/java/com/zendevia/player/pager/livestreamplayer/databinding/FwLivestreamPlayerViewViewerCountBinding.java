/*
 * Binds the fw_livestream_player__view_viewer_count layout, which consists of one
 * AppCompatTextView. inflate builds the view and passes it to bind. bind casts the root and
 * exposes it both through getRoot and as the count field.
 */
package com.zendevia.player.pager.livestreamplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zendevia.player.pager.livestreamplayer.R;

public final class FwLivestreamPlayerViewViewerCountBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * This holds the same object as rootView rather than a child view.
   */
  @NonNull
  public final AppCompatTextView count;

  private FwLivestreamPlayerViewViewerCountBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView count) {
    this.rootView = rootView;
    this.count = count;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FwLivestreamPlayerViewViewerCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwLivestreamPlayerViewViewerCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so parent only contributes layout params. Attaching
    // is done by addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fw_livestream_player__view_viewer_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwLivestreamPlayerViewViewerCountBinding bind(@NonNull View rootView) {
    // This gives a named NullPointerException for a null root. A root of another view type fails
    // at the cast with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView count = (AppCompatTextView) rootView;

    return new FwLivestreamPlayerViewViewerCountBinding((AppCompatTextView) rootView, count);
  }
}
