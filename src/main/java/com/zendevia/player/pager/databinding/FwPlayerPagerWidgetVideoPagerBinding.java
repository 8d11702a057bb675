/*
 * Binds the video pager widget layout: inflate builds the tree and passes its root to bind, which
 * finds the ViewPager2 and the progress bar by id and stores them with the ConstraintLayout root.
 * Both lookups must succeed, so a holder always carries both views. Otherwise bind throws a
 * NullPointerException naming the first missing one.
 */
package com.zendevia.player.pager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zendevia.player.pager.R;
import com.zendevia.uikit.widget.FwProgressBar;

public final class FwPlayerPagerWidgetVideoPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final FwProgressBar progress;

  private FwPlayerPagerWidgetVideoPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 pager, @NonNull FwProgressBar progress) {
    this.rootView = rootView;
    this.pager = pager;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwPlayerPagerWidgetVideoPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwPlayerPagerWidgetVideoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the widget root for bind; with attachToParent true the root is
    // added afterwards, which needs parent non-null.
    View root = inflater.inflate(R.layout.fw_player_pager__widget_video_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwPlayerPagerWidgetVideoPagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // pager is checked before progress: with both absent, only pager is reported.
    missingId: {
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.progress;
      FwProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root cast comes after both lookups; a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view exception.
      return new FwPlayerPagerWidgetVideoPagerBinding((ConstraintLayout) rootView, pager, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
