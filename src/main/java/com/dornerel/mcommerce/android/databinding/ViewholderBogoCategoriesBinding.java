/*
 * Declares the shape of the bogo-category row binding: the eight views it exposes, its four
 * bindable variables, and static factories that inflate or bind the viewholder_bogo_categories
 * layout. The setters are abstract and are filled in by a subclass that tracks changes and updates
 * views. The getters here return the protected fields that those setters write. The non-deprecated
 * inflate and bind overloads supply the default binding component themselves.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.deals.uimodel.BogoCategoriesUiModel;
import com.gg.uma.feature.deals.viewmodel.BogoDealsViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.coreui.customviews.carousel.CarouselView;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderBogoCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bogoDealsListContainer;

  @NonNull
  public final ComposeView carousalProductCardComposeView;

  @NonNull
  public final CarouselView cvBogoDeals;

  @NonNull
  public final AppCompatImageView imgBogoCategoryArrow;

  @NonNull
  public final AppCompatImageView imgBogoCategoryImage;

  @NonNull
  public final UMAProgressDialog progressBar;

  @NonNull
  public final AppCompatTextView tvBogoCategoryCount;

  @NonNull
  public final AppCompatTextView tvBogoCategoryName;

  @Bindable
  protected BogoCategoriesUiModel mUiModel;

  @Bindable
  protected Integer mPos;

  @Bindable
  protected OnClick mItemClickListener;

  @Bindable
  protected BogoDealsViewModel mViewmodel;

  /**
   * The subclass passes in views it has already looked up in binding-slot order. _localFieldCount
   * is how many observable fields the subclass watches.
   */
  protected ViewholderBogoCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bogoDealsListContainer, ComposeView carousalProductCardComposeView,
      CarouselView cvBogoDeals, AppCompatImageView imgBogoCategoryArrow,
      AppCompatImageView imgBogoCategoryImage, UMAProgressDialog progressBar,
      AppCompatTextView tvBogoCategoryCount, AppCompatTextView tvBogoCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bogoDealsListContainer = bogoDealsListContainer;
    this.carousalProductCardComposeView = carousalProductCardComposeView;
    this.cvBogoDeals = cvBogoDeals;
    this.imgBogoCategoryArrow = imgBogoCategoryArrow;
    this.imgBogoCategoryImage = imgBogoCategoryImage;
    this.progressBar = progressBar;
    this.tvBogoCategoryCount = tvBogoCategoryCount;
    this.tvBogoCategoryName = tvBogoCategoryName;
  }

  public abstract void setUiModel(@Nullable BogoCategoriesUiModel uiModel);

  @Nullable
  public BogoCategoriesUiModel getUiModel() {
    return mUiModel;
  }

  public abstract void setPos(@Nullable Integer pos);

  @Nullable
  public Integer getPos() {
    return mPos;
  }

  public abstract void setItemClickListener(@Nullable OnClick itemClickListener);

  @Nullable
  public OnClick getItemClickListener() {
    return mItemClickListener;
  }

  public abstract void setViewmodel(@Nullable BogoDealsViewModel viewmodel);

  @Nullable
  public BogoDealsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ViewholderBogoCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root. With false, root only supplies layout
    // params and the row stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderBogoCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderBogoCategoriesBinding>inflateInternal(inflater, R.layout.viewholder_bogo_categories, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderBogoCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null root and attachToRoot false, so no parent layout params are applied and
    // the caller must add the view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderBogoCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderBogoCategoriesBinding>inflateInternal(inflater, R.layout.viewholder_bogo_categories, null, false, component);
  }

  /**
   * Wraps a view already inflated from viewholder_bogo_categories instead of inflating a new one.
   * The cast in the component overload relies on the view coming from that layout.
   */
  public static ViewholderBogoCategoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderBogoCategoriesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderBogoCategoriesBinding)bind(component, view, R.layout.viewholder_bogo_categories);
  }
}
