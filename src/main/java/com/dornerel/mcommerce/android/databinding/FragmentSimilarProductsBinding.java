/*
 * Declares the binding for the similar-products bottom-sheet layout: final fields for ten views,
 * two bindable variables and static ways to create or find the binding. Each inflate overload ends
 * in inflateInternal with the fragment_similar_products layout, and bind looks up the binding of
 * an already inflated view of that layout. Overloads without a component argument use
 * DataBindingUtil's default component. Subclasses implement the two setters and decide how each
 * variable drives the views.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.SimilarProductsViewModel;

public abstract class FragmentSimilarProductsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bottomSheetClose;

  @NonNull
  public final AppCompatTextView bottomSheetCount;

  @NonNull
  public final AppCompatTextView bottomSheetEmpty;

  @NonNull
  public final View bottomSheetHead;

  @NonNull
  public final AppCompatTextView bottomSheetTitle;

  @NonNull
  public final RelativeLayout headerRl;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final FrameLayout rootBottomSheet;

  @NonNull
  public final RecyclerView rvStoreListBottomSheet;

  /**
   * Holds the bottom sheet model that getModel returns; only a subclass setter assigns it.
   */
  @Bindable
  protected BottomSheetUiModel mModel;

  /**
   * Holds the similar-products view model that getViewmodel returns; only a subclass setter
   * assigns it.
   */
  @Bindable
  protected SimilarProductsViewModel mViewmodel;

  /**
   * The subclass passes views it has already found and cast, and _localFieldCount is the number of
   * observable fields it registers. Each view is stored once in a final field.
   */
  protected FragmentSimilarProductsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bottomSheetClose, AppCompatTextView bottomSheetCount,
      AppCompatTextView bottomSheetEmpty, View bottomSheetHead, AppCompatTextView bottomSheetTitle,
      RelativeLayout headerRl, CoordinatorLayout mainContent, ProgressBar progressBarLoading,
      FrameLayout rootBottomSheet, RecyclerView rvStoreListBottomSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetClose = bottomSheetClose;
    this.bottomSheetCount = bottomSheetCount;
    this.bottomSheetEmpty = bottomSheetEmpty;
    this.bottomSheetHead = bottomSheetHead;
    this.bottomSheetTitle = bottomSheetTitle;
    this.headerRl = headerRl;
    this.mainContent = mainContent;
    this.progressBarLoading = progressBarLoading;
    this.rootBottomSheet = rootBottomSheet;
    this.rvStoreListBottomSheet = rvStoreListBottomSheet;
  }

  @NonNull
  public static FragmentSimilarProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, then takes the same path as the overload with a
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_similar_products, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSimilarProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaches it only when attachToRoot is true, and returns the
    // binding for the new view tree.
    return ViewDataBinding.<FragmentSimilarProductsBinding>inflateInternal(inflater, R.layout.fragment_similar_products, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSimilarProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and takes the same path as the overload with a
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_similar_products, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSimilarProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view to a
    // parent.
    return ViewDataBinding.<FragmentSimilarProductsBinding>inflateInternal(inflater, R.layout.fragment_similar_products, null, false, component);
  }

  public static FragmentSimilarProductsBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component and takes the same path as the overload with a
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentSimilarProductsBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the fragment_similar_products layout id, and the result is cast to this binding type,
    // so the view must come from that layout.
    return (FragmentSimilarProductsBinding)bind(component, view, R.layout.fragment_similar_products);
  }

  @Nullable
  public BottomSheetUiModel getModel() {
    // Returns the last model set, or null if none has been set.
    return mModel;
  }

  @Nullable
  public SimilarProductsViewModel getViewmodel() {
    // Returns the last view model set, or null if none has been set.
    return mViewmodel;
  }

  /**
   * Subclasses decide whether setting the model marks views for rebinding.
   */
  public abstract void setModel(@Nullable BottomSheetUiModel model);

  /**
   * Subclasses decide what setting the view model registers or updates.
   */
  public abstract void setViewmodel(@Nullable SimilarProductsViewModel viewmodel);
}
