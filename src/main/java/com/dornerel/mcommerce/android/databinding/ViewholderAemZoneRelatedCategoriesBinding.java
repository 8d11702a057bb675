/*
 * Abstract binding for the related-categories zone view holder. It keeps final references to the
 * layout's views: a carousel, two ComposeView hosts, a header, a title, a divider and an included
 * see-all binding. It also holds bindable fields for a model, a listener and four Boolean flags;
 * only their getters are defined here, and the setters are left abstract for the implementing
 * class. Static inflate and bind methods create instances for
 * viewholder_aem_zone_related_categories, and the overloads without a component use
 * DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.dornerel.coreui.customviews.carousel.CarouselView;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderAemZoneRelatedCategoriesBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Bindable state is protected so the implementing class's setters can write it. Each getter
   * returns the stored value as is, which may be null.
   */
  @Bindable
  protected Boolean mIsForMkpLanding;

  @Bindable
  protected Boolean mIsHomeComponentComposeMigrationEnabled;

  @Bindable
  protected Boolean mIsL2AuthorableCategoryEnabled;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected AEMZoneUiModel mModel;

  @Bindable
  protected Boolean mNewDSSectionHeaderEnabled;

  @NonNull
  public final CarouselView cvRelatedCategories;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final RelativeLayout headerView;

  /**
   * Binding of the included see-all layout, exposed so callers can reach its views and variables.
   */
  @NonNull
  public final LayoutSeeAllBinding layoutSeeAllBrowseCategory;

  @NonNull
  public final ConstraintLayout parentLayout;

  /**
   * Compose content is hosted in these two ComposeView fields, which sit alongside the classic
   * views such as the carousel and the header.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView relatedCategoriesComposeView;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView sectionHeaderComposeView;

  @NonNull
  public final AppCompatTextView tvCategoryTitle;

  protected ViewholderAemZoneRelatedCategoriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CarouselView cvRelatedCategories, View dividerLine,
      RelativeLayout headerView, LayoutSeeAllBinding layoutSeeAllBrowseCategory,
      ConstraintLayout parentLayout, ComposeView relatedCategoriesComposeView,
      ComposeView sectionHeaderComposeView, AppCompatTextView tvCategoryTitle) {
    // _localFieldCount is the number of observed fields that ViewDataBinding allocates for this
    // binding; the view references are then stored unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvRelatedCategories = cvRelatedCategories;
    this.dividerLine = dividerLine;
    this.headerView = headerView;
    this.layoutSeeAllBrowseCategory = layoutSeeAllBrowseCategory;
    this.parentLayout = parentLayout;
    this.relatedCategoriesComposeView = relatedCategoriesComposeView;
    this.sectionHeaderComposeView = sectionHeaderComposeView;
    this.tvCategoryTitle = tvCategoryTitle;
  }

  /**
   * This setter and the five like it are abstract, so how a value is stored and when the view
   * rebinds is decided by the implementing class.
   */
  public abstract void setIsForMkpLanding(@Nullable Boolean isForMkpLanding);

  @Nullable
  public Boolean getIsForMkpLanding() {
    return mIsForMkpLanding;
  }

  public abstract void setIsHomeComponentComposeMigrationEnabled(
      @Nullable Boolean isHomeComponentComposeMigrationEnabled);

  @Nullable
  public Boolean getIsHomeComponentComposeMigrationEnabled() {
    return mIsHomeComponentComposeMigrationEnabled;
  }

  public abstract void setIsL2AuthorableCategoryEnabled(
      @Nullable Boolean isL2AuthorableCategoryEnabled);

  @Nullable
  public Boolean getIsL2AuthorableCategoryEnabled() {
    return mIsL2AuthorableCategoryEnabled;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setModel(@Nullable AEMZoneUiModel Model);

  @Nullable
  public AEMZoneUiModel getModel() {
    return mModel;
  }

  public abstract void setNewDSSectionHeaderEnabled(@Nullable Boolean newDSSectionHeaderEnabled);

  @Nullable
  public Boolean getNewDSSectionHeaderEnabled() {
    return mNewDSSectionHeaderEnabled;
  }

  @NonNull
  public static ViewholderAemZoneRelatedCategoriesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default binding component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneRelatedCategoriesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the root view has no layout parent until
    // a caller adds it.
    return (ViewholderAemZoneRelatedCategoriesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_aem_zone_related_categories, null, false, component);
  }

  @NonNull
  public static ViewholderAemZoneRelatedCategoriesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneRelatedCategoriesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Same as the overload above, except that the caller's parent and attach choice are used.
    return (ViewholderAemZoneRelatedCategoriesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_aem_zone_related_categories, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAemZoneRelatedCategoriesBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneRelatedCategoriesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for this layout id, so the view must come from
    // viewholder_aem_zone_related_categories.
    return (ViewholderAemZoneRelatedCategoriesBinding)bind(component, view, R.layout.viewholder_aem_zone_related_categories);
  }
}
