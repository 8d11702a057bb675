/*
 * Binds the player pager fragment layout, whose root is itself the PlayerPagerView, so bind looks
 * up no children and only casts the root; inflate builds the tree and passes its root to bind.
 */
package com.zendevia.player.pager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zendevia.player.pager.PlayerPagerView;
import com.zendevia.player.pager.R;

public final class FwPlayerPagerFragmentPlayerPagerBinding implements ViewBinding {
  @NonNull
  private final PlayerPagerView rootView;

  @NonNull
  public final PlayerPagerView playerPagerView;

  private FwPlayerPagerFragmentPlayerPagerBinding(@NonNull PlayerPagerView rootView,
      @NonNull PlayerPagerView playerPagerView) {
    this.rootView = rootView;
    this.playerPagerView = playerPagerView;
  }

  @Override
  @NonNull
  public PlayerPagerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FwPlayerPagerFragmentPlayerPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwPlayerPagerFragmentPlayerPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent; the root is attached only after inflating, so
    // bind receives the PlayerPagerView itself.
    View root = inflater.inflate(R.layout.fw_player_pager__fragment_player_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwPlayerPagerFragmentPlayerPagerBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly; casting null would succeed and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both playerPagerView and getRoot return this same object; a root of any other type throws
    // ClassCastException.
    PlayerPagerView playerPagerView = (PlayerPagerView) rootView;

    return new FwPlayerPagerFragmentPlayerPagerBinding((PlayerPagerView) rootView, playerPagerView);
  }
}
