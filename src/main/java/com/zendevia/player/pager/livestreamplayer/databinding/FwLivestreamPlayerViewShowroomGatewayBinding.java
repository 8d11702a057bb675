/*
 * Gives typed access to the views of the fw_livestream_player__view_showroom_gateway layout: a
 * FrameLayout root with two ConstraintLayout containers, an access-code text field, an enter
 * button, a lock icon, a progress bar and a label. Both inflate overloads create the layout and
 * pass its root to bind. bind resolves all seven children by id before building the binding, so a
 * binding exists only when every one of them was found. getRoot returns the FrameLayout.
 */
package com.zendevia.player.pager.livestreamplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.pager.livestreamplayer.R;

public final class FwLivestreamPlayerViewShowroomGatewayBinding implements ViewBinding {
  /**
   * The FrameLayout root is reached through getRoot. Unlike the other fields, it is not looked up
   * by id but cast from the view handed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final AppCompatEditText etAccessCode;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ProgressBar progress;

  /**
   * Both containers are separate children found by their own ids. Neither one is the root, unlike
   * the seek bar binding, where the container is the root.
   */
  @NonNull
  public final ConstraintLayout showroomGatewayContainer;

  @NonNull
  public final ConstraintLayout showroomUnlockContainer;

  @NonNull
  public final TextView tvLabel;

  private FwLivestreamPlayerViewShowroomGatewayBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnEnter, @NonNull AppCompatEditText etAccessCode, @NonNull ImageView ivLock,
      @NonNull ProgressBar progress, @NonNull ConstraintLayout showroomGatewayContainer,
      @NonNull ConstraintLayout showroomUnlockContainer, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.etAccessCode = etAccessCode;
    this.ivLock = ivLock;
    this.progress = progress;
    this.showroomGatewayContainer = showroomGatewayContainer;
    this.showroomUnlockContainer = showroomUnlockContainer;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwLivestreamPlayerViewShowroomGatewayBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwLivestreamPlayerViewShowroomGatewayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // passing parent lets the inflater create layout params that fit it without attaching the
    // view. attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fw_livestream_player__view_showroom_gateway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwLivestreamPlayerViewShowroomGatewayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id first and then searches under rootView. A null result breaks out
    // with id still naming the view that is missing. The searches run in a fixed order, so if
    // several views are absent, only the earliest one, starting with btnEnter, is reported.
    missingId: {
      id = R.id.btnEnter;
      Button btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.etAccessCode;
      AppCompatEditText etAccessCode = ViewBindings.findChildViewById(rootView, id);
      if (etAccessCode == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The lookup result is assigned to ConstraintLayout without a cast. A view with this id of
      // another type would fail at this assignment rather than return null.
      id = R.id.showroomGatewayContainer;
      ConstraintLayout showroomGatewayContainer = ViewBindings.findChildViewById(rootView, id);
      if (showroomGatewayContainer == null) {
        break missingId;
      }

      id = R.id.showroomUnlockContainer;
      ConstraintLayout showroomUnlockContainer = ViewBindings.findChildViewById(rootView, id);
      if (showroomUnlockContainer == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after all children are found. A root of another type
      // therefore throws a ClassCastException rather than the missing-view error.
      return new FwLivestreamPlayerViewShowroomGatewayBinding((FrameLayout) rootView, btnEnter,
          etAccessCode, ivLock, progress, showroomGatewayContainer, showroomUnlockContainer,
          tvLabel);
    }
    // The id is turned into its full resource name, in package:type/entry form, for the message.
    // For example, if only the progress bar is absent, the message ends with id/progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
