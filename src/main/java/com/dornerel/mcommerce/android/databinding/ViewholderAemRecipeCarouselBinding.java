/*
 * Declares the typed binding for the recipe carousel view holder layout: four views with ids,
 * three bindable inputs (zone model, click listener, new section-header flag) and static factories
 * that inflate the layout or attach to an existing view. Setters are abstract and supplied by the
 * concrete binding, which marks changes and rebinds; the getters just return the stored fields.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.dornerel.coreui.customviews.carousel.CarouselView;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderAemRecipeCarouselBinding extends ViewDataBinding {
  @NonNull
  public final CarouselView cvRelatedCategories;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final ComposeView sectionHeaderComposeView;

  @NonNull
  public final AppCompatTextView tvRecipeTitle;

  /**
   * Bindable inputs are stored here by the concrete setters and read during executeBindings.
   */
  @Bindable
  protected AEMZoneUiModel mModel;

  @Bindable
  protected OnClick mListener;

  /**
   * Nullable; the concrete binding treats null as false when choosing between the two header
   * styles.
   */
  @Bindable
  protected Boolean mNewDSSectionHeaderEnabled;

  /**
   * _localFieldCount tells the base class how many observable fields the concrete binding watches.
   */
  protected ViewholderAemRecipeCarouselBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CarouselView cvRelatedCategories, RelativeLayout headerView,
      ComposeView sectionHeaderComposeView, AppCompatTextView tvRecipeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvRelatedCategories = cvRelatedCategories;
    this.headerView = headerView;
    this.sectionHeaderComposeView = sectionHeaderComposeView;
    this.tvRecipeTitle = tvRecipeTitle;
  }

  public abstract void setModel(@Nullable AEMZoneUiModel model);

  @Nullable
  public AEMZoneUiModel getModel() {
    return mModel;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setNewDSSectionHeaderEnabled(@Nullable Boolean newDSSectionHeaderEnabled);

  @Nullable
  public Boolean getNewDSSectionHeaderEnabled() {
    return mNewDSSectionHeaderEnabled;
  }

  @NonNull
  public static ViewholderAemRecipeCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need none of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemRecipeCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates viewholder_aem_recipe_carousel and returns its binding; attachToRoot decides
    // whether the view is added to root.
    return ViewDataBinding.<ViewholderAemRecipeCarouselBinding>inflateInternal(inflater, R.layout.viewholder_aem_recipe_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAemRecipeCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemRecipeCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderAemRecipeCarouselBinding>inflateInternal(inflater, R.layout.viewholder_aem_recipe_carousel, null, false, component);
  }

  public static ViewholderAemRecipeCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAemRecipeCarouselBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to an already inflated view of this layout instead of inflating; the cast assumes
    // the view came from it.
    return (ViewholderAemRecipeCarouselBinding)bind(component, view, R.layout.viewholder_aem_recipe_carousel);
  }
}
