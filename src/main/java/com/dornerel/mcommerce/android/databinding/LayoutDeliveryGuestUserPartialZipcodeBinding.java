/*
 * Declares the four views and six bindable values of the
 * layout_delivery_guest_user_partial_zipcode layout as an abstract ViewDataBinding. Getters return
 * the stored protected fields. The setters are abstract, so a subclass decides how a new value
 * marks itself dirty and reaches the views. The static inflate and bind methods create an instance
 * from a LayoutInflater or from an already inflated view. The overloads without a component use
 * DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutDeliveryGuestUserPartialZipcodeBinding extends ViewDataBinding {
  /**
   * View references are final and set once in the constructor from the array the subclass builds.
   */
  @NonNull
  public final Button btnEnterAddress;

  @NonNull
  public final AppCompatImageView imgCommunicationAddress;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvUseSaveAddress;

  @Bindable
  protected String mCommunicationText;

  @Bindable
  protected Boolean mCtaVisibility;

  @Bindable
  protected String mEnterAddressCtaText;

  @Bindable
  protected FulfillmentContainerViewModel mFulfillmentContainerViewModel;

  @Bindable
  protected String mSaveAddressCtaText;

  @Bindable
  protected String mZipCode;

  /**
   * _localFieldCount is the number of observable objects the subclass may register; the views are
   * passed in already cast.
   */
  protected LayoutDeliveryGuestUserPartialZipcodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnEnterAddress, AppCompatImageView imgCommunicationAddress,
      AppCompatTextView tvAddress, AppCompatTextView tvUseSaveAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnterAddress = btnEnterAddress;
    this.imgCommunicationAddress = imgCommunicationAddress;
    this.tvAddress = tvAddress;
    this.tvUseSaveAddress = tvUseSaveAddress;
  }

  /**
   * Abstract: a subclass must store the value and schedule a rebind for it to show on screen.
   */
  public abstract void setCommunicationText(@Nullable String communicationText);

  @Nullable
  public String getCommunicationText() {
    return mCommunicationText;
  }

  public abstract void setCtaVisibility(@Nullable Boolean ctaVisibility);

  @Nullable
  public Boolean getCtaVisibility() {
    return mCtaVisibility;
  }

  public abstract void setEnterAddressCtaText(@Nullable String enterAddressCtaText);

  @Nullable
  public String getEnterAddressCtaText() {
    return mEnterAddressCtaText;
  }

  /**
   * The view model is the only bindable value typed as an object rather than a String or Boolean.
   */
  public abstract void setFulfillmentContainerViewModel(
      @Nullable FulfillmentContainerViewModel fulfillmentContainerViewModel);

  @Nullable
  public FulfillmentContainerViewModel getFulfillmentContainerViewModel() {
    return mFulfillmentContainerViewModel;
  }

  public abstract void setSaveAddressCtaText(@Nullable String saveAddressCtaText);

  @Nullable
  public String getSaveAddressCtaText() {
    return mSaveAddressCtaText;
  }

  public abstract void setZipCode(@Nullable String zipCode);

  @Nullable
  public String getZipCode() {
    return mZipCode;
  }

  /**
   * Uses the default component; whether the view is added to root depends on attachToRoot.
   */
  @NonNull
  public static LayoutDeliveryGuestUserPartialZipcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDeliveryGuestUserPartialZipcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout resource and returns the binding attached to the new view
    // hierarchy.
    return ViewDataBinding.<LayoutDeliveryGuestUserPartialZipcodeBinding>inflateInternal(inflater, R.layout.layout_delivery_guest_user_partial_zipcode, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is never attached and no parent layout params are
   * applied.
   */
  @NonNull
  public static LayoutDeliveryGuestUserPartialZipcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDeliveryGuestUserPartialZipcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the rooted form but with root null and attachToRoot false.
    return ViewDataBinding.<LayoutDeliveryGuestUserPartialZipcodeBinding>inflateInternal(inflater, R.layout.layout_delivery_guest_user_partial_zipcode, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  @NonNull
  public static LayoutDeliveryGuestUserPartialZipcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDeliveryGuestUserPartialZipcodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from this layout resource.
    return (LayoutDeliveryGuestUserPartialZipcodeBinding)bind(component, view, R.layout.layout_delivery_guest_user_partial_zipcode);
  }
}
