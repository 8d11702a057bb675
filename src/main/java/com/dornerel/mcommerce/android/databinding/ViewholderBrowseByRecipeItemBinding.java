/*
 * Declares the view handles and bindable variables for the browse-by-recipe item layout. How the
 * variables reach the views is left to a subclass that implements the abstract setters. Each of
 * the six public view fields is assigned once in the constructor, from views the subclass passes
 * in. The static inflate and bind overloads all end in a library call that uses the one layout
 * resource, either inflating it or attaching to an existing view, and cast the result to this
 * type. The shorter overloads fill in the default binding component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.gg.uma.util.listeners.OnCategoryEventListener;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderBrowseByRecipeItemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout aemCategoryContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView aemCategoryName;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout aisleCarouselContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivAemCategory;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivBrowseAisle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textAisleName;

  /**
   * The protected m-fields hold the last values given to the setters. The getters return them
   * exactly as stored, including null.
   */
  @Bindable
  protected AEMZoneUiModel mAemCategoryUiModel;

  @Bindable
  protected OnCategoryEventListener mCategoryEventListener;

  /**
   * Count and position are boxed, so a layout can leave them unset. The subclass unboxes null to 0
   * before computing with them.
   */
  @Bindable
  protected Integer mCount;

  /**
   * Boxed as well; the subclass treats a null value as false.
   */
  @Bindable
  protected Boolean mIsForBottomSheet;

  @Bindable
  protected OnClick mItemClickListener;

  @Bindable
  protected Integer mPos;

  protected ViewholderBrowseByRecipeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout aemCategoryContainer,
      androidx.appcompat.widget.AppCompatTextView aemCategoryName,
      androidx.constraintlayout.widget.ConstraintLayout aisleCarouselContainer,
      androidx.appcompat.widget.AppCompatImageView ivAemCategory,
      androidx.appcompat.widget.AppCompatImageView ivBrowseAisle,
      androidx.appcompat.widget.AppCompatTextView textAisleName) {
    // The base class uses _localFieldCount to size its tracking of observed fields. The subclass
    // passes 0, because none of these variables is observed field by field.
    super(_bindingComponent, _root, _localFieldCount);
    this.aemCategoryContainer = aemCategoryContainer;
    this.aemCategoryName = aemCategoryName;
    this.aisleCarouselContainer = aisleCarouselContainer;
    this.ivAemCategory = ivAemCategory;
    this.ivBrowseAisle = ivBrowseAisle;
    this.textAisleName = textAisleName;
  }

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

  public abstract void setCount(@Nullable Integer count);

  @Nullable
  public Integer getCount() {
    return mCount;
  }

  public abstract void setIsForBottomSheet(@Nullable Boolean isForBottomSheet);

  @Nullable
  public Boolean getIsForBottomSheet() {
    return mIsForBottomSheet;
  }

  public abstract void setItemClickListener(@Nullable OnClick itemClickListener);

  @Nullable
  public OnClick getItemClickListener() {
    return mItemClickListener;
  }

  public abstract void setPos(@Nullable Integer pos);

  @Nullable
  public Integer getPos() {
    return mPos;
  }

  @NonNull
  public static ViewholderBrowseByRecipeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the application-wide default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderBrowseByRecipeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the parent layout params, and attachToRoot decides whether the inflated view
    // is also added to root, as with LayoutInflater.
    return (ViewholderBrowseByRecipeItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_browse_by_recipe_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderBrowseByRecipeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderBrowseByRecipeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the view is created detached and without parent layout
    // params.
    return (ViewholderBrowseByRecipeItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_browse_by_recipe_item, null, false, component);
  }

  @NonNull
  public static ViewholderBrowseByRecipeItemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderBrowseByRecipeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from this layout instead of creating a new one.
    return (ViewholderBrowseByRecipeItemBinding)bind(component, view, R.layout.viewholder_browse_by_recipe_item);
  }
}
