/*
 * Binds one poll option row: a FrameLayout root wrapping a ConstraintLayout option that holds a
 * text label and a tally. bind exposes the root itself as container, then looks up option, tally
 * and text by ID in that order. It throws with the name of the first missing ID, otherwise it
 * returns a binding with all four views.
 */
package com.zendevia.player.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.common.R;

public final class FwPlayerCommonItemPollOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout option;

  @NonNull
  public final TextView tally;

  @NonNull
  public final TextView text;

  @NonNull
  public static FwPlayerCommonItemPollOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwPlayerCommonItemPollOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params because attaching happens below.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fw_player_common__item_poll_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FwPlayerCommonItemPollOptionBinding.bind(root);
  }

  @NonNull
  public static FwPlayerCommonItemPollOptionBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with id holding that child's ID.
    int id;
    missingId: {
      // Taken by cast rather than by lookup, since findChildViewById never matches rootView
      // itself. container and the private root are the same object.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.option;
      ConstraintLayout option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      id = R.id.tally;
      TextView tally = ViewBindings.findChildViewById(rootView, id);
      if (tally == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new FwPlayerCommonItemPollOptionBinding((FrameLayout) rootView, container, option,
          tally, text);
    }
    // Example: when option was found but tally was not, id still holds R.id.tally, so the message
    // ends in the package:id/tally form of its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FwPlayerCommonItemPollOptionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull ConstraintLayout option, @NonNull TextView tally,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.container = container;
    this.option = option;
    this.tally = tally;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
