/*
 * Holds references to the announcement strip layout: a horizontally scrolling root, the
 * LinearLayout inside it and one announcement label. bind takes the root as the container and then
 * looks up the two children by ID. A missing child ends the lookup with a NullPointerException
 * that carries that child's resource name.
 */
package com.zendevia.player.pager.livestreamplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.pager.livestreamplayer.R;

public final class FwLivestreamPlayerViewAnnouncementBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  /**
   * Same object as the root, since bind assigns it from rootView rather than from a lookup.
   */
  @NonNull
  public final HorizontalScrollView announcementContainer;

  @NonNull
  public final LinearLayout announcements;

  @NonNull
  public final AppCompatTextView lblAnnouncement1;

  private FwLivestreamPlayerViewAnnouncementBinding(@NonNull HorizontalScrollView rootView,
      @NonNull HorizontalScrollView announcementContainer, @NonNull LinearLayout announcements,
      @NonNull AppCompatTextView lblAnnouncement1) {
    this.rootView = rootView;
    this.announcementContainer = announcementContainer;
    this.announcements = announcements;
    this.lblAnnouncement1 = lblAnnouncement1;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FwLivestreamPlayerViewAnnouncementBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwLivestreamPlayerViewAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fw_livestream_player__view_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwLivestreamPlayerViewAnnouncementBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so leaving this block by break leaves id on the view that was
    // not found.
    missingId: {
      // Runs before any lookup, so a root that is not a HorizontalScrollView fails here with
      // ClassCastException and not with a missing-view error.
      HorizontalScrollView announcementContainer = (HorizontalScrollView) rootView;

      id = R.id.announcements;
      LinearLayout announcements = ViewBindings.findChildViewById(rootView, id);
      if (announcements == null) {
        break missingId;
      }

      // If announcements was found but this label was not, id now holds R.id.lblAnnouncement1 and
      // the thrown message names it.
      id = R.id.lblAnnouncement1;
      AppCompatTextView lblAnnouncement1 = ViewBindings.findChildViewById(rootView, id);
      if (lblAnnouncement1 == null) {
        break missingId;
      }

      return new FwLivestreamPlayerViewAnnouncementBinding((HorizontalScrollView) rootView,
          announcementContainer, announcements, lblAnnouncement1);
    }
    // Single failure path for both lookups; getResourceName turns the stored ID into the name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
