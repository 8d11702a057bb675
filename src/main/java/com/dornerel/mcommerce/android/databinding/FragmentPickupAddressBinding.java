/*
 * Declares the binding type for the pickup-address layout. It holds final references to eight
 * views, including a bottom-sheet card, a store search view, a store list, a zip error text and a
 * progress dialog. Its static inflate and bind factories use DataBindingUtil's default component
 * when none is given. They then defer to ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_pickup_address. The object returned is an instance of a subclass that supplies
 * the found views to the protected constructor.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

/**
 * Abstract, so only a subclass that maps the layout's views can create it. The view fields are
 * final and set once in the constructor.
 */
public abstract class FragmentPickupAddressBinding extends ViewDataBinding {

  @NonNull
  public final View bottomSheetHead;

  @NonNull
  public final CardView checkoutRootBottomSheet;

  @NonNull
  public final SearchView checkoutSearchStoreView;

  @NonNull
  public final RecyclerView checkoutStoreListBottomSheet;

  @NonNull
  public final AppCompatTextView checkoutStoreListTitle;

  @NonNull
  public final ImageView imgClouds;

  @NonNull
  public final TextView txtZipError;

  @NonNull
  public final UMAProgressDialog umaProgressDialogBottomSheet;

  /**
   * _localFieldCount is passed to the base class as the number of observable slots. The eight view
   * arguments are stored in the same order as the fields.
   */
  protected FragmentPickupAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomSheetHead, CardView checkoutRootBottomSheet, SearchView checkoutSearchStoreView,
      RecyclerView checkoutStoreListBottomSheet, AppCompatTextView checkoutStoreListTitle,
      ImageView imgClouds, TextView txtZipError, UMAProgressDialog umaProgressDialogBottomSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetHead = bottomSheetHead;
    this.checkoutRootBottomSheet = checkoutRootBottomSheet;
    this.checkoutSearchStoreView = checkoutSearchStoreView;
    this.checkoutStoreListBottomSheet = checkoutStoreListBottomSheet;
    this.checkoutStoreListTitle = checkoutStoreListTitle;
    this.imgClouds = imgClouds;
    this.txtZipError = txtZipError;
    this.umaProgressDialogBottomSheet = umaProgressDialogBottomSheet;
  }

  /**
   * attachToRoot works as with LayoutInflater: when true, the inflated layout is added to root.
   */
  @NonNull
  public static FragmentPickupAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPickupAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPickupAddressBinding>inflateInternal(inflater, R.layout.fragment_pickup_address, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static FragmentPickupAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPickupAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPickupAddressBinding>inflateInternal(inflater, R.layout.fragment_pickup_address, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated from fragment_pickup_address, using the default
   * component.
   */
  @NonNull
  public static FragmentPickupAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPickupAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from this layout.
    return (FragmentPickupAddressBinding)bind(component, view, R.layout.fragment_pickup_address);
  }
}
