/*
 * Exposes seven views of the marketing_titles_row layout: detail title and content, key title and
 * description, two legend items and a divider. Three nullable values can be bound: a legends
 * model, a default model and a ProductDetailsViewModel. Each is held in a protected field behind
 * an abstract setter and a plain getter, so how writes reach the views is left to a subclass. The
 * static inflate and bind overloads all resolve to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.marketing_titles_row, and the non-deprecated forms fill in
 * DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.catalog.MarketingTitlesModel;
import com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel;

public abstract class MarketingTitlesRowBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView detailContent;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final AppCompatTextView keyDescription;

  @NonNull
  public final AppCompatTextView keyTitle;

  @NonNull
  public final TextView legendsItem1;

  @NonNull
  public final TextView legendsItem2;

  @NonNull
  public final View vDividerLineOne;

  /**
   * The legends model and the default model are two nested types of MarketingTitlesModel held side
   * by side; both stay null until set.
   */
  @Bindable
  protected MarketingTitlesModel.LegendsMarketingTitlesModel mLegendModel;

  @Bindable
  protected MarketingTitlesModel.DefaultMarketingTitlesModel mModel;

  /**
   * The getter returns the reference last stored, so the caller sees the same view model instance.
   */
  @Bindable
  protected ProductDetailsViewModel mProductDetailViewModel;

  /**
   * Stores the seven views the subclass found. Several parameters share the AppCompatTextView and
   * TextView types, so swapping their order would still compile but would point the fields at the
   * wrong views.
   */
  protected MarketingTitlesRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView detailContent, TextView detailTitle, AppCompatTextView keyDescription,
      AppCompatTextView keyTitle, TextView legendsItem1, TextView legendsItem2,
      View vDividerLineOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailContent = detailContent;
    this.detailTitle = detailTitle;
    this.keyDescription = keyDescription;
    this.keyTitle = keyTitle;
    this.legendsItem1 = legendsItem1;
    this.legendsItem2 = legendsItem2;
    this.vDividerLineOne = vDividerLineOne;
  }

  /**
   * The setters are abstract and leave change handling to the subclass; writing mLegendModel,
   * mModel or mProductDetailViewModel directly bypasses it.
   */
  public abstract void setLegendModel(
      @Nullable MarketingTitlesModel.LegendsMarketingTitlesModel legendModel);

  @Nullable
  public MarketingTitlesModel.LegendsMarketingTitlesModel getLegendModel() {
    return mLegendModel;
  }

  public abstract void setModel(@Nullable MarketingTitlesModel.DefaultMarketingTitlesModel model);

  @Nullable
  public MarketingTitlesModel.DefaultMarketingTitlesModel getModel() {
    return mModel;
  }

  public abstract void setProductDetailViewModel(
      @Nullable ProductDetailsViewModel productDetailViewModel);

  @Nullable
  public ProductDetailsViewModel getProductDetailViewModel() {
    return mProductDetailViewModel;
  }

  /**
   * With attachToRoot false the row is returned detached, and root only supplies layout params.
   */
  @NonNull
  public static MarketingTitlesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static MarketingTitlesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MarketingTitlesRowBinding>inflateInternal(inflater, R.layout.marketing_titles_row, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the row's root layout params are not resolved against one.
   */
  @NonNull
  public static MarketingTitlesRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static MarketingTitlesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MarketingTitlesRowBinding>inflateInternal(inflater, R.layout.marketing_titles_row, null, false, component);
  }

  /**
   * Expects the root view of a marketing_titles_row layout; the cast in the overload below fails
   * if the view's binding is another type.
   */
  @NonNull
  public static MarketingTitlesRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static MarketingTitlesRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (MarketingTitlesRowBinding)bind(component, view, R.layout.marketing_titles_row);
  }
}
