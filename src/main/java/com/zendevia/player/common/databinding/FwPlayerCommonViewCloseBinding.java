/*
 * Wraps a layout whose root is a single ImageView, exposed both as the root and as imgClose. bind
 * only checks for null and casts.
 */
package com.zendevia.player.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zendevia.player.common.R;

public final class FwPlayerCommonViewCloseBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public static FwPlayerCommonViewCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwPlayerCommonViewCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added only on request, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fw_player_common__view_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FwPlayerCommonViewCloseBinding.bind(root);
  }

  @NonNull
  public static FwPlayerCommonViewCloseBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not an ImageView, and the same object fills both
    // fields.
    ImageView imgClose = (ImageView) rootView;

    return new FwPlayerCommonViewCloseBinding((ImageView) rootView, imgClose);
  }

  private FwPlayerCommonViewCloseBinding(@NonNull ImageView rootView, @NonNull ImageView imgClose) {
    this.rootView = rootView;
    this.imgClose = imgClose;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }
}
