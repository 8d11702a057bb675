/*
 * Binds the player's title bar: a ConstraintLayout holding close, more, mute toggle, subtitle
 * toggle and title widgets plus a spacer view. bind resolves the six children by ID in the order
 * close, more, mute_toggle, spacer, subtitle_toggle, title, and stops at the first one missing.
 * Only after all six are found does it expose the root itself as titleBarContainer. The binding
 * hands callers direct references to each widget, and the widget classes appear here only as the
 * types of the lookup results.
 */
package com.zendevia.player.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.common.R;
import com.zendevia.player.common.widget.caption.SubtitleToggleView;
import com.zendevia.player.common.widget.close.CloseView;
import com.zendevia.player.common.widget.more.MoreView;
import com.zendevia.player.common.widget.mute.MuteToggleView;
import com.zendevia.player.common.widget.title.TitleView;

public final class FwPlayerCommonLayoutTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CloseView close;

  @NonNull
  public final MoreView more;

  @NonNull
  public final MuteToggleView muteToggle;

  @NonNull
  public final View spacer;

  @NonNull
  public final SubtitleToggleView subtitleToggle;

  @NonNull
  public final TitleView title;

  @NonNull
  public final ConstraintLayout titleBarContainer;

  @NonNull
  public static FwPlayerCommonLayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwPlayerCommonLayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation, and attaching is a separate addView.
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fw_player_common__layout_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FwPlayerCommonLayoutTitleBarBinding.bind(root);
  }

  @NonNull
  public static FwPlayerCommonLayoutTitleBarBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with id holding that child's ID.
    int id;
    missingId: {
      id = R.id.close;
      // findChildViewById is generic, so a view with this ID but a different class throws
      // ClassCastException at the assignment rather than reaching the null check.
      CloseView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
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

      id = R.id.spacer;
      // spacer is required like the others even though it is typed as a plain View, so the layout
      // must give some descendant this ID.
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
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

      // Taken from the root by cast, since findChildViewById never matches rootView itself.
      // titleBarContainer is the same object as the private root.
      ConstraintLayout titleBarContainer = (ConstraintLayout) rootView;

      return new FwPlayerCommonLayoutTitleBarBinding((ConstraintLayout) rootView, close, more,
          muteToggle, spacer, subtitleToggle, title, titleBarContainer);
    }
    // Example: if close, more and mute_toggle resolve but spacer does not, subtitle_toggle and
    // title are never looked up and the message ends with the spacer ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FwPlayerCommonLayoutTitleBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CloseView close, @NonNull MoreView more, @NonNull MuteToggleView muteToggle,
      @NonNull View spacer, @NonNull SubtitleToggleView subtitleToggle, @NonNull TitleView title,
      @NonNull ConstraintLayout titleBarContainer) {
    this.rootView = rootView;
    this.close = close;
    this.more = more;
    this.muteToggle = muteToggle;
    this.spacer = spacer;
    this.subtitleToggle = subtitleToggle;
    this.title = title;
    this.titleBarContainer = titleBarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
