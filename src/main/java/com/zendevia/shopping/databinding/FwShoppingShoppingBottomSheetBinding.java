/*
 * Wraps an inflated bottom-sheet layout with a typed reference to each of its required child
 * views. Both inflate overloads build the view tree from
 * R.layout.fw_shopping__shopping_bottom_sheet and hand the root to bind. bind looks up twelve
 * children by id in a fixed order, throws at the first one that is absent, and otherwise passes
 * all of them to the private constructor. getRoot returns the CoordinatorLayout root, and the
 * public fields give direct access to the children.
 */
package com.zendevia.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zendevia.shopping.R;
import com.zendevia.shopping.view.ShoppingCartView;
import com.zendevia.shopping.view.ShoppingCtaButton;
import com.zendevia.shopping.view.ShoppingCtaSecondaryButton;

public final class FwShoppingShoppingBottomSheetBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it with the view it was given, cast
   * to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public child field is assigned once by the constructor, and bind checks every child for
   * null before constructing, so none of these is null in a built binding.
   */
  @NonNull
  public final ConstraintLayout bottomSheetLayout;

  @NonNull
  public final ViewPager2 bottomSheetPager;

  @NonNull
  public final ShoppingCtaButton btnCta;

  @NonNull
  public final ShoppingCtaSecondaryButton btnCtaSecondary;

  @NonNull
  public final FrameLayout flFooter;

  @NonNull
  public final ConstraintLayout flFooterContainer;

  @NonNull
  public final FrameLayout flFooterSecondary;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final ImageView ivDragHandle;

  @NonNull
  public final ImageView ivNavigateBack;

  @NonNull
  public final ShoppingCartView ivShoppingCart;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind and only after every lookup has succeeded.
   */
  private FwShoppingShoppingBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout bottomSheetLayout, @NonNull ViewPager2 bottomSheetPager,
      @NonNull ShoppingCtaButton btnCta, @NonNull ShoppingCtaSecondaryButton btnCtaSecondary,
      @NonNull FrameLayout flFooter, @NonNull ConstraintLayout flFooterContainer,
      @NonNull FrameLayout flFooterSecondary, @NonNull View footerDivider,
      @NonNull ImageView ivDragHandle, @NonNull ImageView ivNavigateBack,
      @NonNull ShoppingCartView ivShoppingCart, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.bottomSheetPager = bottomSheetPager;
    this.btnCta = btnCta;
    this.btnCtaSecondary = btnCtaSecondary;
    this.flFooter = flFooter;
    this.flFooterContainer = flFooterContainer;
    this.flFooterSecondary = flFooterSecondary;
    this.footerDivider = footerDivider;
    this.ivDragHandle = ivDragHandle;
    this.ivNavigateBack = ivNavigateBack;
    this.ivShoppingCart = ivShoppingCart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup to generate LayoutParams from, so the root's
   * layout_ attributes in the XML are not applied.
   */
  @NonNull
  public static FwShoppingShoppingBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static FwShoppingShoppingBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root rather than
    // the parent, which is the view bind needs; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fw_shopping__shopping_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwShoppingShoppingBottomSheetBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that was looked up last.
    int id;
    // Each failed lookup breaks out of this labeled block past the return, so the first absent
    // view in the listed order is the one reported and later ids are not searched. For example, if
    // btn_cta is absent, the exception names btn_cta even when later views are absent too.
    missingId: {
      id = R.id.bottom_sheet_layout;
      ConstraintLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_pager;
      ViewPager2 bottomSheetPager = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetPager == null) {
        break missingId;
      }

      id = R.id.btn_cta;
      ShoppingCtaButton btnCta = ViewBindings.findChildViewById(rootView, id);
      if (btnCta == null) {
        break missingId;
      }

      id = R.id.btn_cta_secondary;
      ShoppingCtaSecondaryButton btnCtaSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnCtaSecondary == null) {
        break missingId;
      }

      id = R.id.fl_footer;
      FrameLayout flFooter = ViewBindings.findChildViewById(rootView, id);
      if (flFooter == null) {
        break missingId;
      }

      id = R.id.fl_footer_container;
      ConstraintLayout flFooterContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFooterContainer == null) {
        break missingId;
      }

      id = R.id.fl_footer_secondary;
      FrameLayout flFooterSecondary = ViewBindings.findChildViewById(rootView, id);
      if (flFooterSecondary == null) {
        break missingId;
      }

      id = R.id.footer_divider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.iv_drag_handle;
      ImageView ivDragHandle = ViewBindings.findChildViewById(rootView, id);
      if (ivDragHandle == null) {
        break missingId;
      }

      id = R.id.iv_navigate_back;
      ImageView ivNavigateBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigateBack == null) {
        break missingId;
      }

      id = R.id.iv_shopping_cart;
      ShoppingCartView ivShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (ivShoppingCart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; any other root type raises
      // ClassCastException here.
      return new FwShoppingShoppingBottomSheetBinding((CoordinatorLayout) rootView,
          bottomSheetLayout, bottomSheetPager, btnCta, btnCtaSecondary, flFooter, flFooterContainer,
          flFooterSecondary, footerDivider, ivDragHandle, ivNavigateBack, ivShoppingCart, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
