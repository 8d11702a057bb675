/*
 * Binds caption control views that are inflated straight into a caller-supplied parent instead of
 * forming a root of their own. inflate attaches the layout's content to parent and then binds
 * against parent. getRoot therefore returns the caller's container, and the two ImageViews for
 * subtitle off and on are found among its descendants.
 */
package com.zendevia.player.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.common.R;

public final class FwPlayerCommonViewCaptionControlBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView subtitleOff;

  @NonNull
  public final ImageView subtitleOn;

  @NonNull
  public static FwPlayerCommonViewCaptionControlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so there is no detached root to add later. That
    // is why parent must be non-null, checked just above.
    inflater.inflate(R.layout.fw_player_common__view_caption_control, parent);
    return bind(parent);
  }

  @NonNull
  public static FwPlayerCommonViewCaptionControlBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with id holding that child's ID.
    int id;
    missingId: {
      id = R.id.subtitle_off;
      ImageView subtitleOff = ViewBindings.findChildViewById(rootView, id);
      if (subtitleOff == null) {
        break missingId;
      }

      id = R.id.subtitle_on;
      ImageView subtitleOn = ViewBindings.findChildViewById(rootView, id);
      if (subtitleOn == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, since the root is whatever container the
      // caller passed.
      return new FwPlayerCommonViewCaptionControlBinding(rootView, subtitleOff, subtitleOn);
    }
    // Example: with subtitle_off present but subtitle_on absent, id holds R.id.subtitle_on and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FwPlayerCommonViewCaptionControlBinding(@NonNull View rootView,
      @NonNull ImageView subtitleOff, @NonNull ImageView subtitleOn) {
    this.rootView = rootView;
    this.subtitleOff = subtitleOff;
    this.subtitleOn = subtitleOn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
