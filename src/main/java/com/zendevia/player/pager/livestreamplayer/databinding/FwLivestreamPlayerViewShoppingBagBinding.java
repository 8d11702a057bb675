/*
 * Wraps the fw_livestream_player__view_shopping_bag layout, whose root is a single ImageView, in a
 * typed binding. inflate builds the view and hands it to bind, which needs no child lookup because
 * the root and imgShoppingBag are the same object.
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

public final class FwLivestreamPlayerViewShoppingBagBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * This is an alias of rootView, since both fields hold the one ImageView that makes up the
   * layout.
   */
  @NonNull
  public final ImageView imgShoppingBag;

  private FwLivestreamPlayerViewShoppingBagBinding(@NonNull ImageView rootView,
      @NonNull ImageView imgShoppingBag) {
    this.rootView = rootView;
    this.imgShoppingBag = imgShoppingBag;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FwLivestreamPlayerViewShoppingBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwLivestreamPlayerViewShoppingBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so parent only supplies layout params.
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fw_livestream_player__view_shopping_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwLivestreamPlayerViewShoppingBagBinding bind(@NonNull View rootView) {
    // This check gives a NullPointerException that names rootView. A root that is not an ImageView
    // fails instead with a ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView imgShoppingBag = (ImageView) rootView;

    return new FwLivestreamPlayerViewShoppingBagBinding((ImageView) rootView, imgShoppingBag);
  }
}
