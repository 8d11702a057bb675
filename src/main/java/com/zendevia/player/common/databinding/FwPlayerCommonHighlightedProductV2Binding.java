/*
 * Binds a ConstraintLayout card made of a product image with title, price, original price and
 * discount text. inflate builds the view tree from the layout resource and hands its root to bind.
 * bind looks up the five children by ID in a fixed order, then either returns a binding holding
 * all of them or throws, naming the first ID it could not find. Callers read the public fields
 * directly, and nothing here sets text or images.
 */
package com.zendevia.player.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.common.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FwPlayerCommonHighlightedProductV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivProductImage;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public static FwPlayerCommonHighlightedProductV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwPlayerCommonHighlightedProductV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, letting parent supply layout params, and
    // then adds the root itself. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fw_player_common__highlighted_product_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FwPlayerCommonHighlightedProductV2Binding.bind(root);
  }

  @NonNull
  public static FwPlayerCommonHighlightedProductV2Binding bind(@NonNull View rootView) {
    // On the first missing child, break out with id holding that child's ID.
    int id;
    missingId: {
      id = R.id.iv_product_image;
      // findChildViewById searches only below rootView, not rootView itself, and returns null
      // rather than throwing when nothing matches.
      ShapeableImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FwPlayerCommonHighlightedProductV2Binding((ConstraintLayout) rootView,
          ivProductImage, tvDiscount, tvOriginalPrice, tvPrice, tvProductTitle);
    }
    // Example: if tv_price is absent, the three earlier lookups have passed and id still holds
    // R.id.tv_price, so the message ends with that ID's full resource name, in package:id/tv_price
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FwPlayerCommonHighlightedProductV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivProductImage, @NonNull TextView tvDiscount,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvProductTitle) {
    this.rootView = rootView;
    this.ivProductImage = ivProductImage;
    this.tvDiscount = tvDiscount;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvProductTitle = tvProductTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
