/*
 * Binds a layout whose root is itself the only view of interest, an ImageView, so getRoot and
 * heartImage return the same object. No child lookup occurs: inflate builds the view, optionally
 * adds it to parent, and delegates to bind.
 */
package com.zendevia.player.pager.livestreamplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zendevia.player.pager.livestreamplayer.R;

public final class FwLivestreamPlayerViewHeartBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView heartImage;

  private FwLivestreamPlayerViewHeartBinding(@NonNull ImageView rootView,
      @NonNull ImageView heartImage) {
    this.rootView = rootView;
    this.heartImage = heartImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FwLivestreamPlayerViewHeartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwLivestreamPlayerViewHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fw_livestream_player__view_heart, parent, false);
    // When this is true parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException with message rootView for a null argument and ClassCastException
   * for a view that is not an ImageView; otherwise the one view fills both fields.
   */
  @NonNull
  public static FwLivestreamPlayerViewHeartBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView heartImage = (ImageView) rootView;

    return new FwLivestreamPlayerViewHeartBinding((ImageView) rootView, heartImage);
  }
}
