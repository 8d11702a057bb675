/*
 * Wraps the play/pause layout, whose root is one ImageView, so getRoot and btnPlayPause return the
 * same object. Both inflate paths hand the new view to bind. bind checks the root for null and
 * casts it instead of searching for children by id.
 */
package com.zendevia.player.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zendevia.player.common.R;

/** ViewBinding for {@code fw_player_common__view_play_pause.xml}. */
public final class FwPlayerCommonViewPlayPauseBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView btnPlayPause;

  private FwPlayerCommonViewPlayPauseBinding(@NonNull ImageView rootView,
      @NonNull ImageView btnPlayPause) {
    this.rootView = rootView;
    this.btnPlayPause = btnPlayPause;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FwPlayerCommonViewPlayPauseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params; the caller must add the view
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwPlayerCommonViewPlayPauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fw_player_common__view_play_pause, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwPlayerCommonViewPlayPauseBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException labelled rootView on null input rather than failing later
    // inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check on the root's type: a root that is not an ImageView throws
    // ClassCastException, and no id is consulted.
    ImageView btnPlayPause = (ImageView) rootView;

    return new FwPlayerCommonViewPlayPauseBinding((ImageView) rootView, btnPlayPause);
  }
}
