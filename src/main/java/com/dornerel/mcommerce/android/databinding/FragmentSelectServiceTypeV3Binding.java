/*
 * Holds typed references to the views of the fragment_select_service_type_v3 layout, plus three
 * bindable variables that layout expressions read: a click listener and two view models. Callers
 * get an instance only through the static inflate or bind factories, which pass that layout id to
 * ViewDataBinding and return the concrete subclass built for it. Callers then supply the variables
 * through the abstract setters, which that subclass implements. The getters only return the stored
 * field, so each yields null until its setter has run.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel;
import com.google.android.material.chip.ChipGroup;
import com.dornerel.coreui.customviews.UMAChip;
import com.dornerel.coreui.customviews.UMAExtEditText;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModelV2;

/**
 * Abstract, so inflation returns a layout-specific subclass; every view field is final and
 * assigned once in the constructor, so a view reference never changes for the life of the binding.
 */
public abstract class FragmentSelectServiceTypeV3Binding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final ImageView bottomSheetClose;

  @NonNull
  public final View bottomSheetHead;

  @NonNull
  public final ChipGroup chipGroup;

  /**
   * A nested binding for an included layout rather than a plain view, so its inner views are
   * reached through its own fields.
   */
  @NonNull
  public final LayoutSelectServiceTypeAddressBinding deliveryAddressLayout;

  @NonNull
  public final UMAChip deliveryChip;

  @NonNull
  public final LayoutDeliveryGuestUserPartialZipcodeBinding guestUserPartialZipCodeLayout;

  @NonNull
  public final UMAChip instoreChip;

  @NonNull
  public final ComposeView layoutDeliveryFpFreeMessageBanner;

  @NonNull
  public final ComposeView layoutPickupFreeMessageBanner;

  @NonNull
  public final UMAChip pickupChip;

  @NonNull
  public final Button serviceSelectionBtn;

  @NonNull
  public final RecyclerView storeListItems;

  @NonNull
  public final UMAProgressDialog umaProgressDialog;

  @NonNull
  public final UMAExtEditText zipCodeEditText;

  /**
   * Read by getListener and stays null until setListener stores a value.
   */
  @Bindable
  protected OnClick mListener;

  @Bindable
  protected SelectServiceTypeViewModelV2 mViewModel;

  @Bindable
  protected FulfillmentContainerViewModel mFulfillmentContainerViewModel;

  /**
   * The binding component, root view and count of observed local fields go to the base class
   * first; each view argument is then stored in the field of the same name.
   */
  protected FragmentSelectServiceTypeV3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier1, ImageView bottomSheetClose, View bottomSheetHead,
      ChipGroup chipGroup, LayoutSelectServiceTypeAddressBinding deliveryAddressLayout,
      UMAChip deliveryChip, LayoutDeliveryGuestUserPartialZipcodeBinding guestUserPartialZipCodeLayout,
      UMAChip instoreChip, ComposeView layoutDeliveryFpFreeMessageBanner,
      ComposeView layoutPickupFreeMessageBanner, UMAChip pickupChip, Button serviceSelectionBtn,
      RecyclerView storeListItems, UMAProgressDialog umaProgressDialog, UMAExtEditText zipCodeEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier1 = barrier1;
    this.bottomSheetClose = bottomSheetClose;
    this.bottomSheetHead = bottomSheetHead;
    this.chipGroup = chipGroup;
    this.deliveryAddressLayout = deliveryAddressLayout;
    this.deliveryChip = deliveryChip;
    this.guestUserPartialZipCodeLayout = guestUserPartialZipCodeLayout;
    this.instoreChip = instoreChip;
    this.layoutDeliveryFpFreeMessageBanner = layoutDeliveryFpFreeMessageBanner;
    this.layoutPickupFreeMessageBanner = layoutPickupFreeMessageBanner;
    this.pickupChip = pickupChip;
    this.serviceSelectionBtn = serviceSelectionBtn;
    this.storeListItems = storeListItems;
    this.umaProgressDialog = umaProgressDialog;
    this.zipCodeEditText = zipCodeEditText;
  }

  /**
   * The concrete subclass implements this, and getListener returns whatever it leaves in
   * mListener.
   */
  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable SelectServiceTypeViewModelV2 viewModel);

  @Nullable
  public SelectServiceTypeViewModelV2 getViewModel() {
    return mViewModel;
  }

  public abstract void setFulfillmentContainerViewModel(
      @Nullable FulfillmentContainerViewModel fulfillmentContainerViewModel);

  @Nullable
  public FulfillmentContainerViewModel getFulfillmentContainerViewModel() {
    return mFulfillmentContainerViewModel;
  }

  @NonNull
  public static FragmentSelectServiceTypeV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; with attachToRoot true the inflated view is
    // added under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectServiceTypeV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource id and returns its binding; a non-null root
    // supplies layout params even when attachToRoot is false.
    return ViewDataBinding.<FragmentSelectServiceTypeV3Binding>inflateInternal(inflater, R.layout.fragment_select_service_type_v3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectServiceTypeV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectServiceTypeV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false attach, the view comes back without a parent or parent layout
    // params, so the caller must add it to a hierarchy.
    return ViewDataBinding.<FragmentSelectServiceTypeV3Binding>inflateInternal(inflater, R.layout.fragment_select_service_type_v3, null, false, component);
  }

  public static FragmentSelectServiceTypeV3Binding bind(@NonNull View view) {
    // For a view already inflated from this layout; it binds with the default component instead of
    // inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectServiceTypeV3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks the binding up by layout id and returns ViewDataBinding, hence the cast
    // to this type.
    return (FragmentSelectServiceTypeV3Binding)bind(component, view, R.layout.fragment_select_service_type_v3);
  }
}
