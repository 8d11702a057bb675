/*
 * Binding for the unified_shopper_info_primary_care_provider layout. The outer shopper-info
 * binding includes this layout and exposes it through its primaryCareProvider field. It holds
 * non-null references to the layout's text fields, state picker text, yes/no radio buttons and
 * radio group, plus a bindable ShopperInformationViewModel of the same type the outer binding
 * uses. Instances come from the inflate and bind factories, which use this layout id and the
 * default component unless one is given. A subclass supplies the views and implements
 * setViewModel.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.util.ui.UnifiedEditText;
import com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel;

public abstract class UnifiedShopperInfoPrimaryCareProviderBinding extends ViewDataBinding {
  /**
   * Same field name as in the outer binding, but it points at the image view inside this included
   * layout.
   */
  @NonNull
  public final ImageView dropDowImage;

  @NonNull
  public final View empty;

  @NonNull
  public final RadioButton noRadioButton;

  @NonNull
  public final UnifiedEditText primaryCareCity;

  @NonNull
  public final UnifiedEditText primaryCarePhone;

  @NonNull
  public final UnifiedEditText primaryCareProviderAddress;

  @NonNull
  public final UnifiedEditText primaryCareProviderName;

  @NonNull
  public final UnifiedEditText primaryCareProviderSecondaryAddress;

  @NonNull
  public final RadioGroup primaryCareRadioGroup;

  @NonNull
  public final UnifiedEditText primaryCareZipCode;

  /**
   * A TextView rather than a Spinner, so choosing a state has to be handled by code that writes
   * its text.
   */
  @NonNull
  public final TextView spinnerPrimaryState;

  @NonNull
  public final TextView tvIfYes;

  @NonNull
  public final RadioButton yesRadioButton;

  /**
   * Typed like the outer binding's view model field, but it is a separate field. Each binding
   * holds its own reference, assigned through its own setter.
   */
  @Bindable
  protected ShopperInformationViewModel mViewModel;

  /**
   * Arguments are positional and must match the field order below. _localFieldCount is forwarded
   * so ViewDataBinding can size its observable-listener storage.
   */
  protected UnifiedShopperInfoPrimaryCareProviderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView dropDowImage, View empty, RadioButton noRadioButton,
      UnifiedEditText primaryCareCity, UnifiedEditText primaryCarePhone,
      UnifiedEditText primaryCareProviderAddress, UnifiedEditText primaryCareProviderName,
      UnifiedEditText primaryCareProviderSecondaryAddress, RadioGroup primaryCareRadioGroup,
      UnifiedEditText primaryCareZipCode, TextView spinnerPrimaryState, TextView tvIfYes,
      RadioButton yesRadioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dropDowImage = dropDowImage;
    this.empty = empty;
    this.noRadioButton = noRadioButton;
    this.primaryCareCity = primaryCareCity;
    this.primaryCarePhone = primaryCarePhone;
    this.primaryCareProviderAddress = primaryCareProviderAddress;
    this.primaryCareProviderName = primaryCareProviderName;
    this.primaryCareProviderSecondaryAddress = primaryCareProviderSecondaryAddress;
    this.primaryCareRadioGroup = primaryCareRadioGroup;
    this.primaryCareZipCode = primaryCareZipCode;
    this.spinnerPrimaryState = spinnerPrimaryState;
    this.tvIfYes = tvIfYes;
    this.yesRadioButton = yesRadioButton;
  }

  /**
   * Abstract; the concrete binding decides how a new value triggers a rebind. Null is accepted.
   */
  public abstract void setViewModel(@Nullable ShopperInformationViewModel viewModel);

  @Nullable
  public ShopperInformationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static UnifiedShopperInfoPrimaryCareProviderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UnifiedShopperInfoPrimaryCareProviderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate paths end here or in the two-argument form, with this include's layout id fixed.
   */
  @Deprecated
  @NonNull
  public static UnifiedShopperInfoPrimaryCareProviderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<UnifiedShopperInfoPrimaryCareProviderBinding>inflateInternal(inflater, com.dornerel.pharmacy.R.layout.unified_shopper_info_primary_care_provider, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UnifiedShopperInfoPrimaryCareProviderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UnifiedShopperInfoPrimaryCareProviderBinding>inflateInternal(inflater, R.layout.unified_shopper_info_primary_care_provider, null, false, component);
  }

  /**
   * Expects view to be the root of this layout; the result is cast to this binding type.
   */
  @NonNull
  @Deprecated
  public static UnifiedShopperInfoPrimaryCareProviderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (UnifiedShopperInfoPrimaryCareProviderBinding)bind(component, view, com.dornerel.pharmacy.R.layout.unified_shopper_info_primary_care_provider);
  }

  /**
   * Supplies the default component to the deprecated bind overload.
   */
  public static UnifiedShopperInfoPrimaryCareProviderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
