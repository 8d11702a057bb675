/*
 * Binds a layout whose root is a RecyclerView and exposes that same RecyclerView as
 * highlightProductsView, so both references are one object and nothing is looked up by id. inflate
 * creates the view, adds it to parent only when attachToParent is true, and passes it to bind.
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

public final class FwLivestreamPlayerViewHighlightedProductsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView highlightProductsView;

  private FwLivestreamPlayerViewHighlightedProductsBinding(@NonNull RecyclerView rootView,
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
  public static FwLivestreamPlayerViewHighlightedProductsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwLivestreamPlayerViewHighlightedProductsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is supplied so the inflater can create LayoutParams for the root, while attachment is
    // left to the addView below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fw_livestream_player__view_highlighted_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwLivestreamPlayerViewHighlightedProductsBinding bind(@NonNull View rootView) {
    // Null is rejected with NullPointerException message rootView; a root of another class fails
    // the RecyclerView cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView highlightProductsView = (RecyclerView) rootView;

    return new FwLivestreamPlayerViewHighlightedProductsBinding((RecyclerView) rootView,
        highlightProductsView);
  }
}
