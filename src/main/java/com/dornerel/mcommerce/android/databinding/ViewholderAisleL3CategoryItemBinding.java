/*
 * Declares the L3 category item binding that callers use: the four views it exposes, five bindable
 * values with getters, and abstract setters that a subclass implements to trigger rebinding.
 * Static inflate and bind factories create it for the viewholder_aisle_l3_category_item layout.
 * The overloads without a component pass DataBindingUtil's default component, so every inflate
 * path ends in inflateInternal with that layout id.
 */
package com.dornerel.mcommerce.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.dornerel.mcommerce.android.R;

/**
 * The rebind machinery comes from ViewDataBinding and is driven by the subclass's implementations
 * of the setters below.
 */
public abstract class ViewholderAisleL3CategoryItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout aisleCarouselContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBrowseCategory;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView l3ItemPlaceholder;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textCategoryName;
  @Bindable
  protected com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData mAisleUiData;
  @Bindable
  protected com.gg.uma.base.listener.OnClick mItemClickListener;
  @Bindable
  protected java.lang.Boolean mPlaceholderEnabled;
  @Bindable
  protected java.lang.Integer mPos;
  @Bindable
  protected java.lang.Boolean mShowCount;
  /**
   * The views arrive already found by the subclass, so each final field is assigned exactly once
   * here.
   */
  protected ViewholderAisleL3CategoryItemBinding(@Nullable java.lang.Object _bindingComponent, @NonNull android.view.View _root, int _localFieldCount
    , @NonNull androidx.constraintlayout.widget.ConstraintLayout aisleCarouselContainer
    , @NonNull androidx.appcompat.widget.AppCompatImageView ivBrowseCategory
    , @NonNull androidx.appcompat.widget.AppCompatImageView l3ItemPlaceholder
    , @NonNull androidx.appcompat.widget.AppCompatTextView textCategoryName
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aisleCarouselContainer = aisleCarouselContainer;
    this.ivBrowseCategory = ivBrowseCategory;
    this.l3ItemPlaceholder = l3ItemPlaceholder;
    this.textCategoryName = textCategoryName;
  }
  /**
   * Abstract, so the subclass decides which dirty bits and view updates each value triggers.
   */
  public abstract void setAisleUiData(@Nullable com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData aisleUiData);
  @Nullable
  public com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData getAisleUiData() {
    return mAisleUiData;
  }
  public abstract void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick itemClickListener);
  @Nullable
  public com.gg.uma.base.listener.OnClick getItemClickListener() {
    return mItemClickListener;
  }
  public abstract void setPlaceholderEnabled(@Nullable java.lang.Boolean placeholderEnabled);
  @Nullable
  public java.lang.Boolean getPlaceholderEnabled() {
    return mPlaceholderEnabled;
  }
  public abstract void setPos(@Nullable java.lang.Integer pos);
  @Nullable
  public java.lang.Integer getPos() {
    return mPos;
  }
  public abstract void setShowCount(@Nullable java.lang.Boolean showCount);
  @Nullable
  public java.lang.Boolean getShowCount() {
    return mShowCount;
  }
  @NonNull
  public static ViewholderAisleL3CategoryItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ViewholderAisleL3CategoryItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
    // inflateInternal inflates this layout id and returns its binding, typed by the generic
    // argument.
    return androidx.databinding.ViewDataBinding.<ViewholderAisleL3CategoryItemBinding>inflateInternal(inflater, R.layout.viewholder_aisle_l3_category_item, root, attachToRoot, component);
  }
  @NonNull
  public static ViewholderAisleL3CategoryItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ViewholderAisleL3CategoryItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
    // Passing a null root and false gives a detached view with no parent layout parameters.
    return androidx.databinding.ViewDataBinding.<ViewholderAisleL3CategoryItemBinding>inflateInternal(inflater, R.layout.viewholder_aisle_l3_category_item, null, false, component);
  }
  @NonNull
  public static ViewholderAisleL3CategoryItemBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ViewholderAisleL3CategoryItemBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
    // The view must have been inflated from this layout, because the result is cast to this type.
    return (ViewholderAisleL3CategoryItemBinding)bind(component, view, R.layout.viewholder_aisle_l3_category_item);
  }
}
