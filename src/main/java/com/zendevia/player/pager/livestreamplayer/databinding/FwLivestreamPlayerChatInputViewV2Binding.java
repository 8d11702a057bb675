/*
 * Holds typed references to the views of the chat input layout. inflate builds the layout without
 * attaching it, adds the root to the parent itself when asked, then hands the root to bind. bind
 * looks up each child by id in a fixed order and builds the binding only if all five are found.
 * The first missing view ends the lookup and is reported by its resource name in a
 * NullPointerException.
 */
package com.zendevia.player.pager.livestreamplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.pager.livestreamplayer.R;
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.emoji.EmojisViewV2;

/**
 * Binds the V2 chat input: the text field, the emoji, send and username buttons, and the emoji
 * bar, under a ConstraintLayout root. All views are required.
 */
public final class FwLivestreamPlayerChatInputViewV2Binding implements ViewBinding {
  /**
   * bind fills this by casting the view it is given, so the layout's root must be a
   * ConstraintLayout or the cast throws.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojisViewV2 emojisView;

  @NonNull
  public final AppCompatEditText etChatInput;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivSendMessage;

  @NonNull
  public final ImageView ivUpdateUsername;

  private FwLivestreamPlayerChatInputViewV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull EmojisViewV2 emojisView, @NonNull AppCompatEditText etChatInput,
      @NonNull ImageView ivEmoji, @NonNull ImageView ivSendMessage,
      @NonNull ImageView ivUpdateUsername) {
    this.rootView = rootView;
    this.emojisView = emojisView;
    this.etChatInput = etChatInput;
    this.ivEmoji = ivEmoji;
    this.ivSendMessage = ivSendMessage;
    this.ivUpdateUsername = ivUpdateUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwLivestreamPlayerChatInputViewV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwLivestreamPlayerChatInputViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind needs; with true,
    // inflate would return the parent instead. The parent is still passed so its layout parameters
    // apply.
    View root = inflater.inflate(R.layout.fw_livestream_player__chat_input_view_v2, parent, false);
    // The root is added to the parent only when the caller asks for it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwLivestreamPlayerChatInputViewV2Binding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was missing.
    int id;
    // Labeled block: each failed lookup breaks out to the exception below, and only a complete set
    // of views reaches the return.
    missingId: {
      id = R.id.emojisView;
      EmojisViewV2 emojisView = ViewBindings.findChildViewById(rootView, id);
      if (emojisView == null) {
        break missingId;
      }

      id = R.id.et_chat_input;
      AppCompatEditText etChatInput = ViewBindings.findChildViewById(rootView, id);
      if (etChatInput == null) {
        break missingId;
      }

      id = R.id.iv_emoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.iv_send_message;
      ImageView ivSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivSendMessage == null) {
        break missingId;
      }

      id = R.id.iv_update_username;
      ImageView ivUpdateUsername = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateUsername == null) {
        break missingId;
      }

      return new FwLivestreamPlayerChatInputViewV2Binding((ConstraintLayout) rootView, emojisView,
          etChatInput, ivEmoji, ivSendMessage, ivUpdateUsername);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
