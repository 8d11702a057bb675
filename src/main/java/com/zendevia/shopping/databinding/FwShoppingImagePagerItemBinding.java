/*
 * Gives typed access to one image pager page whose layout is a single ImageView, so rootView and
 * ivImage are the same view. inflate inflates it unattached, adds it to the parent only when
 * asked, and hands it to bind.
 */
package com.zendevia.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zendevia.shopping.R;

/**
 * View binding for one page of the product image pager, whose root is the image itself.
 */
public final class FwShoppingImagePagerItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivImage;

  private FwShoppingImagePagerItemBinding(@NonNull ImageView rootView, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FwShoppingImagePagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwShoppingImagePagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fw_shopping__image_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwShoppingImagePagerItemBinding bind(@NonNull View rootView) {
    // Java callers can pass null despite @NonNull; this fails early with the argument's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed: the root itself is cast, so any root that is not an ImageView
    // throws ClassCastException.
    ImageView ivImage = (ImageView) rootView;

    return new FwShoppingImagePagerItemBinding((ImageView) rootView, ivImage);
  }
}
