/*
 * Declares the binding for a layout with two side-by-side aisle entries. Each entry has a
 * container, an image, a name text view and three plain views. Four bindable values are held: a
 * click listener, two aisle items and a zig-zag flag. A subclass supplies the setters, and the
 * getters return the stored values. The static inflate and bind factories resolve through
 * R.layout.viewholder_aisle_category_item_v2.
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

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderAisleCategoryItemV2Binding extends ViewDataBinding {
  /**
   * The views come in two parallel sets: the unsuffixed names and the ones ending in 2.
   */
  public final ConstraintLayout aisleCarouselContainer;

  public final ConstraintLayout aisleCarouselContainer2;

  public final AppCompatImageView ivBrowseAisle;

  public final AppCompatImageView ivBrowseAisle2;

  public final AppCompatTextView textAisleName;

  public final AppCompatTextView textAisleName2;

  /**
   * These six are typed only as View, so no subclass behaviour can be relied on.
   */
  public final View viewCate1;

  public final View viewCate1Title;

  public final View viewCate1TitleLine2;

  public final View viewCate2;

  public final View viewCate2Title;

  public final View viewCate2TitleLine2;

  /**
   * Written only by the subclass setter; it may be null.
   */
  @Bindable
  protected OnClick mItemClickListener;

  /**
   * Set through setAisleData; the matching field for setAisleData2 is mAisleData2.
   */
  @Bindable
  protected AisleUiData mAisleData;

  @Bindable
  protected AisleUiData mAisleData2;

  /**
   * A boxed value, so it may be null as well as true or false.
   */
  @Bindable
  protected Boolean mIsZigZagList;

  /**
   * Stores the twelve views in parameter order, so a subclass must pass them in exactly this
   * order.
   */
  protected ViewholderAisleCategoryItemV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout aisleCarouselContainer,
      ConstraintLayout aisleCarouselContainer2, AppCompatImageView ivBrowseAisle,
      AppCompatImageView ivBrowseAisle2, AppCompatTextView textAisleName,
      AppCompatTextView textAisleName2, View viewCate1, View viewCate1Title,
      View viewCate1TitleLine2, View viewCate2, View viewCate2Title, View viewCate2TitleLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aisleCarouselContainer = aisleCarouselContainer;
    this.aisleCarouselContainer2 = aisleCarouselContainer2;
    this.ivBrowseAisle = ivBrowseAisle;
    this.ivBrowseAisle2 = ivBrowseAisle2;
    this.textAisleName = textAisleName;
    this.textAisleName2 = textAisleName2;
    this.viewCate1 = viewCate1;
    this.viewCate1Title = viewCate1Title;
    this.viewCate1TitleLine2 = viewCate1TitleLine2;
    this.viewCate2 = viewCate2;
    this.viewCate2Title = viewCate2Title;
    this.viewCate2TitleLine2 = viewCate2TitleLine2;
  }

  /**
   * The abstract setters are where a subclass stores each value and marks it for rebinding.
   */
  public abstract void setItemClickListener(@Nullable OnClick itemClickListener);

  public abstract void setAisleData(@Nullable AisleUiData aisleData);

  public abstract void setAisleData2(@Nullable AisleUiData aisleData2);

  public abstract void setIsZigZagList(@Nullable Boolean isZigZagList);

  /**
   * Returns the stored listener as is.
   */
  @Nullable
  public OnClick getItemClickListener() {
    return mItemClickListener;
  }

  @Nullable
  public AisleUiData getAisleData() {
    return mAisleData;
  }

  @Nullable
  public AisleUiData getAisleData2() {
    return mAisleData2;
  }

  @Nullable
  public Boolean getIsZigZagList() {
    return mIsZigZagList;
  }

  /**
   * Uses the default binding component.
   */
  @NonNull
  public static ViewholderAisleCategoryItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderAisleCategoryItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the two-entry layout, optionally under a parent, and returns its binding.
    return ViewDataBinding.<ViewholderAisleCategoryItemV2Binding>inflateInternal(inflater, R.layout.viewholder_aisle_category_item_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAisleCategoryItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderAisleCategoryItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is not attached at inflation.
    return ViewDataBinding.<ViewholderAisleCategoryItemV2Binding>inflateInternal(inflater, R.layout.viewholder_aisle_category_item_v2, null, false, component);
  }

  @NonNull
  public static ViewholderAisleCategoryItemV2Binding bind(@NonNull View view) {
    // Binds a view that already exists, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderAisleCategoryItemV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id on a view that has already been inflated.
    return (ViewholderAisleCategoryItemV2Binding)bind(component, view, R.layout.viewholder_aisle_category_item_v2);
  }
}
