/*
 * Binds the second emoji layout: a LinearLayout root with an emoji RecyclerView and an ImageView.
 * Either inflate overload passes the root to bind, which looks up the list and then the image by
 * ID. A missing child ends binding with a NullPointerException naming that ID; otherwise the root
 * is cast and all three views are stored in the private constructor.
 */
package com.zendevia.player.pager.livestreamplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.pager.livestreamplayer.R;

public final class FwLivestreamPlayerViewEmojisV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView emojis;

  /**
   * Required like emojis; bind refuses to build the holder without it.
   */
  @NonNull
  public final ImageView ivCloseEmoji;

  private FwLivestreamPlayerViewEmojisV2Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView emojis, @NonNull ImageView ivCloseEmoji) {
    this.rootView = rootView;
    this.emojis = emojis;
    this.ivCloseEmoji = ivCloseEmoji;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwLivestreamPlayerViewEmojisV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwLivestreamPlayerViewEmojisV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; with attachToParent true it must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fw_livestream_player__view_emojis_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwLivestreamPlayerViewEmojisV2Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break out of this block leaves id naming the view
    // that was missing.
    missingId: {
      id = R.id.emojis;
      RecyclerView emojis = ViewBindings.findChildViewById(rootView, id);
      if (emojis == null) {
        break missingId;
      }

      // If emojis was found but this image was not, id is R.id.iv_close_emoji at the break and the
      // message names it.
      id = R.id.iv_close_emoji;
      ImageView ivCloseEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseEmoji == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a LinearLayout fails this cast
      // with ClassCastException.
      return new FwLivestreamPlayerViewEmojisV2Binding((LinearLayout) rootView, emojis,
          ivCloseEmoji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
