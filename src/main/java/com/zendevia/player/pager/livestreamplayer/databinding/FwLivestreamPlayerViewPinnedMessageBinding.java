/*
 * Binds the pinned message layout, whose root ConstraintLayout doubles as container, plus three
 * children found by id: the pin image, the up arrow and the message text. inflate creates the
 * tree, adds it to parent on request, and hands it to bind. bind checks the children in that order
 * and builds the binding only when all are present.
 */
package com.zendevia.player.pager.livestreamplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.pager.livestreamplayer.R;

public final class FwLivestreamPlayerViewPinnedMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivPinImage;

  @NonNull
  public final ImageView ivUpArrow;

  @NonNull
  public final AppCompatTextView tvMessage;

  private FwLivestreamPlayerViewPinnedMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivPinImage,
      @NonNull ImageView ivUpArrow, @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.container = container;
    this.ivPinImage = ivPinImage;
    this.ivUpArrow = ivUpArrow;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwLivestreamPlayerViewPinnedMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwLivestreamPlayerViewPinnedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fw_livestream_player__view_pinned_message, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwLivestreamPlayerViewPinnedMessageBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The container is the root itself, cast rather than searched for, so container and getRoot
      // return the same object; a root that is not a ConstraintLayout throws ClassCastException
      // here, before any id is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups stop at the first absent id: with iv_pin_image missing, iv_up_arrow and tv_message
      // are never checked and only iv_pin_image is named.
      id = R.id.iv_pin_image;
      ImageView ivPinImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPinImage == null) {
        break missingId;
      }

      id = R.id.iv_up_arrow;
      ImageView ivUpArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivUpArrow == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new FwLivestreamPlayerViewPinnedMessageBinding((ConstraintLayout) rootView, container,
          ivPinImage, ivUpArrow, tvMessage);
    }
    // The int id becomes its package:id/name text so the failure names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
