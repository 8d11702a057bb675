/*
 * Binds the uma_bottom_sheet resource, whose root is a CoordinatorLayout, to typed fields for an
 * image button, a ConstraintLayout, a FrameLayout and two plain Views. inflate builds the tree and
 * passes its root to bind. bind finds five of the views by id and takes the sixth,
 * bottomsheetCoordinator, from the root itself. As a result, getRoot and bottomsheetCoordinator
 * return the same object.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornerel.coreui.R;

public final class UmaBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageButton bottomSheetClose;

  @NonNull
  public final View bottomSheetHead;

  /**
   * Same object as rootView: bind assigns it from the root, not from an id lookup.
   */
  @NonNull
  public final CoordinatorLayout bottomsheetCoordinator;

  @NonNull
  public final ConstraintLayout designBottomSheet;

  @NonNull
  public final FrameLayout sheetContainer;

  @NonNull
  public final View touchOutside;

  private UmaBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageButton bottomSheetClose, @NonNull View bottomSheetHead,
      @NonNull CoordinatorLayout bottomsheetCoordinator,
      @NonNull ConstraintLayout designBottomSheet, @NonNull FrameLayout sheetContainer,
      @NonNull View touchOutside) {
    this.rootView = rootView;
    this.bottomSheetClose = bottomSheetClose;
    this.bottomSheetHead = bottomSheetHead;
    this.bottomsheetCoordinator = bottomsheetCoordinator;
    this.designBottomSheet = designBottomSheet;
    this.sheetContainer = sheetContainer;
    this.touchOutside = touchOutside;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmaBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmaBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uma_bottom_sheet, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmaBottomSheetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    missingId: {
      id = R.id.bottom_sheet_close;
      AppCompatImageButton bottomSheetClose = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetClose == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_head;
      // Typed as plain View, so any view class carrying this id is accepted.
      View bottomSheetHead = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHead == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, because ViewBindings.findChildViewById looks
      // only at views below rootView. A root that is not a CoordinatorLayout throws
      // ClassCastException here, before the remaining lookups run.
      CoordinatorLayout bottomsheetCoordinator = (CoordinatorLayout) rootView;

      id = R.id.design_bottom_sheet;
      ConstraintLayout designBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (designBottomSheet == null) {
        break missingId;
      }

      id = R.id.sheet_container;
      FrameLayout sheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (sheetContainer == null) {
        break missingId;
      }

      id = R.id.touch_outside;
      View touchOutside = ViewBindings.findChildViewById(rootView, id);
      if (touchOutside == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field; both casts yield the same object as
      // bottomsheetCoordinator.
      return new UmaBottomSheetBinding((CoordinatorLayout) rootView, bottomSheetClose,
          bottomSheetHead, bottomsheetCoordinator, designBottomSheet, sheetContainer, touchOutside);
    }
    // id still holds the last id tried, which is the one whose lookup failed, so the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
