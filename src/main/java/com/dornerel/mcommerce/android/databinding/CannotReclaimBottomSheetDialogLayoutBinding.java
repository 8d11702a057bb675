/*
 * Holds typed references to the seven views of the cannot_reclaim_bottom_sheet_dialog_layout
 * resource and a single bindable variable, a CannotReclaimBottomSheetDialogFragment kept as the
 * listener. Instances come from the inflate overloads or from bind on a tree already inflated from
 * that layout. setListener is abstract; the concrete subclass in this document stores the
 * fragment, marks it dirty and later reads the subtitle text and the close action from it.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.reward.ui.CannotReclaimBottomSheetDialogFragment;
import com.dornerel.mcommerce.android.R;

public abstract class CannotReclaimBottomSheetDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View bottomSheetFooter;

  @NonNull
  public final View bottomSheetHead;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView ivInfoIcon;

  @NonNull
  public final ConstraintLayout redeemCardLayout;

  @NonNull
  public final AppCompatTextView txtCannotReclaimDetails;

  @NonNull
  public final AppCompatTextView txtCannotReclaimTitle;

  /**
   * Null until setListener runs; the concrete subclass checks for null both when binding text and
   * when a click arrives.
   */
  @Bindable
  protected CannotReclaimBottomSheetDialogFragment mListener;

  /**
   * Views arrive in a fixed order and are only stored; several share a type, such as the two image
   * views and the two text views, so a swapped order would compile but misassign fields.
   */
  protected CannotReclaimBottomSheetDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomSheetFooter, View bottomSheetHead, AppCompatImageView btnClose,
      AppCompatImageView ivInfoIcon, ConstraintLayout redeemCardLayout,
      AppCompatTextView txtCannotReclaimDetails, AppCompatTextView txtCannotReclaimTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetFooter = bottomSheetFooter;
    this.bottomSheetHead = bottomSheetHead;
    this.btnClose = btnClose;
    this.ivInfoIcon = ivInfoIcon;
    this.redeemCardLayout = redeemCardLayout;
    this.txtCannotReclaimDetails = txtCannotReclaimDetails;
    this.txtCannotReclaimTitle = txtCannotReclaimTitle;
  }

  /**
   * Implemented by the subclass, which also schedules a rebind so the subtitle follows the new
   * fragment.
   */
  public abstract void setListener(@Nullable CannotReclaimBottomSheetDialogFragment listener);

  @Nullable
  public CannotReclaimBottomSheetDialogFragment getListener() {
    return mListener;
  }

  /**
   * Falls back to the default binding component and delegates to the four-argument overload.
   */
  @NonNull
  public static CannotReclaimBottomSheetDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CannotReclaimBottomSheetDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the layout resource into root, attaching it only when attachToRoot is true, and
    // returns its binding cast to this type.
    return ViewDataBinding.<CannotReclaimBottomSheetDialogLayoutBinding>inflateInternal(inflater, R.layout.cannot_reclaim_bottom_sheet_dialog_layout, root, attachToRoot, component);
  }

  /**
   * Produces a detached tree, since the overload it reaches passes no parent.
   */
  @NonNull
  public static CannotReclaimBottomSheetDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CannotReclaimBottomSheetDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CannotReclaimBottomSheetDialogLayoutBinding>inflateInternal(inflater, R.layout.cannot_reclaim_bottom_sheet_dialog_layout, null, false, component);
  }

  /**
   * Wraps an already inflated view from this same layout instead of inflating a new one.
   */
  public static CannotReclaimBottomSheetDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CannotReclaimBottomSheetDialogLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind call finds the binding by the layout resource id; the result is cast to this
    // type.
    return (CannotReclaimBottomSheetDialogLayoutBinding)bind(component, view, R.layout.cannot_reclaim_bottom_sheet_dialog_layout);
  }
}
