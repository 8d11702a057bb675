/*
 * Binds one subtitle choice row: inflate builds it from its layout and passes the root to bind,
 * which uses the root as layoutSelectionItem and looks up the tick image and the title, held as an
 * AppCompatButton. Every instance thus holds three views besides the root, and the root and
 * layoutSelectionItem are one object.
 */
package com.zendevia.player.pager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.pager.R;

public final class FwPlayerPagerSubtitleSelectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutSelectionItem;

  @NonNull
  public final AppCompatImageView subtitleSelectionTick;

  @NonNull
  public final AppCompatButton tvSubtitleSelectionTitle;

  private FwPlayerPagerSubtitleSelectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutSelectionItem,
      @NonNull AppCompatImageView subtitleSelectionTick,
      @NonNull AppCompatButton tvSubtitleSelectionTitle) {
    this.rootView = rootView;
    this.layoutSelectionItem = layoutSelectionItem;
    this.subtitleSelectionTick = subtitleSelectionTick;
    this.tvSubtitleSelectionTitle = tvSubtitleSelectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwPlayerPagerSubtitleSelectionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwPlayerPagerSubtitleSelectionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the row root for bind; attaching afterwards needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fw_player_pager__subtitle_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwPlayerPagerSubtitleSelectionItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Every break below comes after id is assigned, so id is always set when the message is built
    // after the block.
    missingId: {
      // The cast comes first, before any id is set: a root that is not a ConstraintLayout throws
      // ClassCastException here and no lookup is attempted.
      ConstraintLayout layoutSelectionItem = (ConstraintLayout) rootView;

      id = R.id.subtitle_selection_tick;
      AppCompatImageView subtitleSelectionTick = ViewBindings.findChildViewById(rootView, id);
      if (subtitleSelectionTick == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_selection_title;
      // Example: if the tick is present but this title is missing, id holds
      // tv_subtitle_selection_title when the block is left, and that name appears in the
      // exception.
      AppCompatButton tvSubtitleSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleSelectionTitle == null) {
        break missingId;
      }

      return new FwPlayerPagerSubtitleSelectionItemBinding((ConstraintLayout) rootView,
          layoutSelectionItem, subtitleSelectionTick, tvSubtitleSelectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
