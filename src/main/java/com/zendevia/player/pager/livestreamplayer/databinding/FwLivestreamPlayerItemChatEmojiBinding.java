/*
 * Binds the chat emoji item layout, whose root view is itself the only TextView, so there is no
 * child lookup. inflate builds R.layout.fw_livestream_player__item_chat_emoji and passes its root
 * to bind. bind checks the root for null and casts it. getRoot and tvEmoji then return the same
 * object.
 */
package com.zendevia.player.pager.livestreamplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zendevia.player.pager.livestreamplayer.R;

public final class FwLivestreamPlayerItemChatEmojiBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvEmoji;

  private FwLivestreamPlayerItemChatEmojiBinding(@NonNull TextView rootView,
      @NonNull TextView tvEmoji) {
    this.rootView = rootView;
    this.tvEmoji = tvEmoji;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FwLivestreamPlayerItemChatEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwLivestreamPlayerItemChatEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below, so bind always gets the
    // TextView itself.
    View root = inflater.inflate(R.layout.fw_livestream_player__item_chat_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwLivestreamPlayerItemChatEmojiBinding bind(@NonNull View rootView) {
    // An explicit check, so a null passed in spite of the annotation fails with a message naming
    // the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the emoji view. A root of any other type throws ClassCastException here.
    TextView tvEmoji = (TextView) rootView;

    return new FwLivestreamPlayerItemChatEmojiBinding((TextView) rootView, tvEmoji);
  }
}
