/*
 * Binds the second chat message item layout, whose root is a single AppCompatTextView that holds
 * the whole message. inflate builds R.layout.fw_livestream_player__item_chat_message_v2 and passes
 * its root to bind. bind checks the root for null and casts it. messageDetail and getRoot then
 * give the same view.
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

public final class FwLivestreamPlayerItemChatMessageV2Binding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView messageDetail;

  private FwLivestreamPlayerItemChatMessageV2Binding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView messageDetail) {
    this.rootView = rootView;
    this.messageDetail = messageDetail;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FwLivestreamPlayerItemChatMessageV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwLivestreamPlayerItemChatMessageV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation so that bind receives the text view and not the parent.
    View root = inflater.inflate(R.layout.fw_livestream_player__item_chat_message_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwLivestreamPlayerItemChatMessageV2Binding bind(@NonNull View rootView) {
    // Gives a clear NullPointerException naming the argument if a null root gets past the
    // annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no children to find: the message view is the root itself. A root of another type
    // throws ClassCastException.
    AppCompatTextView messageDetail = (AppCompatTextView) rootView;

    return new FwLivestreamPlayerItemChatMessageV2Binding((AppCompatTextView) rootView,
        messageDetail);
  }
}
