/*
 * Binds the second poll layout under a ConstraintLayout root. It exposes a close-or-collapse
 * image, a description, an expand container, the poll RecyclerView, and collapsed and expanded
 * titles. Both inflation paths end in bind, which looks each child up by id and stops at the first
 * missing one with a NullPointerException carrying its resource name. The container field is not
 * looked up: it is the root itself, so container and getRoot return the same object.
 */
package com.zendevia.player.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.common.R;

/** ViewBinding for {@code fw_player_common__view_poll_v2.xml}. */
public final class FwPlayerCommonViewPollV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeOrCollapse;

  /**
   * The same instance as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final LinearLayout expandContainer;

  @NonNull
  public final RecyclerView pollRecyclerView;

  @NonNull
  public final AppCompatTextView titleCollapsed;

  @NonNull
  public final AppCompatTextView titleExpanded;

  private FwPlayerCommonViewPollV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeOrCollapse, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView description, @NonNull LinearLayout expandContainer,
      @NonNull RecyclerView pollRecyclerView, @NonNull AppCompatTextView titleCollapsed,
      @NonNull AppCompatTextView titleExpanded) {
    this.rootView = rootView;
    this.closeOrCollapse = closeOrCollapse;
    this.container = container;
    this.description = description;
    this.expandContainer = expandContainer;
    this.pollRecyclerView = pollRecyclerView;
    this.titleCollapsed = titleCollapsed;
    this.titleExpanded = titleExpanded;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwPlayerCommonViewPollV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwPlayerCommonViewPollV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The add, if requested, happens on the next line and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fw_player_common__view_poll_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwPlayerCommonViewPollV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The check order decides the error message: if close_or_collapse is absent, the message names
    // it even when other ids are also missing.
    missingId: {
      id = R.id.close_or_collapse;
      AppCompatImageView closeOrCollapse = ViewBindings.findChildViewById(rootView, id);
      if (closeOrCollapse == null) {
        break missingId;
      }

      // container reuses the root instead of an id lookup, so it is never the reported missing
      // view. A root that is not a ConstraintLayout throws ClassCastException here, before the
      // remaining lookups run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.expand_container;
      LinearLayout expandContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandContainer == null) {
        break missingId;
      }

      id = R.id.poll_recycler_view;
      RecyclerView pollRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pollRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_collapsed;
      AppCompatTextView titleCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (titleCollapsed == null) {
        break missingId;
      }

      id = R.id.title_expanded;
      AppCompatTextView titleExpanded = ViewBindings.findChildViewById(rootView, id);
      if (titleExpanded == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument; it is the same object already
      // passed as container.
      return new FwPlayerCommonViewPollV2Binding((ConstraintLayout) rootView, closeOrCollapse,
          container, description, expandContainer, pollRecyclerView, titleCollapsed, titleExpanded);
    }
    // Reached only via a break, with id holding the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
