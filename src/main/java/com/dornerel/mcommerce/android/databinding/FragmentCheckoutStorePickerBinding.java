/*
 * Declares the binding for the fragment_checkout_store_picker layout. It exposes fourteen views as
 * final fields annotated @NonNull and holds a nullable CheckoutStorePickerViewModel for the
 * layout's expressions. The static inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view that was already inflated from it. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The view
 * model setter is abstract, so attaching the model and rebinding views is left to the concrete
 * subclass, and getBaseViewModel only reads back what was last stored.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.checkout.viewmodel.CheckoutStorePickerViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentCheckoutStorePickerBinding extends ViewDataBinding {
  @NonNull
  public final View bottomSheetHead;

  @NonNull
  public final Button btnSaveDugAddressIsm;

  @NonNull
  public final CardView checkoutRootBottomSheet;

  @NonNull
  public final SearchView checkoutSearchStoreView;

  @NonNull
  public final RecyclerView checkoutStoreListBottomSheet;

  @NonNull
  public final AppCompatTextView checkoutStoreListTitle;

  @NonNull
  public final AppCompatTextView clickforlocation;

  @NonNull
  public final FrameLayout flMap;

  @NonNull
  public final ImageView imgClouds;

  @NonNull
  public final AppCompatImageView ivStorePickerBack;

  @NonNull
  public final RecyclerView rvStorePicker;

  @NonNull
  public final TextView txtZipError;

  @NonNull
  public final UMAProgressDialog umaProgressDialog;

  @NonNull
  public final UMAProgressDialog umaProgressDialogBottomSheet;

  /**
   * Protected so the subclass setter can assign it. It stays null until setBaseViewModel runs, and
   * the subclass reads it on every binding pass.
   */
  @Bindable
  protected CheckoutStorePickerViewModel mBaseViewModel;

  /**
   * Stores the views the subclass has already located into their final fields. _localFieldCount
   * goes to ViewDataBinding and bounds the local field ids the subclass may register with
   * updateRegistration.
   */
  protected FragmentCheckoutStorePickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomSheetHead, Button btnSaveDugAddressIsm,
      CardView checkoutRootBottomSheet, SearchView checkoutSearchStoreView,
      RecyclerView checkoutStoreListBottomSheet, AppCompatTextView checkoutStoreListTitle,
      AppCompatTextView clickforlocation, FrameLayout flMap, ImageView imgClouds,
      AppCompatImageView ivStorePickerBack, RecyclerView rvStorePicker, TextView txtZipError,
      UMAProgressDialog umaProgressDialog, UMAProgressDialog umaProgressDialogBottomSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetHead = bottomSheetHead;
    this.btnSaveDugAddressIsm = btnSaveDugAddressIsm;
    this.checkoutRootBottomSheet = checkoutRootBottomSheet;
    this.checkoutSearchStoreView = checkoutSearchStoreView;
    this.checkoutStoreListBottomSheet = checkoutStoreListBottomSheet;
    this.checkoutStoreListTitle = checkoutStoreListTitle;
    this.clickforlocation = clickforlocation;
    this.flMap = flMap;
    this.imgClouds = imgClouds;
    this.ivStorePickerBack = ivStorePickerBack;
    this.rvStorePicker = rvStorePicker;
    this.txtZipError = txtZipError;
    this.umaProgressDialog = umaProgressDialog;
    this.umaProgressDialogBottomSheet = umaProgressDialogBottomSheet;
  }

  /**
   * Inflates under root using the default binding component. When attachToRoot is true the layout
   * is added to root as well as being returned.
   */
  @NonNull
  public static FragmentCheckoutStorePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCheckoutStorePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so any view from another layout fails here rather than producing a
    // partially mapped binding.
    return ViewDataBinding.<FragmentCheckoutStorePickerBinding>inflateInternal(inflater, R.layout.fragment_checkout_store_picker, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: root is null and attachToRoot is false, so the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static FragmentCheckoutStorePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCheckoutStorePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckoutStorePickerBinding>inflateInternal(inflater, R.layout.fragment_checkout_store_picker, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_checkout_store_picker, for example inside
   * a fragment's onViewCreated, using the default component.
   */
  public static FragmentCheckoutStorePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCheckoutStorePickerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library bind call returns a plain ViewDataBinding mapped against the store-picker layout
    // id, which is then cast to this type.
    return (FragmentCheckoutStorePickerBinding)bind(component, view, R.layout.fragment_checkout_store_picker);
  }

  /**
   * Returns whatever was last passed to setBaseViewModel, including null. It does not trigger a
   * rebind.
   */
  @Nullable
  public CheckoutStorePickerViewModel getBaseViewModel() {
    return mBaseViewModel;
  }

  /**
   * The subclass implementation also starts observing the model and schedules a rebind, so callers
   * should set the model through this method rather than the field.
   */
  public abstract void setBaseViewModel(@Nullable CheckoutStorePickerViewModel baseViewModel);
}
