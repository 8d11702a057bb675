/*
 * Binds the emoji layout, a FrameLayout root holding one RecyclerView. bind finds that list by ID
 * and throws a NullPointerException naming it when it is absent; otherwise it casts the root and
 * builds the holder.
 */
package com.zendevia.player.pager.livestreamplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.pager.livestreamplayer.R;

public final class FwLivestreamPlayerViewEmojisBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView emojis;

  private FwLivestreamPlayerViewEmojisBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView emojis) {
    this.rootView = rootView;
    this.emojis = emojis;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwLivestreamPlayerViewEmojisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwLivestreamPlayerViewEmojisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fw_livestream_player__view_emojis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwLivestreamPlayerViewEmojisBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one required child, so a failure here always reports R.id.emojis.
      id = R.id.emojis;
      RecyclerView emojis = ViewBindings.findChildViewById(rootView, id);
      if (emojis == null) {
        break missingId;
      }

      // The cast happens after the lookup, so a root that is not a FrameLayout throws
      // ClassCastException only once the list has been found.
      return new FwLivestreamPlayerViewEmojisBinding((FrameLayout) rootView, emojis);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
