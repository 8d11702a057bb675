/*
 * Binds the v2 highlighted products layout, whose root RecyclerView is returned both by getRoot
 * and as highlightProductsView, so the two are the same instance. inflate creates the tree,
 * attaches it only on request, and bind performs a cast with no id lookup.
 */
package com.zendevia.player.pager.livestreamplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zendevia.player.pager.livestreamplayer.R;

public final class FwLivestreamPlayerViewHighlightedProductsV2Binding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView highlightProductsView;

  private FwLivestreamPlayerViewHighlightedProductsV2Binding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView highlightProductsView) {
    this.rootView = rootView;
    this.highlightProductsView = highlightProductsView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FwLivestreamPlayerViewHighlightedProductsV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwLivestreamPlayerViewHighlightedProductsV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent just to derive LayoutParams for the root; attaching happens below,
    // and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fw_livestream_player__view_highlighted_products_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwLivestreamPlayerViewHighlightedProductsV2Binding bind(@NonNull View rootView) {
    // A null root raises NullPointerException with message rootView; a root that is not a
    // RecyclerView raises ClassCastException at the cast that follows.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView highlightProductsView = (RecyclerView) rootView;

    return new FwLivestreamPlayerViewHighlightedProductsV2Binding((RecyclerView) rootView,
        highlightProductsView);
  }
}
