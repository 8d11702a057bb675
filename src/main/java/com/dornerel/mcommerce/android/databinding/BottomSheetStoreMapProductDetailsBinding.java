/*
 * Holds typed references to the views of the store-map product-details bottom sheet, and gives
 * static ways to inflate that layout or attach to a root that is already inflated. The constructor
 * only stores the views that a subclass passes in. The inflate and bind overloads without a
 * component argument fetch DataBindingUtil's default component and forward to the deprecated
 * overloads. Those call inflateInternal or the base bind with
 * R.layout.bottom_sheet_store_map_product_details. No bindable variables are declared, so anything
 * done per screen happens in the subclass's binding pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.R;

public abstract class BottomSheetStoreMapProductDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkboxCheckProduct;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivPrevious;

  @NonNull
  public final AppCompatImageView ivProductImage;

  @NonNull
  public final ConstraintLayout layoutProductDetails;

  @NonNull
  public final RecyclerView productDetailsRecyclerView;

  @NonNull
  public final LinearLayoutCompat rvContainerLayout;

  @NonNull
  public final AppCompatTextView tvAisleName;

  @NonNull
  public final AppCompatTextView tvProductDetails;

  @NonNull
  public final AppCompatTextView txtProductCount;

  /**
   * Takes each view in a fixed argument order and assigns each final field once. Four arguments
   * share AppCompatImageView and three share AppCompatTextView, so swapping two of them still
   * compiles but wires the wrong view.
   */
  protected BottomSheetStoreMapProductDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox checkboxCheckProduct, AppCompatImageView ivClose,
      AppCompatImageView ivNext, AppCompatImageView ivPrevious, AppCompatImageView ivProductImage,
      ConstraintLayout layoutProductDetails, RecyclerView productDetailsRecyclerView,
      LinearLayoutCompat rvContainerLayout, AppCompatTextView tvAisleName,
      AppCompatTextView tvProductDetails, AppCompatTextView txtProductCount) {
    // The local field count sizes the base class's tracking of observable fields; subclasses that
    // observe nothing pass 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxCheckProduct = checkboxCheckProduct;
    this.ivClose = ivClose;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.ivProductImage = ivProductImage;
    this.layoutProductDetails = layoutProductDetails;
    this.productDetailsRecyclerView = productDetailsRecyclerView;
    this.rvContainerLayout = rvContainerLayout;
    this.tvAisleName = tvAisleName;
    this.tvProductDetails = tvProductDetails;
    this.txtProductCount = txtProductCount;
  }

  @NonNull
  public static BottomSheetStoreMapProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params and, only when attachToRoot is true, becomes the parent of the
    // inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetStoreMapProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic call returns the binding object registered for this layout id, typed as this
    // class; component may be null.
    return ViewDataBinding.<BottomSheetStoreMapProductDetailsBinding>inflateInternal(inflater, R.layout.bottom_sheet_store_map_product_details, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetStoreMapProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetStoreMapProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root comes back unattached and without parent layout
    // params, and the caller must add it to a container.
    return ViewDataBinding.<BottomSheetStoreMapProductDetailsBinding>inflateInternal(inflater, R.layout.bottom_sheet_store_map_product_details, null, false, component);
  }

  /**
   * For a view tree that was inflated elsewhere; the view must be the root of
   * bottom_sheet_store_map_product_details.
   */
  public static BottomSheetStoreMapProductDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetStoreMapProductDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must come from this same layout.
    return (BottomSheetStoreMapProductDetailsBinding)bind(component, view, R.layout.bottom_sheet_store_map_product_details);
  }
}
