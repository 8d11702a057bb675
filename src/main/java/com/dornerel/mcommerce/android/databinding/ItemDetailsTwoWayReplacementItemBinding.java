/*
 * Declares the views and bindable variables of the two-way replacement-item row. It holds nine
 * child views, from the item image and name to the price and quantity texts and several plain
 * views, plus an OnClickAction listener and a ReplacementItemUiModel. The setters for both
 * variables are abstract, so a subclass decides how each value reaches the views, and the getters
 * only return the stored fields. Static inflate and bind overloads resolve
 * R.layout.item_details_two_way_replacement_item, and the shorter ones fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClickAction;
import com.gg.uma.feature.itemdetails.uimodel.ReplacementItemUiModel;
import com.dornerel.coreui.customviews.MiddleMultilineTextView;
import com.dornerel.mcommerce.android.R;

public abstract class ItemDetailsTwoWayReplacementItemBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView itemNameQty;

  @NonNull
  public final MiddleMultilineTextView itemNameTextView;

  @NonNull
  public final AppCompatTextView originalItemPrice;

  @NonNull
  public final AppCompatImageView replacementItemImage;

  @NonNull
  public final View replacementLine;

  @NonNull
  public final View viewAda;

  @NonNull
  public final View viewClickItem;

  @NonNull
  public final View viewPriceQuantity;

  /**
   * Click handler for the row, held only as its interface type, so any OnClickAction
   * implementation fits.
   */
  @Bindable
  protected OnClickAction mListener;

  @Bindable
  protected ReplacementItemUiModel mModel;

  /**
   * Stores the views in the order the parameters list them. A subclass must pass them in exactly
   * this order, because several share the View type and a swap would still compile.
   */
  protected ItemDetailsTwoWayReplacementItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline, AppCompatTextView itemNameQty,
      MiddleMultilineTextView itemNameTextView, AppCompatTextView originalItemPrice,
      AppCompatImageView replacementItemImage, View replacementLine, View viewAda,
      View viewClickItem, View viewPriceQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.itemNameQty = itemNameQty;
    this.itemNameTextView = itemNameTextView;
    this.originalItemPrice = originalItemPrice;
    this.replacementItemImage = replacementItemImage;
    this.replacementLine = replacementLine;
    this.viewAda = viewAda;
    this.viewClickItem = viewClickItem;
    this.viewPriceQuantity = viewPriceQuantity;
  }

  public abstract void setListener(@Nullable OnClickAction listener);

  @Nullable
  public OnClickAction getListener() {
    return mListener;
  }

  public abstract void setModel(@Nullable ReplacementItemUiModel model);

  @Nullable
  public ReplacementItemUiModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemDetailsTwoWayReplacementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root supplies layout parameters and, when attachToRoot is true, also becomes the parent of
    // the inflated row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailsTwoWayReplacementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDetailsTwoWayReplacementItemBinding>inflateInternal(inflater, R.layout.item_details_two_way_replacement_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailsTwoWayReplacementItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailsTwoWayReplacementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row root's XML layout parameters are not applied until it is added to a
    // parent.
    return ViewDataBinding.<ItemDetailsTwoWayReplacementItemBinding>inflateInternal(inflater, R.layout.item_details_two_way_replacement_item, null, false, component);
  }

  public static ItemDetailsTwoWayReplacementItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailsTwoWayReplacementItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated row from this layout instead of creating new views.
    return (ItemDetailsTwoWayReplacementItemBinding)bind(component, view, R.layout.item_details_two_way_replacement_item);
  }
}
