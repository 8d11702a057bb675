/*
 * Gives typed access to the views of the fw_livestream_player__view_seekbar layout: a
 * ConstraintLayout root holding a seek bar and three text views. Both inflate overloads build the
 * layout and pass its root to bind. bind finds each child by id and throws with the name of the
 * first id it cannot find. The resulting object cannot be changed, and getRoot returns the
 * inflated root.
 */
package com.zendevia.player.pager.livestreamplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.pager.livestreamplayer.R;

public final class FwLivestreamPlayerViewSeekbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatSeekBar seekbar;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of searching
   * for a child, so the layout root acts as the container.
   */
  @NonNull
  public final ConstraintLayout seekbarContainer;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSeparator;

  private FwLivestreamPlayerViewSeekbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatSeekBar seekbar, @NonNull ConstraintLayout seekbarContainer,
      @NonNull TextView tvDuration, @NonNull TextView tvProgress, @NonNull TextView tvSeparator) {
    this.rootView = rootView;
    this.seekbar = seekbar;
    this.seekbarContainer = seekbarContainer;
    this.tvDuration = tvDuration;
    this.tvProgress = tvProgress;
    this.tvSeparator = tvSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwLivestreamPlayerViewSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params derived from a parent, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwLivestreamPlayerViewSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params that suit it. Attaching is
    // left to addView below, so attachToParent true with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fw_livestream_player__view_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwLivestreamPlayerViewSeekbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup so that, when the block breaks, it still holds the first
    // id not found. Lookups run in a fixed order, so if both seekbar and tv_duration are missing,
    // the message names seekbar.
    missingId: {
      id = R.id.seekbar;
      AppCompatSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      ConstraintLayout seekbarContainer = (ConstraintLayout) rootView;

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_separator;
      TextView tvSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tvSeparator == null) {
        break missingId;
      }

      return new FwLivestreamPlayerViewSeekbarBinding((ConstraintLayout) rootView, seekbar,
          seekbarContainer, tvDuration, tvProgress, tvSeparator);
    }
    // getResourceName gives the full package:type/entry name. For example, if only tv_progress is
    // absent, the message ends in id/tv_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
