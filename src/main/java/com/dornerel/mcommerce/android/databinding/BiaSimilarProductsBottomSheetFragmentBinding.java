/*
 * Base type for the similar-products bottom sheet binding. It exposes five views as public final
 * fields and holds three bindable variables: a product listener, the main activity view model and
 * the similar-products view model. The setters are abstract, so the subclass can register
 * observers and schedule a rebind; the getters just return the stored fields. Every static inflate
 * and bind overload ends in inflateInternal or bind with
 * R.layout.bia_similar_products_bottom_sheet_fragment.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.personalization.buyitagain.viewmodel.BiaSimilarProductsViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.adapters.ProductListener;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class BiaSimilarProductsBottomSheetFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View biaOosNoResult;

  @NonNull
  public final AppCompatImageButton ivClose;

  @NonNull
  public final RecyclerView oosList;

  @NonNull
  public final View topLine;

  @NonNull
  public final UMAProgressDialog umaProgressDialog;

  /**
   * Not observed for changes. The subclass passes it, together with the main view model, to the
   * list setup when rebinding.
   */
  @Bindable
  protected ProductListener mListener;

  /**
   * Observed as local field 0 in the subclass, so a change notification from it triggers a rebind.
   */
  @Bindable
  protected MainActivityViewModel mMainViewModel;

  /**
   * Source of the loading and product-list LiveData that drive the visibility of the progress
   * dialog, the list and the no-result view.
   */
  @Bindable
  protected BiaSimilarProductsViewModel mViewModel;

  protected BiaSimilarProductsBottomSheetFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View biaOosNoResult, AppCompatImageButton ivClose,
      RecyclerView oosList, View topLine, UMAProgressDialog umaProgressDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.biaOosNoResult = biaOosNoResult;
    this.ivClose = ivClose;
    this.oosList = oosList;
    this.topLine = topLine;
    this.umaProgressDialog = umaProgressDialog;
  }

  /**
   * The subclass stores the value, sets a dirty bit and requests a rebind. Assigning mListener
   * directly would skip those steps and leave the views unchanged.
   */
  public abstract void setListener(@Nullable ProductListener listener);

  @Nullable
  public ProductListener getListener() {
    return mListener;
  }

  /**
   * Besides storing the value, the subclass registers an observer on it, dropping the observer on
   * the previous object.
   */
  public abstract void setMainViewModel(@Nullable MainActivityViewModel mainViewModel);

  @Nullable
  public MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  /**
   * Besides storing the value, the subclass registers it as observed field 3 and sets its dirty
   * bit.
   */
  public abstract void setViewModel(@Nullable BiaSimilarProductsViewModel viewModel);

  @Nullable
  public BiaSimilarProductsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BiaSimilarProductsBottomSheetFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component and delegates to the deprecated overload, which calls
    // inflateInternal.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BiaSimilarProductsBottomSheetFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<BiaSimilarProductsBottomSheetFragmentBinding>inflateInternal(inflater, R.layout.bia_similar_products_bottom_sheet_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static BiaSimilarProductsBottomSheetFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BiaSimilarProductsBottomSheetFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached to any view group.
    return ViewDataBinding.<BiaSimilarProductsBottomSheetFragmentBinding>inflateInternal(inflater, R.layout.bia_similar_products_bottom_sheet_fragment, null, false, component);
  }

  public static BiaSimilarProductsBottomSheetFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BiaSimilarProductsBottomSheetFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base bind result for this layout to the concrete binding type.
    return (BiaSimilarProductsBottomSheetFragmentBinding)bind(component, view, R.layout.bia_similar_products_bottom_sheet_fragment);
  }
}
