/*
 * Binds a chat reply row with a LinearLayout root. The row holds the message text, a reply
 * container with its own text, and some indicator and label views. inflate builds
 * R.layout.fw_livestream_player__item_reply and passes its root to bind. bind finds five children
 * by id and takes messageWithReply from the root itself. Lookups run in a fixed order. The first
 * missing id ends binding with a NullPointerException naming it.
 */
package com.zendevia.player.pager.livestreamplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.pager.livestreamplayer.R;

public final class FwLivestreamPlayerItemReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView messageContent;

  @NonNull
  public final LinearLayout messageWithReply;

  @NonNull
  public final AppCompatImageView quoteIndicator;

  @NonNull
  public final LinearLayout replyContainer;

  @NonNull
  public final AppCompatTextView replyContent;

  @NonNull
  public final AppCompatImageView replyIndicator;

  @NonNull
  public final AppCompatTextView visibility;

  private FwLivestreamPlayerItemReplyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView messageContent, @NonNull LinearLayout messageWithReply,
      @NonNull AppCompatImageView quoteIndicator, @NonNull LinearLayout replyContainer,
      @NonNull AppCompatTextView replyContent, @NonNull AppCompatImageView replyIndicator,
      @NonNull AppCompatTextView visibility) {
    this.rootView = rootView;
    this.messageContent = messageContent;
    this.messageWithReply = messageWithReply;
    this.quoteIndicator = quoteIndicator;
    this.replyContainer = replyContainer;
    this.replyContent = replyContent;
    this.replyIndicator = replyIndicator;
    this.visibility = visibility;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwLivestreamPlayerItemReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwLivestreamPlayerItemReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. The manual addView below keeps the row root, not the
    // parent, as the view bound.
    View root = inflater.inflate(R.layout.fw_livestream_player__item_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwLivestreamPlayerItemReplyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id before searching, so a break leaves the failing id for the message
    // below. For example, if message_content and quote_indicator are present but reply_container
    // is not, the message names reply_container.
    missingId: {
      id = R.id.message_content;
      AppCompatTextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      // messageWithReply is not looked up. It is the root LinearLayout itself, so it and getRoot
      // return the same object. Because id is not updated here, a failed cast throws
      // ClassCastException rather than the missing-view exception.
      LinearLayout messageWithReply = (LinearLayout) rootView;

      id = R.id.quote_indicator;
      AppCompatImageView quoteIndicator = ViewBindings.findChildViewById(rootView, id);
      if (quoteIndicator == null) {
        break missingId;
      }

      // The reply container and the reply_content and reply_indicator views after it are all
      // searched from the root, not from inside the container, so their lookups do not depend on
      // nesting.
      id = R.id.reply_container;
      LinearLayout replyContainer = ViewBindings.findChildViewById(rootView, id);
      if (replyContainer == null) {
        break missingId;
      }

      id = R.id.reply_content;
      AppCompatTextView replyContent = ViewBindings.findChildViewById(rootView, id);
      if (replyContent == null) {
        break missingId;
      }

      id = R.id.reply_indicator;
      AppCompatImageView replyIndicator = ViewBindings.findChildViewById(rootView, id);
      if (replyIndicator == null) {
        break missingId;
      }

      // The view named visibility is an AppCompatTextView like the other text fields, and it is
      // required just like them.
      id = R.id.visibility;
      AppCompatTextView visibility = ViewBindings.findChildViewById(rootView, id);
      if (visibility == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root is cast again for the root field,
      // giving the same object already held as messageWithReply.
      return new FwLivestreamPlayerItemReplyBinding((LinearLayout) rootView, messageContent,
          messageWithReply, quoteIndicator, replyContainer, replyContent, replyIndicator,
          visibility);
    }
    // Turns the failing int id into its resource name so that the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
