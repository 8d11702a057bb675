/*
 * Binds one selection row of the option menu: inflate builds the row from its layout and passes
 * the root to bind. bind checks for the arrow icon and the two text views, and casts the root
 * itself to ConstraintLayout for layoutSelectionItem. The row root and layoutSelectionItem are the
 * same object, so changes made through either field affect one view. A missing child throws a
 * NullPointerException naming it.
 */
package com.zendevia.player.pager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.pager.R;

public final class FwPlayerPagerMenuSelectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrowRight;

  @NonNull
  public final ConstraintLayout layoutSelectionItem;

  @NonNull
  public final AppCompatTextView tvOptionMenuSelectionResult;

  @NonNull
  public final AppCompatTextView tvOptionMenuSelectionTitle;

  private FwPlayerPagerMenuSelectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrowRight, @NonNull ConstraintLayout layoutSelectionItem,
      @NonNull AppCompatTextView tvOptionMenuSelectionResult,
      @NonNull AppCompatTextView tvOptionMenuSelectionTitle) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.layoutSelectionItem = layoutSelectionItem;
    this.tvOptionMenuSelectionResult = tvOptionMenuSelectionResult;
    this.tvOptionMenuSelectionTitle = tvOptionMenuSelectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwPlayerPagerMenuSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwPlayerPagerMenuSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row root for bind. With attachToParent true,
    // parent must be non-null, since the root is added to it afterwards.
    View root = inflater.inflate(R.layout.fw_player_pager__menu_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwPlayerPagerMenuSelectionItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Lookups run as iv_arrow_right, then the root cast, then the result text, then the title
    // text; the first failure wins.
    missingId: {
      id = R.id.iv_arrow_right;
      AppCompatImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      // This cast sits between lookups and is not guarded by the label: a non-ConstraintLayout
      // root throws ClassCastException, not the missing-view NullPointerException.
      ConstraintLayout layoutSelectionItem = (ConstraintLayout) rootView;

      id = R.id.tv_option_menu_selection_result;
      AppCompatTextView tvOptionMenuSelectionResult = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionMenuSelectionResult == null) {
        break missingId;
      }

      id = R.id.tv_option_menu_selection_title;
      AppCompatTextView tvOptionMenuSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionMenuSelectionTitle == null) {
        break missingId;
      }

      return new FwPlayerPagerMenuSelectionItemBinding((ConstraintLayout) rootView, ivArrowRight,
          layoutSelectionItem, tvOptionMenuSelectionResult, tvOptionMenuSelectionTitle);
    }
    // Example: with only tv_option_menu_selection_title missing, id holds that id here and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
