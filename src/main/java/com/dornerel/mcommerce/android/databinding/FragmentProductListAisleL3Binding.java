/*
 * Declares the typed binding for the fragment_product_list_aisle_l3 layout. Its public final
 * fields expose the layout's views, and three bindable variables feed the layout's expressions: a
 * counter content description, an AisleL3ViewModel and a MainActivityViewModel. Every static
 * inflate and bind factory ends in ViewDataBinding, which builds the concrete subclass for this
 * layout id and passes the located views to the protected constructor. The variable setters are
 * abstract, so the subclass decides how a change marks views dirty and schedules a rebind, while
 * the getters here only read the protected backing fields.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.browsebyaisle.viewmodel.AisleL3ViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

@SuppressWarnings("deprecation")
public abstract class FragmentProductListAisleL3Binding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final View filterSortPlaceHolder;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ComposeView horizontalProductCardComposeView;

  @NonNull
  public final ImageView imgFilterSort;

  @NonNull
  public final View incEmptyResult;

  @NonNull
  public final AppCompatImageView ivCart;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final RecyclerView rvAisleList;

  @NonNull
  public final RecyclerView rvProductList;

  @NonNull
  public final TextView tvAppBarTitle;

  @NonNull
  public final AppCompatImageView tvBackNavigation;

  @NonNull
  public final AppCompatTextView tvCartCount;

  @NonNull
  public final View tvResultsPlaceHolder;

  @NonNull
  public final TextView txtResults;

  /**
   * Stays null until setCounterContentDescription is called; the getter returns it exactly as
   * stored.
   */
  @Bindable
  protected String mCounterContentDescription;

  /**
   * Screen view model that the layout expressions read. It is null until setViewModel runs, and
   * getViewModel reads it without going through the subclass.
   */
  @Bindable
  protected AisleL3ViewModel mViewModel;

  /**
   * Null until setMainViewModel runs; getMainViewModel returns whatever reference was last stored.
   */
  @Bindable
  protected MainActivityViewModel mMainViewModel;

  /**
   * Receives each view after the subclass has located it and stores it once. _localFieldCount
   * tells the base class how many observable slots it must track for this layout.
   */
  protected FragmentProductListAisleL3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, CollapsingToolbarLayout collapsingToolbar,
      View filterSortPlaceHolder, ConstraintLayout headerLayout,
      ComposeView horizontalProductCardComposeView, ImageView imgFilterSort, View incEmptyResult,
      AppCompatImageView ivCart, AppCompatImageView ivSearch, RecyclerView rvAisleList,
      RecyclerView rvProductList, TextView tvAppBarTitle, AppCompatImageView tvBackNavigation,
      AppCompatTextView tvCartCount, View tvResultsPlaceHolder, TextView txtResults) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.filterSortPlaceHolder = filterSortPlaceHolder;
    this.headerLayout = headerLayout;
    this.horizontalProductCardComposeView = horizontalProductCardComposeView;
    this.imgFilterSort = imgFilterSort;
    this.incEmptyResult = incEmptyResult;
    this.ivCart = ivCart;
    this.ivSearch = ivSearch;
    this.rvAisleList = rvAisleList;
    this.rvProductList = rvProductList;
    this.tvAppBarTitle = tvAppBarTitle;
    this.tvBackNavigation = tvBackNavigation;
    this.tvCartCount = tvCartCount;
    this.tvResultsPlaceHolder = tvResultsPlaceHolder;
    this.txtResults = txtResults;
  }

  /**
   * Abstract so the subclass can set its own dirty bit and request a rebind. Callers should change
   * the value through this setter, not by writing the field.
   */
  public abstract void setCounterContentDescription(@Nullable String counterContentDescription);

  public String getCounterContentDescription() {
    return mCounterContentDescription;
  }

  public abstract void setViewModel(@Nullable AisleL3ViewModel viewModel);

  public AisleL3ViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setMainViewModel(@Nullable MainActivityViewModel mainViewModel);

  public MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  /**
   * Inflates with the default binding component. Pass attachToRoot false when the caller adds the
   * returned root to the parent itself.
   */
  @NonNull
  public static FragmentProductListAisleL3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload that takes a caller-supplied binding component. The fixed layout id is what ties the
   * inflated result to this binding type.
   */
  @NonNull
  @Deprecated
  public static FragmentProductListAisleL3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProductListAisleL3Binding>inflateInternal(inflater, R.layout.fragment_product_list_aisle_l3, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root gets no layout params
   * from a parent.
   */
  @NonNull
  public static FragmentProductListAisleL3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductListAisleL3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProductListAisleL3Binding>inflateInternal(inflater, R.layout.fragment_product_list_aisle_l3, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component, instead
   * of inflating a new one.
   */
  public static FragmentProductListAisleL3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductListAisleL3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having come from fragment_product_list_aisle_l3, the layout id
    // handed to the base bind.
    return (FragmentProductListAisleL3Binding)bind(component, view, R.layout.fragment_product_list_aisle_l3);
  }
}
