/*
 * Binds the chat message panel layout and exposes its expandable section, message container,
 * missing-messages label, message list and scroll-to-last image as final fields. Either inflate
 * overload ends in bind, which looks up the five children by ID in field order and only then casts
 * the root to ConstraintLayout. The first child that is not found stops binding with a
 * NullPointerException naming its resource, so a returned holder has all five references non-null.
 */
package com.zendevia.player.pager.livestreamplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.pager.livestreamplayer.R;
import com.zendevia.uikit.widget.ExpandableLayout;

public final class FwLivestreamPlayerViewChatMessageV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandableLayout expandLayout;

  @NonNull
  public final FrameLayout messageContainer;

  @NonNull
  public final AppCompatTextView missingMessages;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView scrollToLast;

  private FwLivestreamPlayerViewChatMessageV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableLayout expandLayout, @NonNull FrameLayout messageContainer,
      @NonNull AppCompatTextView missingMessages, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatImageView scrollToLast) {
    this.rootView = rootView;
    this.expandLayout = expandLayout;
    this.messageContainer = messageContainer;
    this.missingMessages = missingMessages;
    this.recyclerView = recyclerView;
    this.scrollToLast = scrollToLast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwLivestreamPlayerViewChatMessageV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching; the caller must place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwLivestreamPlayerViewChatMessageV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; with attachToParent true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fw_livestream_player__view_chat_message_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwLivestreamPlayerViewChatMessageV2Binding bind(@NonNull View rootView) {
    int id;
    // A labelled block lets each failed lookup break to the single throw below while id still
    // holds the ID being searched.
    missingId: {
      // Lookups run in field order, so the exception names the first absent view; for example, it
      // names R.id.message_container if expandLayout exists but message_container does not.
      id = R.id.expandLayout;
      ExpandableLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.message_container;
      FrameLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.missing_messages;
      AppCompatTextView missingMessages = ViewBindings.findChildViewById(rootView, id);
      if (missingMessages == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_to_last;
      AppCompatImageView scrollToLast = ViewBindings.findChildViewById(rootView, id);
      if (scrollToLast == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new FwLivestreamPlayerViewChatMessageV2Binding((ConstraintLayout) rootView,
          expandLayout, messageContainer, missingMessages, recyclerView, scrollToLast);
    }
    // getResourceName turns the ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
