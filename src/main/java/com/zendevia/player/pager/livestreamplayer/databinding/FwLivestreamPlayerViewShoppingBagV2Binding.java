/*
 * Wraps the fw_livestream_player__view_shopping_bag_v2 layout, whose root is a single ImageView,
 * in a typed binding. inflate builds the view and passes it to bind, which casts the root and
 * stores it twice, as rootView and as imgShoppingBag, with no child lookup.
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

public final class FwLivestreamPlayerViewShoppingBagV2Binding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * This refers to the same ImageView as rootView, not a child of it.
   */
  @NonNull
  public final ImageView imgShoppingBag;

  private FwLivestreamPlayerViewShoppingBagV2Binding(@NonNull ImageView rootView,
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
  public static FwLivestreamPlayerViewShoppingBagV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwLivestreamPlayerViewShoppingBagV2Binding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here. Attaching happens in the addView call below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fw_livestream_player__view_shopping_bag_v2, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwLivestreamPlayerViewShoppingBagV2Binding bind(@NonNull View rootView) {
    // This gives a named NullPointerException for a null root. A root of any other view type fails
    // instead with a ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView imgShoppingBag = (ImageView) rootView;

    return new FwLivestreamPlayerViewShoppingBagV2Binding((ImageView) rootView, imgShoppingBag);
  }
}
