/*
 * Holds typed references to the title bar views of the livestream player, so callers can use them
 * without their own lookups. Either inflate overload builds the layout and passes its root to
 * bind. bind looks up each required child by ID in a fixed order and only then calls the private
 * constructor, so no partly filled instance is returned. The first child it cannot find ends the
 * lookup, and that child's resource name goes into a NullPointerException.
 */
package com.zendevia.player.pager.livestreamplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.common.widget.caption.SubtitleToggleView;
import com.zendevia.player.common.widget.close.CloseView;
import com.zendevia.player.common.widget.livebadge.LiveBadgeView;
import com.zendevia.player.common.widget.more.MoreView;
import com.zendevia.player.common.widget.mute.MuteToggleView;
import com.zendevia.player.common.widget.title.TitleView;
import com.zendevia.player.pager.livestreamplayer.R;
import com.zendevia.player.pager.livestreamplayer.internal.widget.viewercount.presentation.ViewerCountView;

public final class FwLivestreamPlayerLayoutTitleBarBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same object as titleBarContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CloseView close;

  @NonNull
  public final LiveBadgeView liveBadge;

  @NonNull
  public final MoreView more;

  @NonNull
  public final MuteToggleView muteToggle;

  @NonNull
  public final SubtitleToggleView subtitleToggle;

  @NonNull
  public final TitleView title;

  /**
   * Refers to the root view itself, not to a separate child, because bind assigns it from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout titleBarContainer;

  @NonNull
  public final ViewerCountView viewerCount;

  private FwLivestreamPlayerLayoutTitleBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CloseView close, @NonNull LiveBadgeView liveBadge, @NonNull MoreView more,
      @NonNull MuteToggleView muteToggle, @NonNull SubtitleToggleView subtitleToggle,
      @NonNull TitleView title, @NonNull ConstraintLayout titleBarContainer,
      @NonNull ViewerCountView viewerCount) {
    this.rootView = rootView;
    this.close = close;
    this.liveBadge = liveBadge;
    this.more = more;
    this.muteToggle = muteToggle;
    this.subtitleToggle = subtitleToggle;
    this.title = title;
    this.titleBarContainer = titleBarContainer;
    this.viewerCount = viewerCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwLivestreamPlayerLayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwLivestreamPlayerLayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attaching is done by addView below. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fw_livestream_player__layout_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwLivestreamPlayerLayoutTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labelled block
    // leaves id naming the view that was not found. For example, if close and live_badge exist but
    // more does not, id holds R.id.more when the exception is built.
    missingId: {
      id = R.id.close;
      CloseView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.live_badge;
      LiveBadgeView liveBadge = ViewBindings.findChildViewById(rootView, id);
      if (liveBadge == null) {
        break missingId;
      }

      id = R.id.more;
      MoreView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.mute_toggle;
      MuteToggleView muteToggle = ViewBindings.findChildViewById(rootView, id);
      if (muteToggle == null) {
        break missingId;
      }

      id = R.id.subtitle_toggle;
      SubtitleToggleView subtitleToggle = ViewBindings.findChildViewById(rootView, id);
      if (subtitleToggle == null) {
        break missingId;
      }

      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // No lookup is needed because the container is the root; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      ConstraintLayout titleBarContainer = (ConstraintLayout) rootView;

      id = R.id.viewer_count;
      ViewerCountView viewerCount = ViewBindings.findChildViewById(rootView, id);
      if (viewerCount == null) {
        break missingId;
      }

      return new FwLivestreamPlayerLayoutTitleBarBinding((ConstraintLayout) rootView, close,
          liveBadge, more, muteToggle, subtitleToggle, title, titleBarContainer, viewerCount);
    }
    // Turns the numeric ID into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
