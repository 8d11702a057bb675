/*
 * Binds the fw_livestream_player__view_update_username layout, which is a single
 * AppCompatTextView. inflate creates the view and passes it to bind. bind casts the root and
 * stores it both as rootView and as lblUpdateUsername, with no lookups by id.
 */
package com.zendevia.player.pager.livestreamplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zendevia.player.pager.livestreamplayer.R;

public final class FwLivestreamPlayerViewUpdateUsernameBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * This is the same AppCompatTextView as rootView, because the label is the whole layout.
   */
  @NonNull
  public final AppCompatTextView lblUpdateUsername;

  private FwLivestreamPlayerViewUpdateUsernameBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView lblUpdateUsername) {
    this.rootView = rootView;
    this.lblUpdateUsername = lblUpdateUsername;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FwLivestreamPlayerViewUpdateUsernameBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwLivestreamPlayerViewUpdateUsernameBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and addView below does the attaching. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fw_livestream_player__view_update_username, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwLivestreamPlayerViewUpdateUsernameBinding bind(@NonNull View rootView) {
    // This reports a null root by name. A root that is not an AppCompatTextView is rejected by the
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView lblUpdateUsername = (AppCompatTextView) rootView;

    return new FwLivestreamPlayerViewUpdateUsernameBinding((AppCompatTextView) rootView,
        lblUpdateUsername);
  }
}
