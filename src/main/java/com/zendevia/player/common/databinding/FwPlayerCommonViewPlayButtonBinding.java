/*
 * Wraps the play-button layout, whose root is a single ImageView, so the root and btnPlayPause are
 * the same view object. inflate creates the view, optionally adds it to the parent, and passes it
 * to bind. bind only checks for null and casts; it does not search for children by id.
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

/** ViewBinding for {@code fw_player_common__view_play_button.xml}. */
public final class FwPlayerCommonViewPlayButtonBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView btnPlayPause;

  private FwPlayerCommonViewPlayButtonBinding(@NonNull ImageView rootView,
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
  public static FwPlayerCommonViewPlayButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwPlayerCommonViewPlayButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fw_player_common__view_play_button, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwPlayerCommonViewPlayButtonBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException labelled rootView before the cast is
    // attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an ImageView; because there is no id lookup,
    // any ImageView root is accepted.
    ImageView btnPlayPause = (ImageView) rootView;

    return new FwPlayerCommonViewPlayButtonBinding((ImageView) rootView, btnPlayPause);
  }
}
