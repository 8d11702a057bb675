/*
 * Exposes every view with an id in the shopper_info_fragment form: text, date and spinner fields,
 * radio groups with their buttons, a checkbox and the continue button. It also carries two
 * bindable values, a ShopperInformationViewModel and a nullable Boolean isFromCueTest. The
 * included primary care provider section is reached through its own nested binding, not through
 * fields of its own here. Instances come from the static inflate or bind methods, which pass
 * R.layout.shopper_info_fragment to ViewDataBinding. Both abstract setters are implemented by a
 * subclass, so the getters return null until those setters have run.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.DateEditText;
import com.dornerel.coreui.customviews.FormEditText;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel;

public abstract class ShopperInfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FormEditText address;

  @NonNull
  public final RadioButton americanindianRadioBt;

  @NonNull
  public final RadioButton asianRadioBt;

  /**
   * A ConstraintLayout Barrier draws nothing. It is a guide line placed past the farthest of the
   * views it references, so anything constrained to it moves when those views grow or shrink.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RadioButton blackRadioBt;

  @NonNull
  public final RadioButton cacusianRadioBt;

  @NonNull
  public final FormEditText city;

  @NonNull
  public final FormEditText confirmEmail;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final DateEditText dateOfBirth;

  @NonNull
  public final ImageView dropDowImage;

  @NonNull
  public final FormEditText email;

  @NonNull
  public final View empty;

  @NonNull
  public final RadioButton ethnicityHispanicBt;

  @NonNull
  public final RadioButton ethnicityNonhispanicRadioBt;

  /**
   * A RadioGroup keeps at most one of its child buttons checked. getCheckedRadioButtonId returns
   * -1 while nothing is chosen, so a read before the user picks must handle that value.
   */
  @NonNull
  public final RadioGroup ethnicityRadioGroup;

  @NonNull
  public final AppCompatTextView ethnicityTextView;

  @NonNull
  public final RadioButton ethnicityUnknownRadioBt;

  @NonNull
  public final RadioButton femaleRadioButton;

  @NonNull
  public final TextView fieldRequired;

  @NonNull
  public final FormEditText firstName;

  /**
   * Same one-checked rule as the other radio groups, with the male and female buttons held in
   * their own fields for direct access.
   */
  @NonNull
  public final RadioGroup genderRadioGroup;

  /**
   * A ConstraintLayout Group applies its own visibility to every view it references, so setting
   * visibility on a member directly can be overridden by the group.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final RadioButton homeRadioButton;

  @NonNull
  public final FormEditText lastName;

  @NonNull
  public final RadioButton leftRadioButton;

  @NonNull
  public final RadioButton maleRadioButton;

  @NonNull
  public final AppCompatTextView manufacturerTextView;

  @NonNull
  public final FormEditText middleName;

  @NonNull
  public final RadioButton mobileRadioButton;

  @NonNull
  public final CheckBox mobileUpdatesCheckbox;

  @NonNull
  public final FormEditText otherRaceFieldEt;

  @NonNull
  public final RadioButton otherRadioBt;

  @NonNull
  public final RadioButton pacificislanderRadioBt;

  @NonNull
  public final FormEditText phone;

  /**
   * Its home, mobile and work buttons are exclusive; the mobileUpdatesCheckbox outside the group
   * is checked independently.
   */
  @NonNull
  public final RadioGroup phoneTypeRadioGroup;

  @NonNull
  public final RadioGroup preferArmRadioGroup;

  /**
   * The binding of the included provider section. Its views are reached as primaryCareProvider's
   * fields, and it has its own setViewModel, so it holds its own view model reference separate
   * from mViewModel here.
   */
  @NonNull
  public final ShopperInfoPrimaryCareProviderBinding primaryCareProvider;

  /**
   * Each race button belongs to this one group, so checking otherRadioBt unchecks the rest. The
   * free text typed into otherRaceFieldEt is a separate field that is not part of the group.
   */
  @NonNull
  public final RadioGroup raceRadioGroup;

  @NonNull
  public final AppCompatTextView raceTextView;

  @NonNull
  public final RadioButton rightRadioButton;

  @NonNull
  public final ScrollView scrollView;

  /**
   * getSelectedItemPosition gives the chosen state's index in the spinner's adapter, or
   * AdapterView.INVALID_POSITION when nothing is selected.
   */
  @NonNull
  public final AppCompatSpinner spinnerState;

  @NonNull
  public final TextView title;

  @NonNull
  public final RadioButton twoormoreRacesRadioBt;

  @NonNull
  public final FormEditText weight;

  @NonNull
  public final RadioButton workRadioButton;

  @NonNull
  public final FormEditText zipcode;

  /**
   * Boxed, so it has three states: null until setIsFromCueTest runs, then true or false. Unboxing
   * it directly while it is still null throws.
   */
  @Bindable
  protected Boolean mIsFromCueTest;

  /**
   * Protected so that the subclass's setViewModel can write it; read back through getViewModel.
   */
  @Bindable
  protected ShopperInformationViewModel mViewModel;

  /**
   * Views arrive positionally in the same alphabetical order as the fields, and a subclass passes
   * them in exactly this order. Adding, removing or renaming a view therefore changes this
   * signature, the assignments and the subclass call together.
   */
  protected ShopperInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FormEditText address, RadioButton americanindianRadioBt, RadioButton asianRadioBt,
      Barrier barrier, RadioButton blackRadioBt, RadioButton cacusianRadioBt, FormEditText city,
      FormEditText confirmEmail, AppCompatButton continueButton, DateEditText dateOfBirth,
      ImageView dropDowImage, FormEditText email, View empty, RadioButton ethnicityHispanicBt,
      RadioButton ethnicityNonhispanicRadioBt, RadioGroup ethnicityRadioGroup,
      AppCompatTextView ethnicityTextView, RadioButton ethnicityUnknownRadioBt,
      RadioButton femaleRadioButton, TextView fieldRequired, FormEditText firstName,
      RadioGroup genderRadioGroup, Group group, RadioButton homeRadioButton, FormEditText lastName,
      RadioButton leftRadioButton, RadioButton maleRadioButton,
      AppCompatTextView manufacturerTextView, FormEditText middleName,
      RadioButton mobileRadioButton, CheckBox mobileUpdatesCheckbox, FormEditText otherRaceFieldEt,
      RadioButton otherRadioBt, RadioButton pacificislanderRadioBt, FormEditText phone,
      RadioGroup phoneTypeRadioGroup, RadioGroup preferArmRadioGroup,
      ShopperInfoPrimaryCareProviderBinding primaryCareProvider, RadioGroup raceRadioGroup,
      AppCompatTextView raceTextView, RadioButton rightRadioButton, ScrollView scrollView,
      AppCompatSpinner spinnerState, TextView title, RadioButton twoormoreRacesRadioBt,
      FormEditText weight, RadioButton workRadioButton, FormEditText zipcode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.americanindianRadioBt = americanindianRadioBt;
    this.asianRadioBt = asianRadioBt;
    this.barrier = barrier;
    this.blackRadioBt = blackRadioBt;
    this.cacusianRadioBt = cacusianRadioBt;
    this.city = city;
    this.confirmEmail = confirmEmail;
    this.continueButton = continueButton;
    this.dateOfBirth = dateOfBirth;
    this.dropDowImage = dropDowImage;
    this.email = email;
    this.empty = empty;
    this.ethnicityHispanicBt = ethnicityHispanicBt;
    this.ethnicityNonhispanicRadioBt = ethnicityNonhispanicRadioBt;
    this.ethnicityRadioGroup = ethnicityRadioGroup;
    this.ethnicityTextView = ethnicityTextView;
    this.ethnicityUnknownRadioBt = ethnicityUnknownRadioBt;
    this.femaleRadioButton = femaleRadioButton;
    this.fieldRequired = fieldRequired;
    this.firstName = firstName;
    this.genderRadioGroup = genderRadioGroup;
    this.group = group;
    this.homeRadioButton = homeRadioButton;
    this.lastName = lastName;
    this.leftRadioButton = leftRadioButton;
    this.maleRadioButton = maleRadioButton;
    this.manufacturerTextView = manufacturerTextView;
    this.middleName = middleName;
    this.mobileRadioButton = mobileRadioButton;
    this.mobileUpdatesCheckbox = mobileUpdatesCheckbox;
    this.otherRaceFieldEt = otherRaceFieldEt;
    this.otherRadioBt = otherRadioBt;
    this.pacificislanderRadioBt = pacificislanderRadioBt;
    this.phone = phone;
    this.phoneTypeRadioGroup = phoneTypeRadioGroup;
    this.preferArmRadioGroup = preferArmRadioGroup;
    this.primaryCareProvider = primaryCareProvider;
    this.raceRadioGroup = raceRadioGroup;
    this.raceTextView = raceTextView;
    this.rightRadioButton = rightRadioButton;
    this.scrollView = scrollView;
    this.spinnerState = spinnerState;
    this.title = title;
    this.twoormoreRacesRadioBt = twoormoreRacesRadioBt;
    this.weight = weight;
    this.workRadioButton = workRadioButton;
    this.zipcode = zipcode;
  }

  /**
   * Implemented by the subclass, which stores the value in mIsFromCueTest; null is accepted.
   */
  public abstract void setIsFromCueTest(@Nullable Boolean isFromCueTest);

  @Nullable
  public Boolean getIsFromCueTest() {
    return mIsFromCueTest;
  }

  /**
   * Implemented by the subclass, which stores the value in mViewModel; null is accepted.
   */
  public abstract void setViewModel(@Nullable ShopperInformationViewModel viewModel);

  @Nullable
  public ShopperInformationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters; with true, the inflated form is
   * also added to root.
   */
  @NonNull
  public static ShopperInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopperInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShopperInfoFragmentBinding>inflateInternal(inflater, R.layout.shopper_info_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach getRoot() itself, for example by returning
   * it from a fragment's view creation.
   */
  @NonNull
  public static ShopperInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopperInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShopperInfoFragmentBinding>inflateInternal(inflater, R.layout.shopper_info_fragment, null, false, component);
  }

  /**
   * The view must be the root of an inflated shopper_info_fragment layout, because that layout id
   * is what reaches ViewDataBinding.bind.
   */
  public static ShopperInfoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopperInfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShopperInfoFragmentBinding)bind(component, view, R.layout.shopper_info_fragment);
  }
}
