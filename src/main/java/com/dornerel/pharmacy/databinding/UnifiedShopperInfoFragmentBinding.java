/*
 * Gives typed, non-null references to the views of the unified_shopper_info_fragment layout, plus
 * two bindable variables: a ShopperInformationViewModel and a nullable IsFromCueTest flag.
 * Instances come from the static inflate and bind factories. All of them reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id and a binding
 * component, which is DataBindingUtil's default component unless a caller passes one. A subclass
 * passes the resolved views to the protected constructor and implements the two abstract setters.
 * The getters only read the protected fields those setters are meant to fill. The primary-care
 * section is held as a nested binding, so its views are reached through primaryCareProvider rather
 * than as fields here.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.util.ui.UnifiedEditText;
import com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel;

public abstract class UnifiedShopperInfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final UnifiedEditText address;

  @NonNull
  public final RadioButton americanindianRadioBt;

  @NonNull
  public final RadioButton asianRadioBt;

  @NonNull
  public final RadioButton blackRadioBt;

  @NonNull
  public final LinearLayout btnBg;

  @NonNull
  public final RadioButton cacusianRadioBt;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final UnifiedEditText city;

  @NonNull
  public final UnifiedEditText confirmEmail;

  @NonNull
  public final View contactDivider;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView customerBiologicalSubHeader;

  @NonNull
  public final TextView customerContactHeader;

  @NonNull
  public final TextView customerEthnicityInfoSubHeader;

  @NonNull
  public final TextView customerInfoHeader;

  @NonNull
  public final TextView customerRaceInfoSubHeader;

  @NonNull
  public final UnifiedEditText dateOfBirth;

  @NonNull
  public final TextView demographicsDescription;

  @NonNull
  public final TextView demographicsHeader;

  @NonNull
  public final View dividerLine;

  /**
   * Refers to this layout's own image view; the nested primaryCareProvider binding has a separate
   * field with the same name for its own layout.
   */
  @NonNull
  public final ImageView dropDowImage;

  @NonNull
  public final UnifiedEditText email;

  @NonNull
  public final ConstraintLayout emailConsentContainer;

  @NonNull
  public final TextView emailConsentText;

  /**
   * The nested binding also has a field named empty; each one points at a view in its own layout.
   */
  @NonNull
  public final View empty;

  @NonNull
  public final RadioButton ethnicityHispanicBt;

  @NonNull
  public final View ethnicityInfoDivider;

  @NonNull
  public final RadioButton ethnicityNonhispanicRadioBt;

  @NonNull
  public final RadioGroup ethnicityRadioGroup;

  @NonNull
  public final RadioButton ethnicityUnknownRadioBt;

  @NonNull
  public final RadioButton femaleRadioButton;

  @NonNull
  public final TextView fieldRequired;

  @NonNull
  public final UnifiedEditText firstName;

  @NonNull
  public final RadioGroup genderRadioGroup;

  @NonNull
  public final View genderRadioGroupDivider;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to every view it references,
   * so changing this one view can show or hide several widgets together.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final RadioButton homeRadioButton;

  @NonNull
  public final UnifiedEditText lastName;

  @NonNull
  public final RadioButton leftRadioButton;

  @NonNull
  public final RadioButton maleRadioButton;

  @NonNull
  public final UnifiedEditText middleName;

  @NonNull
  public final ConstraintLayout mobileCheckContainer;

  @NonNull
  public final RadioButton mobileRadioButton;

  @NonNull
  public final CheckBox mobileUpdatesCheckbox;

  @NonNull
  public final UnifiedEditText otherRaceFieldEt;

  @NonNull
  public final RadioButton otherRadioBt;

  @NonNull
  public final RadioButton pacificislanderRadioBt;

  @NonNull
  public final UnifiedEditText phone;

  @NonNull
  public final View phoneDivider;

  @NonNull
  public final RadioGroup phoneTypeRadioGroup;

  @NonNull
  public final TextView phoneTypeSubHeader;

  @NonNull
  public final RadioGroup preferArmRadioGroup;

  @NonNull
  public final View preferredArmDivider;

  @NonNull
  public final TextView preferredArmSubHeader;

  @NonNull
  public final View primaryCareDivider;

  @Bindable
  protected Boolean mIsFromCueTest;

  /**
   * Nested binding for an included layout. Reach the primary-care widgets as
   * primaryCareProvider.primaryCareCity and so on; they are not fields of this class.
   */
  @NonNull
  public final UnifiedShopperInfoPrimaryCareProviderBinding primaryCareProvider;

  @NonNull
  public final TextView primaryCareSubHeader;

  @NonNull
  public final View raceDivider;

  @NonNull
  public final RadioGroup raceRadioGroup;

  @NonNull
  public final RadioButton rightRadioButton;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Holds whatever the subclass's setViewModel stores. It stays null until that setter runs, and
   * getViewModel returns it unchanged.
   */
  @Bindable
  protected ShopperInformationViewModel mViewModel;

  @NonNull
  public final UnifiedEditText secondAddress;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final TextView statePicker;

  @NonNull
  public final TextView title;

  @NonNull
  public final RadioButton twoormoreRacesRadioBt;

  @NonNull
  public final UnifiedEditText weight;

  @NonNull
  public final View weightDivider;

  @NonNull
  public final TextView weightSubHeader;

  @NonNull
  public final RadioButton workRadioButton;

  @NonNull
  public final UnifiedEditText zipcode;

  /**
   * The view arguments are positional and must follow exactly this order, because each one is
   * assigned to the like-named final field. _localFieldCount tells ViewDataBinding how many
   * observable variables may be registered for change tracking.
   */
  protected UnifiedShopperInfoFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UnifiedEditText address, RadioButton americanindianRadioBt,
      RadioButton asianRadioBt, RadioButton blackRadioBt, LinearLayout btnBg,
      RadioButton cacusianRadioBt, CheckBox checkbox, UnifiedEditText city,
      UnifiedEditText confirmEmail, View contactDivider, Button continueButton,
      TextView customerBiologicalSubHeader, TextView customerContactHeader,
      TextView customerEthnicityInfoSubHeader, TextView customerInfoHeader,
      TextView customerRaceInfoSubHeader, UnifiedEditText dateOfBirth, TextView demographicsDescription,
      TextView demographicsHeader, View dividerLine, ImageView dropDowImage, UnifiedEditText email,
      ConstraintLayout emailConsentContainer, TextView emailConsentText, View empty,
      RadioButton ethnicityHispanicBt, View ethnicityInfoDivider,
      RadioButton ethnicityNonhispanicRadioBt, RadioGroup ethnicityRadioGroup,
      RadioButton ethnicityUnknownRadioBt, RadioButton femaleRadioButton, TextView fieldRequired,
      UnifiedEditText firstName, RadioGroup genderRadioGroup, View genderRadioGroupDivider,
      Group group, RadioButton homeRadioButton, UnifiedEditText lastName,
      RadioButton leftRadioButton, RadioButton maleRadioButton, UnifiedEditText middleName,
      ConstraintLayout mobileCheckContainer, RadioButton mobileRadioButton,
      CheckBox mobileUpdatesCheckbox, UnifiedEditText otherRaceFieldEt, RadioButton otherRadioBt,
      RadioButton pacificislanderRadioBt, UnifiedEditText phone, View phoneDivider,
      RadioGroup phoneTypeRadioGroup, TextView phoneTypeSubHeader, RadioGroup preferArmRadioGroup,
      View preferredArmDivider, TextView preferredArmSubHeader, View primaryCareDivider,
      UnifiedShopperInfoPrimaryCareProviderBinding primaryCareProvider,
      TextView primaryCareSubHeader, View raceDivider, RadioGroup raceRadioGroup,
      RadioButton rightRadioButton, ScrollView scrollView, UnifiedEditText secondAddress,
      TextView sectionTitle, TextView statePicker, TextView title,
      RadioButton twoormoreRacesRadioBt, UnifiedEditText weight, View weightDivider,
      TextView weightSubHeader, RadioButton workRadioButton, UnifiedEditText zipcode) {
    // Must run before any field assignment, as Java requires. It hands the root view and the
    // observable count to ViewDataBinding, which uses the count to size its per-variable listener
    // storage.
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.americanindianRadioBt = americanindianRadioBt;
    this.asianRadioBt = asianRadioBt;
    this.blackRadioBt = blackRadioBt;
    this.btnBg = btnBg;
    this.cacusianRadioBt = cacusianRadioBt;
    this.checkbox = checkbox;
    this.city = city;
    this.confirmEmail = confirmEmail;
    this.contactDivider = contactDivider;
    this.continueButton = continueButton;
    this.customerBiologicalSubHeader = customerBiologicalSubHeader;
    this.customerContactHeader = customerContactHeader;
    this.customerEthnicityInfoSubHeader = customerEthnicityInfoSubHeader;
    this.customerInfoHeader = customerInfoHeader;
    this.customerRaceInfoSubHeader = customerRaceInfoSubHeader;
    this.dateOfBirth = dateOfBirth;
    this.demographicsDescription = demographicsDescription;
    this.demographicsHeader = demographicsHeader;
    this.dividerLine = dividerLine;
    this.dropDowImage = dropDowImage;
    this.email = email;
    this.emailConsentContainer = emailConsentContainer;
    this.emailConsentText = emailConsentText;
    this.empty = empty;
    this.ethnicityHispanicBt = ethnicityHispanicBt;
    this.ethnicityInfoDivider = ethnicityInfoDivider;
    this.ethnicityNonhispanicRadioBt = ethnicityNonhispanicRadioBt;
    this.ethnicityRadioGroup = ethnicityRadioGroup;
    this.ethnicityUnknownRadioBt = ethnicityUnknownRadioBt;
    this.femaleRadioButton = femaleRadioButton;
    this.fieldRequired = fieldRequired;
    this.firstName = firstName;
    this.genderRadioGroup = genderRadioGroup;
    this.genderRadioGroupDivider = genderRadioGroupDivider;
    this.group = group;
    this.homeRadioButton = homeRadioButton;
    this.lastName = lastName;
    this.leftRadioButton = leftRadioButton;
    this.maleRadioButton = maleRadioButton;
    this.middleName = middleName;
    this.mobileCheckContainer = mobileCheckContainer;
    this.mobileRadioButton = mobileRadioButton;
    this.mobileUpdatesCheckbox = mobileUpdatesCheckbox;
    this.otherRaceFieldEt = otherRaceFieldEt;
    this.otherRadioBt = otherRadioBt;
    this.pacificislanderRadioBt = pacificislanderRadioBt;
    this.phone = phone;
    this.phoneDivider = phoneDivider;
    this.phoneTypeRadioGroup = phoneTypeRadioGroup;
    this.phoneTypeSubHeader = phoneTypeSubHeader;
    this.preferArmRadioGroup = preferArmRadioGroup;
    this.preferredArmDivider = preferredArmDivider;
    this.preferredArmSubHeader = preferredArmSubHeader;
    this.primaryCareDivider = primaryCareDivider;
    this.primaryCareProvider = primaryCareProvider;
    this.primaryCareSubHeader = primaryCareSubHeader;
    this.raceDivider = raceDivider;
    this.raceRadioGroup = raceRadioGroup;
    this.rightRadioButton = rightRadioButton;
    this.scrollView = scrollView;
    this.secondAddress = secondAddress;
    this.sectionTitle = sectionTitle;
    this.statePicker = statePicker;
    this.title = title;
    this.twoormoreRacesRadioBt = twoormoreRacesRadioBt;
    this.weight = weight;
    this.weightDivider = weightDivider;
    this.weightSubHeader = weightSubHeader;
    this.workRadioButton = workRadioButton;
    this.zipcode = zipcode;
  }

  /**
   * Abstract, so each concrete binding decides how storing the flag marks bindings dirty and
   * schedules a rebind. A null argument is accepted.
   */
  public abstract void setIsFromCueTest(@Nullable Boolean isFromCueTest);

  /**
   * Returns the stored flag as is, which is null if no setter has assigned it, so callers unboxing
   * it must check for null first.
   */
  @Nullable
  public Boolean getIsFromCueTest() {
    return mIsFromCueTest;
  }

  /**
   * Abstract counterpart of getViewModel; null is allowed, for example to detach the view model
   * when the view goes away.
   */
  public abstract void setViewModel(@Nullable ShopperInformationViewModel viewModel);

  @Nullable
  public ShopperInformationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component and goes through the two-argument overload, which inflates with a
   * null parent and attachToRoot false. The returned root is therefore unattached and gets no
   * layout params from a parent.
   */
  @NonNull
  public static UnifiedShopperInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing attachToRoot true adds the inflated root to root. Passing false only uses root to
   * build layout params, which suits fragment onCreateView.
   */
  @NonNull
  public static UnifiedShopperInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the two-argument form. The layout id is fixed, so this
   * binding type and the layout file must stay in step.
   */
  @Deprecated
  @NonNull
  public static UnifiedShopperInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UnifiedShopperInfoFragmentBinding>inflateInternal(inflater, com.dornerel.pharmacy.R.layout.unified_shopper_info_fragment, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null parent and attachToRoot false, but with an explicit
   * component.
   */
  @Deprecated
  @NonNull
  public static UnifiedShopperInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UnifiedShopperInfoFragmentBinding>inflateInternal(inflater, R.layout.unified_shopper_info_fragment, null, false, component);
  }

  /**
   * Wraps an already inflated view. The view is expected to be the root of this layout; the cast
   * assumes the binding found for that view is of this type.
   */
  @NonNull
  @Deprecated
  public static UnifiedShopperInfoFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (UnifiedShopperInfoFragmentBinding)bind(component, view, com.dornerel.pharmacy.R.layout.unified_shopper_info_fragment);
  }

  /**
   * Convenience form of the deprecated bind that supplies the default component, for views
   * inflated without data binding.
   */
  public static UnifiedShopperInfoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
