/*
 * Abstract binding for the select-service-type address layout. It holds the three views of that
 * layout and four bindable variables; a subclass implements the setters, which record the value
 * and schedule a rebind. The getters only return the last value a setter stored and never read
 * from the views. Every static inflate and bind overload ends in a ViewDataBinding helper with
 * R.layout.layout_select_service_type_address, using the default binding component when the caller
 * passes none.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.account.Address;

public abstract class LayoutSelectServiceTypeAddressBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView editAddressBtn;

  @NonNull
  public final TextView yourAddress;

  /**
   * The four bindable fields below are written only by the subclass setters; each stays null until
   * its setter runs, and the getters return it unchanged.
   */
  @Bindable
  protected FulfillmentContainerViewModel mFulfillmentContainerViewModel;

  @Bindable
  protected String mAddress;

  @Bindable
  protected Boolean mIsLoggedIn;

  @Bindable
  protected Address mSelectedAddress;

  /**
   * The subclass looks up the views and passes them in, so these final fields are set once;
   * _localFieldCount tells the base class how many observed slots to keep.
   */
  protected LayoutSelectServiceTypeAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView address, ImageView editAddressBtn, TextView yourAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.editAddressBtn = editAddressBtn;
    this.yourAddress = yourAddress;
  }

  public abstract void setFulfillmentContainerViewModel(
      @Nullable FulfillmentContainerViewModel fulfillmentContainerViewModel);

  @Nullable
  public FulfillmentContainerViewModel getFulfillmentContainerViewModel() {
    return mFulfillmentContainerViewModel;
  }

  public abstract void setAddress(@Nullable String address);

  @Nullable
  public String getAddress() {
    return mAddress;
  }

  public abstract void setIsLoggedIn(@Nullable Boolean isLoggedIn);

  @Nullable
  public Boolean getIsLoggedIn() {
    return mIsLoggedIn;
  }

  public abstract void setSelectedAddress(@Nullable Address selectedAddress);

  @Nullable
  public Address getSelectedAddress() {
    return mSelectedAddress;
  }

  @NonNull
  public static LayoutSelectServiceTypeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSelectServiceTypeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the caller must add the returned root view to a parent; with true it
    // is added to root.
    return ViewDataBinding.<LayoutSelectServiceTypeAddressBinding>inflateInternal(inflater, R.layout.layout_select_service_type_address, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSelectServiceTypeAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSelectServiceTypeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout params declared on the layout's root element are not resolved
    // against a container until the caller adds the view somewhere.
    return ViewDataBinding.<LayoutSelectServiceTypeAddressBinding>inflateInternal(inflater, R.layout.layout_select_service_type_address, null, false, component);
  }

  public static LayoutSelectServiceTypeAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSelectServiceTypeAddressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of layout_select_service_type_address for this cast to hold.
    return (LayoutSelectServiceTypeAddressBinding)bind(component, view, R.layout.layout_select_service_type_address);
  }
}
