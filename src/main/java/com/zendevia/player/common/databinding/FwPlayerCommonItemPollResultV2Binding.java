/*
 * Binds a poll result row: a ConstraintLayout holding a ProgressBar histogram and two
 * AppCompatTextViews for the option text and its statistic. inflate creates the tree and passes
 * its root to bind. bind checks histogram, optionStat and optionText in that order and builds the
 * binding only when all three are present, otherwise it throws naming the first one missing.
 */
package com.zendevia.player.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.common.R;

public final class FwPlayerCommonItemPollResultV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar histogram;

  @NonNull
  public final AppCompatTextView optionStat;

  @NonNull
  public final AppCompatTextView optionText;

  @NonNull
  public static FwPlayerCommonItemPollResultV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwPlayerCommonItemPollResultV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so the root is added separately when asked, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fw_player_common__item_poll_result_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FwPlayerCommonItemPollResultV2Binding.bind(root);
  }

  @NonNull
  public static FwPlayerCommonItemPollResultV2Binding bind(@NonNull View rootView) {
    // On the first missing child, break out with id holding that child's ID.
    int id;
    missingId: {
      id = R.id.histogram;
      // The lookup covers only descendants of rootView. A null result jumps past the return to the
      // error path below.
      ProgressBar histogram = ViewBindings.findChildViewById(rootView, id);
      if (histogram == null) {
        break missingId;
      }

      id = R.id.optionStat;
      AppCompatTextView optionStat = ViewBindings.findChildViewById(rootView, id);
      if (optionStat == null) {
        break missingId;
      }

      id = R.id.optionText;
      AppCompatTextView optionText = ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      // Only reached with all three children found. The cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new FwPlayerCommonItemPollResultV2Binding((ConstraintLayout) rootView, histogram,
          optionStat, optionText);
    }
    // id holds whatever was assigned last before the break. For example, it is R.id.optionStat
    // when histogram was found but optionStat was not, so the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FwPlayerCommonItemPollResultV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar histogram, @NonNull AppCompatTextView optionStat,
      @NonNull AppCompatTextView optionText) {
    this.rootView = rootView;
    this.histogram = histogram;
    this.optionStat = optionStat;
    this.optionText = optionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
