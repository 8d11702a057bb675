/*
 * Declares the binding for the cart bottom sheet more-items layout: final fields for ten views,
 * and one bindable ProductModel whose getter returns the last value set. Static inflate and bind
 * overloads create an instance for layout_cart_bottom_sheet_more_items, using the default binding
 * component when none is given. The product setter is abstract; the subclass stores the value and
 * schedules a rebind.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.ProductModel;

public abstract class LayoutCartBottomSheetMoreItemsBinding extends ViewDataBinding {

  /**
   * The fields keep the layout's id names, so some of them start with a capital letter; each is
   * set once in the constructor.
   */
  @NonNull
  public final TextView AddNoteTitle;
  @NonNull
  public final View AddNoteTitleDivider;
  @NonNull
  public final TextView RemoveItemTitle;
  @NonNull
  public final View RemoveItemTitleDivider;
  @NonNull
  public final View bottomSheetHead;
  @NonNull
  public final AppCompatImageView btnClose;
  @NonNull
  public final AppCompatButton closeButton;
  @NonNull
  public final ConstraintLayout lytApproveWrapper;
  @NonNull
  public final ConstraintLayout manageItemsRoot;
  @NonNull
  public final TextView tvBottomSheetTitle;
  /**
   * Backing field for the product, written by the subclass's setProduct; it may be null.
   */
  @Bindable
  protected ProductModel mProduct;

  /**
   * The subclass passes the views in this parameter order from its mapped array, so reordering the
   * parameters requires changing both classes together.
   */
  protected LayoutCartBottomSheetMoreItemsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView AddNoteTitle, View AddNoteTitleDivider,
      TextView RemoveItemTitle, View RemoveItemTitleDivider, View bottomSheetHead,
      AppCompatImageView btnClose, AppCompatButton closeButton, ConstraintLayout lytApproveWrapper,
      ConstraintLayout manageItemsRoot, TextView tvBottomSheetTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.AddNoteTitle = AddNoteTitle;
    this.AddNoteTitleDivider = AddNoteTitleDivider;
    this.RemoveItemTitle = RemoveItemTitle;
    this.RemoveItemTitleDivider = RemoveItemTitleDivider;
    this.bottomSheetHead = bottomSheetHead;
    this.btnClose = btnClose;
    this.closeButton = closeButton;
    this.lytApproveWrapper = lytApproveWrapper;
    this.manageItemsRoot = manageItemsRoot;
    this.tvBottomSheetTitle = tvBottomSheetTitle;
  }

  @NonNull
  public static LayoutCartBottomSheetMoreItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCartBottomSheetMoreItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take the binding component as a plain Object and pass it on
    // unchanged.
    return ViewDataBinding.<LayoutCartBottomSheetMoreItemsBinding>inflateInternal(inflater, R.layout.layout_cart_bottom_sheet_more_items, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCartBottomSheetMoreItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCartBottomSheetMoreItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCartBottomSheetMoreItemsBinding>inflateInternal(inflater, R.layout.layout_cart_bottom_sheet_more_items, null, false, component);
  }

  public static LayoutCartBottomSheetMoreItemsBinding bind(@NonNull View view) {
    // Wraps an already inflated view; the cast assumes it came from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCartBottomSheetMoreItemsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutCartBottomSheetMoreItemsBinding)bind(component, view, R.layout.layout_cart_bottom_sheet_more_items);
  }

  @Nullable
  public ProductModel getProduct() {
    return mProduct;
  }

  public abstract void setProduct(@Nullable ProductModel product);
}
