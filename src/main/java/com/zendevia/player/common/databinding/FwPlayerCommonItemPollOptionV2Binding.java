/*
 * Wraps a layout whose root is a single AppCompatTextView, exposed both as the private root and as
 * option. bind only checks for null and casts, with no child lookup.
 */
package com.zendevia.player.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zendevia.player.common.R;

public final class FwPlayerCommonItemPollOptionV2Binding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView option;

  @NonNull
  public static FwPlayerCommonItemPollOptionV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwPlayerCommonItemPollOptionV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only lends layout params. The root is then added by
    // hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fw_player_common__item_poll_option_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FwPlayerCommonItemPollOptionV2Binding.bind(root);
  }

  @NonNull
  public static FwPlayerCommonItemPollOptionV2Binding bind(@NonNull View rootView) {
    // The explicit check reports a null view as a NullPointerException naming rootView, before the
    // cast. A non-null view of another type fails the cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView option = (AppCompatTextView) rootView;

    return new FwPlayerCommonItemPollOptionV2Binding((AppCompatTextView) rootView, option);
  }

  private FwPlayerCommonItemPollOptionV2Binding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView option) {
    this.rootView = rootView;
    this.option = option;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }
}
