/*
 * Declares typed fields for six views of the store details page layout and static factories that
 * inflate or bind that layout. Both inflate paths go through inflateInternal with
 * R.layout.fragment_store_details_page, and the bind path casts the result of the base bind call
 * for that layout id. Each overload without a component passes DataBindingUtil's default component
 * to its deprecated counterpart. Subclasses supply the view instances through the protected
 * constructor, which stores each one once in a final field.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.R;

public abstract class FragmentStoreDetailsPageBinding extends ViewDataBinding {
  @NonNull
  public final View bottomSheetHead;

  @NonNull
  public final FrameLayout flMap;

  @NonNull
  public final AppCompatImageView ivGetDirection;

  @NonNull
  public final AppCompatImageView ivStoreBack;

  @NonNull
  public final RecyclerView recyclerStoreDetails;

  @NonNull
  public final CardView storeRootBottomSheet;

  /**
   * _localFieldCount is passed to the base class. The view arguments must come in this order,
   * because each one is assigned to the field in the same position.
   */
  protected FragmentStoreDetailsPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomSheetHead, FrameLayout flMap, AppCompatImageView ivGetDirection,
      AppCompatImageView ivStoreBack, RecyclerView recyclerStoreDetails,
      CardView storeRootBottomSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetHead = bottomSheetHead;
    this.flMap = flMap;
    this.ivGetDirection = ivGetDirection;
    this.ivStoreBack = ivStoreBack;
    this.recyclerStoreDetails = recyclerStoreDetails;
    this.storeRootBottomSheet = storeRootBottomSheet;
  }

  /**
   * root is used as the parent during inflation, and attachToRoot decides whether the new view is
   * added to it.
   */
  @NonNull
  public static FragmentStoreDetailsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStoreDetailsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStoreDetailsPageBinding>inflateInternal(inflater, R.layout.fragment_store_details_page, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container.
   */
  @NonNull
  public static FragmentStoreDetailsPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStoreDetailsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStoreDetailsPageBinding>inflateInternal(inflater, R.layout.fragment_store_details_page, null, false, component);
  }

  /**
   * The view should be the root of fragment_store_details_page, because the binding is resolved
   * using that layout id and the result is cast to this type.
   */
  @NonNull
  public static FragmentStoreDetailsPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStoreDetailsPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentStoreDetailsPageBinding)bind(component, view, R.layout.fragment_store_details_page);
  }
}
