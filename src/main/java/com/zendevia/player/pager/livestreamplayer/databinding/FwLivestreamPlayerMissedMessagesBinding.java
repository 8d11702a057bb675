/*
 * Wraps the missed-messages layout, which is a single TextView root exposed through getRoot();
 * there are no child fields, so bind only checks the root for null and casts it.
 */
package com.zendevia.player.pager.livestreamplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zendevia.player.pager.livestreamplayer.R;

public final class FwLivestreamPlayerMissedMessagesBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private FwLivestreamPlayerMissedMessagesBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FwLivestreamPlayerMissedMessagesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwLivestreamPlayerMissedMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, addView is called on parent, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.fw_livestream_player__missed_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwLivestreamPlayerMissedMessagesBinding bind(@NonNull View rootView) {
    // Fails early with a message naming rootView instead of failing inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails this cast with ClassCastException.
    return new FwLivestreamPlayerMissedMessagesBinding((TextView) rootView);
  }
}
