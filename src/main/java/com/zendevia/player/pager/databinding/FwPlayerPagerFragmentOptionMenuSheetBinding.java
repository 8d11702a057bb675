/*
 * Binds the option menu sheet layout: inflate builds the view tree and passes its root to bind,
 * which fetches nine child views by id in a fixed order and stores them with the root in final
 * fields. One child, the more options container, is an included layout, so bind hands it to
 * FwPlayerPagerOptionMenuSelectionSheetBinding.bind and keeps that nested binding instead of the
 * raw view. Any missing child ends binding with a NullPointerException naming that child's
 * resource, so callers never get a partly filled instance.
 */
package com.zendevia.player.pager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.pager.R;
import com.zendevia.uikit.widget.LiveBadgeLogoView;

public final class FwPlayerPagerFragmentOptionMenuSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guideline15;

  @NonNull
  public final Guideline guideline90;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LiveBadgeLogoView imgLogoWithBadge;

  @NonNull
  public final ImageView ivPoweredBy;

  /**
   * Holds a binding, not a view: menuCard and menuRecyclerView are reached through it, and its
   * getRoot returns the included view.
   */
  @NonNull
  public final FwPlayerPagerOptionMenuSelectionSheetBinding moreOptionsContainer;

  @NonNull
  public final TextView tvCaption;

  private FwPlayerPagerFragmentOptionMenuSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBack, @NonNull ConstraintLayout container,
      @NonNull Guideline guideline15, @NonNull Guideline guideline90,
      @NonNull FrameLayout imageContainer, @NonNull ImageView imgLogo,
      @NonNull LiveBadgeLogoView imgLogoWithBadge, @NonNull ImageView ivPoweredBy,
      @NonNull FwPlayerPagerOptionMenuSelectionSheetBinding moreOptionsContainer,
      @NonNull TextView tvCaption) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.container = container;
    this.guideline15 = guideline15;
    this.guideline90 = guideline90;
    this.imageContainer = imageContainer;
    this.imgLogo = imgLogo;
    this.imgLogoWithBadge = imgLogoWithBadge;
    this.ivPoweredBy = ivPoweredBy;
    this.moreOptionsContainer = moreOptionsContainer;
    this.tvCaption = tvCaption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwPlayerPagerFragmentOptionMenuSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwPlayerPagerFragmentOptionMenuSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToRoot false keeps the inflated root as
    // the return value so bind receives it, and attaching is done afterwards. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fw_player_pager__fragment_option_menu_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwPlayerPagerFragmentOptionMenuSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Checks run top to bottom and stop at the first missing view, so if both btn_back and
    // tv_caption are absent, only btn_back is reported.
    missingId: {
      id = R.id.btn_back;
      AppCompatButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.guideline_15;
      Guideline guideline15 = ViewBindings.findChildViewById(rootView, id);
      if (guideline15 == null) {
        break missingId;
      }

      id = R.id.guideline_90;
      Guideline guideline90 = ViewBindings.findChildViewById(rootView, id);
      if (guideline90 == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.imgLogoWithBadge;
      LiveBadgeLogoView imgLogoWithBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoWithBadge == null) {
        break missingId;
      }

      id = R.id.iv_powered_by;
      ImageView ivPoweredBy = ViewBindings.findChildViewById(rootView, id);
      if (ivPoweredBy == null) {
        break missingId;
      }

      id = R.id.more_options_container;
      // Looked up as a plain View because the nested bind does its own typing: it casts this view
      // to ConstraintLayout and checks menu_card and menu_recycler_view inside it.
      View moreOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsContainer == null) {
        break missingId;
      }
      // A failure here is thrown by the nested bind with that layout's missing id, before
      // tv_caption below is checked; the label block does not catch it.
      FwPlayerPagerOptionMenuSelectionSheetBinding binding_moreOptionsContainer = FwPlayerPagerOptionMenuSelectionSheetBinding.bind(moreOptionsContainer);

      id = R.id.tv_caption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      return new FwPlayerPagerFragmentOptionMenuSheetBinding((ConstraintLayout) rootView, btnBack,
          container, guideline15, guideline90, imageContainer, imgLogo, imgLogoWithBadge,
          ivPoweredBy, binding_moreOptionsContainer, tvCaption);
    }
    // id still holds the last id tried, so getResourceName yields the full name of the view that
    // was missing, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
