/*
 * Inflates or wraps the more-button layout and exposes its ConstraintLayout root, four padding
 * guidelines, the more image and the live badge as final fields. Both inflate overloads end in
 * bind, which resolves every child by id and fails fast with the name of the first missing one.
 * The constructor is reached only after all six lookups return non-null, so every field of a built
 * binding refers to a real view. Callers either inflate fresh views or bind a root they inflated
 * themselves; the binding keeps no state beyond these references.
 */
package com.zendevia.player.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.common.R;
import com.zendevia.uikit.widget.LiveBadgeLogoView;

/** ViewBinding for {@code fw_player_common__view_more.xml}. */
public final class FwPlayerCommonViewMoreBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot so callers can place it in a hierarchy; bind casts the
   * root to ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomPaddingGuideline;

  @NonNull
  public final Guideline endPaddingGuideline;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final LiveBadgeLogoView liveLogoBadge;

  @NonNull
  public final Guideline startPaddingGuideline;

  @NonNull
  public final Guideline topPaddingGuideline;

  private FwPlayerCommonViewMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomPaddingGuideline, @NonNull Guideline endPaddingGuideline,
      @NonNull ImageView imgMore, @NonNull LiveBadgeLogoView liveLogoBadge,
      @NonNull Guideline startPaddingGuideline, @NonNull Guideline topPaddingGuideline) {
    this.rootView = rootView;
    this.bottomPaddingGuideline = bottomPaddingGuideline;
    this.endPaddingGuideline = endPaddingGuideline;
    this.imgMore = imgMore;
    this.liveLogoBadge = liveLogoBadge;
    this.startPaddingGuideline = startPaddingGuideline;
    this.topPaddingGuideline = topPaddingGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwPlayerCommonViewMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwPlayerCommonViewMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type while leaving the add to the next step. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fw_player_common__view_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwPlayerCommonViewMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in a fixed order, and the first null ends the search. For example, if both
    // padding guidelines are found but img_more is absent, id still holds R.id.img_more when the
    // break fires and the later ids are never checked.
    missingId: {
      id = R.id.bottom_padding_guideline;
      Guideline bottomPaddingGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomPaddingGuideline == null) {
        break missingId;
      }

      id = R.id.end_padding_guideline;
      Guideline endPaddingGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endPaddingGuideline == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.live_logo_badge;
      LiveBadgeLogoView liveLogoBadge = ViewBindings.findChildViewById(rootView, id);
      if (liveLogoBadge == null) {
        break missingId;
      }

      id = R.id.start_padding_guideline;
      Guideline startPaddingGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startPaddingGuideline == null) {
        break missingId;
      }

      id = R.id.top_padding_guideline;
      Guideline topPaddingGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topPaddingGuideline == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, and it throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FwPlayerCommonViewMoreBinding((ConstraintLayout) rootView, bottomPaddingGuideline,
          endPaddingGuideline, imgMore, liveLogoBadge, startPaddingGuideline, topPaddingGuideline);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the
    // NullPointerException message names the missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
