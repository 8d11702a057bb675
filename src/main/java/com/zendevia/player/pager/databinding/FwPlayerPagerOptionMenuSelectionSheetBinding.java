/*
 * Binds the option menu selection sheet: a ConstraintLayout root holding a card and a
 * RecyclerView. inflate builds the tree and passes its root to bind, which checks for both
 * children and builds the holder. FwPlayerPagerFragmentOptionMenuSheetBinding also calls bind
 * directly on the view it includes for this sheet, so the same checks apply there.
 */
package com.zendevia.player.pager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.pager.R;

public final class FwPlayerPagerOptionMenuSelectionSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView menuCard;

  @NonNull
  public final RecyclerView menuRecyclerView;

  private FwPlayerPagerOptionMenuSelectionSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView menuCard, @NonNull RecyclerView menuRecyclerView) {
    this.rootView = rootView;
    this.menuCard = menuCard;
    this.menuRecyclerView = menuRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwPlayerPagerOptionMenuSelectionSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwPlayerPagerOptionMenuSelectionSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the sheet root for bind. When a parent is given, it
    // only supplies layout params until the root is added below, which needs it non-null.
    View root = inflater.inflate(R.layout.fw_player_pager__option_menu_selection_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwPlayerPagerOptionMenuSelectionSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // menu_card is checked before menu_recycler_view, so if both are absent the message names
    // menu_card.
    missingId: {
      id = R.id.menu_card;
      CardView menuCard = ViewBindings.findChildViewById(rootView, id);
      if (menuCard == null) {
        break missingId;
      }

      id = R.id.menu_recycler_view;
      RecyclerView menuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed; a root of another type throws
      // ClassCastException.
      return new FwPlayerPagerOptionMenuSelectionSheetBinding((ConstraintLayout) rootView, menuCard,
          menuRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
