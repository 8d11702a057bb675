/*
 * Declares the typed handle for an aisle carousel category item: a container, a browse icon and a
 * title text, plus two bindable inputs, a click listener and a WalledGardenAisleUiData. Its static
 * factories inflate core_ui_walled_garden_aisle_carousel_category_item or attach to a view made
 * from it, and the overloads without a component supply DataBindingUtil.getDefaultComponent(). The
 * two inputs are independent: a subclass fills them through setListener and setAisleData, and the
 * getters only return what was last stored.
 */
package com.dornerel.coreui.databinding;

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

import com.dornerel.coreui.R;
import com.dornerel.coreui.customviews.walledgarden.model.WalledGardenAisleUiData;
import com.dornerel.coreui.customviews.walledgarden.ui.WalledGardenAisleCarouselView;

public abstract class CoreUiWalledGardenAisleCarouselCategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout aisleCarouselContainer;

  @NonNull
  public final AppCompatImageView ivBrowseAisle;

  @NonNull
  public final AppCompatTextView textAisleName;

  /**
   * Kept apart from the data so it can be replaced without rewriting the displayed text; may be
   * null.
   */
  @Bindable
  protected WalledGardenAisleCarouselView.WalledGardenAisleClickListener mListener;

  /**
   * Source of the title text, the container's content description and the values passed on when
   * the item is clicked; may be null.
   */
  @Bindable
  protected WalledGardenAisleUiData mAisleData;

  /**
   * Stores the views the subclass located, which must arrive in container, icon, title order.
   */
  protected CoreUiWalledGardenAisleCarouselCategoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout aisleCarouselContainer, AppCompatImageView ivBrowseAisle,
      AppCompatTextView textAisleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aisleCarouselContainer = aisleCarouselContainer;
    this.ivBrowseAisle = ivBrowseAisle;
    this.textAisleName = textAisleName;
  }

  /**
   * Abstract so the subclass can mark the listener as changed when it is stored.
   */
  public abstract void setListener(
      @Nullable WalledGardenAisleCarouselView.WalledGardenAisleClickListener listener);

  @Nullable
  public WalledGardenAisleCarouselView.WalledGardenAisleClickListener getListener() {
    return mListener;
  }

  /**
   * Abstract so the subclass can schedule the title and description refresh when the data is
   * stored.
   */
  public abstract void setAisleData(@Nullable WalledGardenAisleUiData aisleData);

  @Nullable
  public WalledGardenAisleUiData getAisleData() {
    return mAisleData;
  }

  /**
   * A non-null root with attachToRoot false gives the item the parent's layout parameters without
   * adding it, as a list adapter needs.
   */
  @NonNull
  public static CoreUiWalledGardenAisleCarouselCategoryItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreUiWalledGardenAisleCarouselCategoryItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<CoreUiWalledGardenAisleCarouselCategoryItemBinding>inflateInternal(inflater, R.layout.core_ui_walled_garden_aisle_carousel_category_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the item has no container layout parameters until it is
   * attached.
   */
  @NonNull
  public static CoreUiWalledGardenAisleCarouselCategoryItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreUiWalledGardenAisleCarouselCategoryItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CoreUiWalledGardenAisleCarouselCategoryItemBinding>inflateInternal(inflater, R.layout.core_ui_walled_garden_aisle_carousel_category_item, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the result is cast to this type.
   */
  public static CoreUiWalledGardenAisleCarouselCategoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreUiWalledGardenAisleCarouselCategoryItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CoreUiWalledGardenAisleCarouselCategoryItemBinding)bind(component, view, R.layout.core_ui_walled_garden_aisle_carousel_category_item);
  }
}
