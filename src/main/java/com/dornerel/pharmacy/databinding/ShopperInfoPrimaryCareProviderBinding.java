/*
 * Binds the shopper_info_primary_care_provider layout. It holds the provider's name, address,
 * city, zip code and phone fields, a state spinner and a yes/no radio group, plus a bindable
 * ShopperInformationViewModel. ShopperInfoFragmentBinding holds an instance of it as its
 * primaryCareProvider field for the included section. The static inflate and bind methods can also
 * create it on its own, each passing R.layout.shopper_info_primary_care_provider to
 * ViewDataBinding. setViewModel is abstract and is implemented by a subclass.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.FormEditText;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel;

public abstract class ShopperInfoPrimaryCareProviderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dropDowImage;

  @NonNull
  public final View empty;

  @NonNull
  public final RadioButton noRadioButton;

  @NonNull
  public final FormEditText primaryCareCity;

  @NonNull
  public final FormEditText primaryCarePhone;

  @NonNull
  public final FormEditText primaryCareProviderAddress;

  @NonNull
  public final FormEditText primaryCareProviderName;

  /**
   * Holds yesRadioButton and noRadioButton, so at most one of them is checked.
   * getCheckedRadioButtonId is -1 until one is picked.
   */
  @NonNull
  public final RadioGroup primaryCareRadioGroup;

  @NonNull
  public final FormEditText primaryCareZipCode;

  @NonNull
  public final AppCompatTextView providerStateTextView;

  /**
   * getSelectedItemPosition gives the chosen state's adapter index, or
   * AdapterView.INVALID_POSITION when nothing is selected.
   */
  @NonNull
  public final AppCompatSpinner spinnerPrimaryState;

  @NonNull
  public final RadioButton yesRadioButton;

  /**
   * The same view model type as the enclosing fragment binding's, but a separate reference that is
   * set through this binding's own setViewModel.
   */
  @Bindable
  protected ShopperInformationViewModel mViewModel;

  /**
   * The views must be passed in the same alphabetical order as the fields, since a subclass
   * supplies them positionally.
   */
  protected ShopperInfoPrimaryCareProviderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView dropDowImage, View empty, RadioButton noRadioButton,
      FormEditText primaryCareCity, FormEditText primaryCarePhone,
      FormEditText primaryCareProviderAddress, FormEditText primaryCareProviderName,
      RadioGroup primaryCareRadioGroup, FormEditText primaryCareZipCode,
      AppCompatTextView providerStateTextView, AppCompatSpinner spinnerPrimaryState,
      RadioButton yesRadioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dropDowImage = dropDowImage;
    this.empty = empty;
    this.noRadioButton = noRadioButton;
    this.primaryCareCity = primaryCareCity;
    this.primaryCarePhone = primaryCarePhone;
    this.primaryCareProviderAddress = primaryCareProviderAddress;
    this.primaryCareProviderName = primaryCareProviderName;
    this.primaryCareRadioGroup = primaryCareRadioGroup;
    this.primaryCareZipCode = primaryCareZipCode;
    this.providerStateTextView = providerStateTextView;
    this.spinnerPrimaryState = spinnerPrimaryState;
    this.yesRadioButton = yesRadioButton;
  }

  /**
   * Implemented by the subclass, which stores the value in mViewModel; null is accepted, and
   * getViewModel returns null until this has run.
   */
  public abstract void setViewModel(@Nullable ShopperInformationViewModel viewModel);

  @Nullable
  public ShopperInformationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters; with true, the inflated section
   * is added to root.
   */
  @NonNull
  public static ShopperInfoPrimaryCareProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopperInfoPrimaryCareProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShopperInfoPrimaryCareProviderBinding>inflateInternal(inflater, R.layout.shopper_info_primary_care_provider, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ShopperInfoPrimaryCareProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopperInfoPrimaryCareProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShopperInfoPrimaryCareProviderBinding>inflateInternal(inflater, R.layout.shopper_info_primary_care_provider, null, false, component);
  }

  /**
   * The view must be the root of an inflated shopper_info_primary_care_provider layout, since that
   * layout id is what reaches ViewDataBinding.bind.
   */
  public static ShopperInfoPrimaryCareProviderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopperInfoPrimaryCareProviderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ShopperInfoPrimaryCareProviderBinding)bind(component, view, R.layout.shopper_info_primary_care_provider);
  }
}
