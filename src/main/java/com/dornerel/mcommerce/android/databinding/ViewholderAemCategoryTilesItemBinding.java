/*
 * Declares the binding for an AEM category tile. It holds the tile's container, name text, card
 * and image views, plus three bindable variables: the zone model, a category event listener and an
 * item click listener. Each variable has a getter here and an abstract setter for a subclass to
 * implement. Static inflate methods build viewholder_aem_category_tiles_item, into a parent or
 * detached, and bind attaches to an existing view; the overloads without a component forward
 * DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.gg.uma.util.listeners.OnCategoryEventListener;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderAemCategoryTilesItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout aemCategoryContainer;

  @NonNull
  public final AppCompatTextView aemCategoryName;

  @NonNull
  public final CardView cardAemCategory;

  @NonNull
  public final AppCompatImageView ivAemCategory;

  /**
   * Backs getAemCategoryUiModel and is set through the abstract setAemCategoryUiModel.
   */
  @Bindable
  protected AEMZoneUiModel mAemCategoryUiModel;

  /**
   * Backs getCategoryEventListener; it may be null.
   */
  @Bindable
  protected OnCategoryEventListener mCategoryEventListener;

  /**
   * Backs getItemClickListener; it may be null.
   */
  @Bindable
  protected OnClick mItemClickListener;

  /**
   * The views arrive already found and are stored in final fields, so they cannot be swapped
   * later.
   */
  protected ViewholderAemCategoryTilesItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout aemCategoryContainer, AppCompatTextView aemCategoryName,
      CardView cardAemCategory, AppCompatImageView ivAemCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aemCategoryContainer = aemCategoryContainer;
    this.aemCategoryName = aemCategoryName;
    this.cardAemCategory = cardAemCategory;
    this.ivAemCategory = ivAemCategory;
  }

  /**
   * The setters are abstract, and the getters return the protected fields directly, so each getter
   * returns null until its setter runs.
   */
  public abstract void setAemCategoryUiModel(@Nullable AEMZoneUiModel aemCategoryUiModel);

  @Nullable
  public AEMZoneUiModel getAemCategoryUiModel() {
    return mAemCategoryUiModel;
  }

  public abstract void setCategoryEventListener(
      @Nullable OnCategoryEventListener categoryEventListener);

  @Nullable
  public OnCategoryEventListener getCategoryEventListener() {
    return mCategoryEventListener;
  }

  public abstract void setItemClickListener(@Nullable OnClick itemClickListener);

  @Nullable
  public OnClick getItemClickListener() {
    return mItemClickListener;
  }

  @NonNull
  public static ViewholderAemCategoryTilesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemCategoryTilesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tile is added to root, which may be null.
    return ViewDataBinding.<ViewholderAemCategoryTilesItemBinding>inflateInternal(inflater, R.layout.viewholder_aem_category_tiles_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAemCategoryTilesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemCategoryTilesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the tile comes back detached.
    return ViewDataBinding.<ViewholderAemCategoryTilesItemBinding>inflateInternal(inflater, R.layout.viewholder_aem_category_tiles_item, null, false, component);
  }

  public static ViewholderAemCategoryTilesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAemCategoryTilesItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view using this layout's id and casts the result to this type.
    return (ViewholderAemCategoryTilesItemBinding)bind(component, view, R.layout.viewholder_aem_category_tiles_item);
  }
}
