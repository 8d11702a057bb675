/*
 * Declares the base binding for the aisle carousel view holder layout. It holds references to a
 * header, a title text, a compose header view, the carousel and an included see-all layout. It
 * also holds four bindable values: a click listener, a browse-by-aisle model, a section-header
 * flag and a title. Static inflate and bind methods create or attach an instance for
 * viewholder_aisle_carousel. The setters are abstract for a subclass to implement, and each getter
 * returns the protected field behind it.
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
import com.gg.uma.feature.dashboard.home.uimodel.HomeBrowseByAisleUiData;
import com.dornerel.coreui.customviews.carousel.CarouselView;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderAisleCarouselBinding extends ViewDataBinding {

  @NonNull
  public final CarouselView cvBrowseByAisle;

  @NonNull
  public final RelativeLayout headerView;

  /**
   * Holds the binding object of an included layout rather than a View, so that layout's own views
   * are reached through it.
   */
  @NonNull
  public final LayoutSeeAllBinding layoutSeeAllBrowseCategory;

  @NonNull
  public final ComposeView sectionHeaderComposeView;

  @NonNull
  public final AppCompatTextView tvBrowseByAisle;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected HomeBrowseByAisleUiData mModel;

  /**
   * A boxed Boolean, so the getter can return null as well as true or false.
   */
  @Bindable
  protected Boolean mNewDSSectionHeaderEnabled;

  @Bindable
  protected String mTitle;

  /**
   * The subclass passes in the views it mapped; they are kept as final references for the life of
   * the binding.
   */
  protected ViewholderAisleCarouselBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CarouselView cvBrowseByAisle, RelativeLayout headerView,
      LayoutSeeAllBinding layoutSeeAllBrowseCategory, ComposeView sectionHeaderComposeView,
      AppCompatTextView tvBrowseByAisle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvBrowseByAisle = cvBrowseByAisle;
    this.headerView = headerView;
    this.layoutSeeAllBrowseCategory = layoutSeeAllBrowseCategory;
    this.sectionHeaderComposeView = sectionHeaderComposeView;
    this.tvBrowseByAisle = tvBrowseByAisle;
  }

  @NonNull
  public static ViewholderAisleCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAisleCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding inflateInternal creates; when attachToRoot is true, the
    // view is added to root.
    return ViewDataBinding.<ViewholderAisleCarouselBinding>inflateInternal(inflater, R.layout.viewholder_aisle_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAisleCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAisleCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching the view.
    return ViewDataBinding.<ViewholderAisleCarouselBinding>inflateInternal(inflater, R.layout.viewholder_aisle_carousel, null, false, component);
  }

  public static ViewholderAisleCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAisleCarouselBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of viewholder_aisle_carousel; the binding returned for
    // it is cast to this type.
    return (ViewholderAisleCarouselBinding)bind(component, view, R.layout.viewholder_aisle_carousel);
  }

  /**
   * Abstract, so the implementing class decides how a listener reaches the views; getListener only
   * returns the stored field.
   */
  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setModel(@Nullable HomeBrowseByAisleUiData model);

  @Nullable
  public HomeBrowseByAisleUiData getModel() {
    return mModel;
  }

  public abstract void setNewDSSectionHeaderEnabled(@Nullable Boolean newDSSectionHeaderEnabled);

  @Nullable
  public Boolean getNewDSSectionHeaderEnabled() {
    return mNewDSSectionHeaderEnabled;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }
}
