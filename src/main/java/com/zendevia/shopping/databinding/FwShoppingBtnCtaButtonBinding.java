/*
 * Gives typed access to the call-to-action button layout's three children: a MaterialButton, a
 * dimming overlay view and a ProgressBar. The inflate methods inflate the layout unattached, add
 * it to the parent only when asked, and pass the root to bind. bind looks up each child by id and
 * throws if one is absent.
 */
package com.zendevia.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zendevia.shopping.R;

/**
 * View binding for the shopping call-to-action button layout, whose root is a FrameLayout.
 */
public final class FwShoppingBtnCtaButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final View dimOverlay;

  @NonNull
  public final ProgressBar loader;

  private FwShoppingBtnCtaButtonBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton button, @NonNull View dimOverlay, @NonNull ProgressBar loader) {
    this.rootView = rootView;
    this.button = button;
    this.dimOverlay = dimOverlay;
    this.loader = loader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwShoppingBtnCtaButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwShoppingBtnCtaButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // the view bind needs; attaching happens by hand afterwards.
    View root = inflater.inflate(R.layout.fw_shopping__btn_cta_button, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwShoppingBtnCtaButtonBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break out of the labelled block it still holds the
    // id that was not found.
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.dim_overlay;
      View dimOverlay = ViewBindings.findChildViewById(rootView, id);
      if (dimOverlay == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // Reached only when all three children exist; the root must be a FrameLayout or the cast
      // throws ClassCastException.
      return new FwShoppingBtnCtaButtonBinding((FrameLayout) rootView, button, dimOverlay, loader);
    }
    // The message names the first absent child in lookup order: button, then dim_overlay, then
    // loader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
