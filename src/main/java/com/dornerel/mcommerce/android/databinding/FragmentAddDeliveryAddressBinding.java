/*
 * Gives typed access to the add-delivery-address form layout. It holds one final reference per
 * view the layout exposes, including the nested BtnCheckoutSaveMvvmBinding for the bottom save
 * block. It also holds two bindable variables, the view model and the fragment. A concrete
 * subclass implements setViewModel and setFragment and does the binding; this class only stores
 * the views and returns the variables. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the fragment_add_delivery_address layout id.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.FormEditText;
import com.dornerel.coreui.customviews.MessageExperience;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.AddDeliveryAddressFragment;
import com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel;

public abstract class FragmentAddDeliveryAddressBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout addressEntryFormLayout;

  @NonNull
  public final FormEditText addressLine2TextView;

  @NonNull
  public final FormEditText addressLineTextView;

  @NonNull
  public final TextView addressTypeTextView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button businessButton;

  @NonNull
  public final FormEditText businessNameEditText;

  @NonNull
  public final FormEditText cityLayout;

  @NonNull
  public final ConstraintLayout clCityStateContainer;

  @NonNull
  public final LinearLayout entryForm;

  @NonNull
  public final RelativeLayout form;

  @NonNull
  public final FormEditText instructionsEditText;

  /**
   * Binding of an included layout rather than a plain view; the views inside it are reached
   * through this object.
   */
  @NonNull
  public final BtnCheckoutSaveMvvmBinding llBottomSave;

  @NonNull
  public final MessageExperience messageExperience;

  @NonNull
  public final Button residentialButton;

  @NonNull
  public final ScrollView scrollLayout;

  @NonNull
  public final FormEditText stateLayout;

  @NonNull
  public final FormEditText zipCodeEditText;

  @NonNull
  public final RelativeLayout zipCodeLayout;

  @NonNull
  public final TextView zipCodeMessage;

  /**
   * Null until the subclass setter stores a value; getViewModel returns the last value stored.
   */
  @Bindable
  protected AddDeliveryAddressViewModel mViewModel;

  /**
   * Same lifecycle as mViewModel: null until setFragment stores one.
   */
  @Bindable
  protected AddDeliveryAddressFragment mFragment;

  /**
   * Receives views the subclass has already located and cast. _localFieldCount is the subclass's
   * number of observable listener slots and is passed straight to ViewDataBinding.
   */
  protected FragmentAddDeliveryAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout addressEntryFormLayout, FormEditText addressLine2TextView,
      FormEditText addressLineTextView, TextView addressTypeTextView, Barrier barrier,
      Button businessButton, FormEditText businessNameEditText, FormEditText cityLayout,
      ConstraintLayout clCityStateContainer, LinearLayout entryForm, RelativeLayout form,
      FormEditText instructionsEditText, BtnCheckoutSaveMvvmBinding llBottomSave,
      MessageExperience messageExperience, Button residentialButton, ScrollView scrollLayout,
      FormEditText stateLayout, FormEditText zipCodeEditText, RelativeLayout zipCodeLayout,
      TextView zipCodeMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressEntryFormLayout = addressEntryFormLayout;
    this.addressLine2TextView = addressLine2TextView;
    this.addressLineTextView = addressLineTextView;
    this.addressTypeTextView = addressTypeTextView;
    this.barrier = barrier;
    this.businessButton = businessButton;
    this.businessNameEditText = businessNameEditText;
    this.cityLayout = cityLayout;
    this.clCityStateContainer = clCityStateContainer;
    this.entryForm = entryForm;
    this.form = form;
    this.instructionsEditText = instructionsEditText;
    this.llBottomSave = llBottomSave;
    this.messageExperience = messageExperience;
    this.residentialButton = residentialButton;
    this.scrollLayout = scrollLayout;
    this.stateLayout = stateLayout;
    this.zipCodeEditText = zipCodeEditText;
    this.zipCodeLayout = zipCodeLayout;
    this.zipCodeMessage = zipCodeMessage;
  }

  public abstract void setViewModel(@Nullable AddDeliveryAddressViewModel viewModel);

  public abstract void setFragment(@Nullable AddDeliveryAddressFragment fragment);

  @Nullable
  public AddDeliveryAddressFragment getFragment() {
    return mFragment;
  }

  @Nullable
  public AddDeliveryAddressViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot false, the view gets layout params
   * from root but is not added to it.
   */
  @NonNull
  public static FragmentAddDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload the other parent-taking inflate funnels into; it takes the component as a plain
   * Object.
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentAddDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddDeliveryAddressBinding>inflateInternal(inflater, R.layout.fragment_add_delivery_address, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so attaching the view and giving it layout params are left to the
   * caller.
   */
  @NonNull
  public static FragmentAddDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentAddDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddDeliveryAddressBinding>inflateInternal(inflater, R.layout.fragment_add_delivery_address, null, false, component);
  }

  @NonNull
  public static FragmentAddDeliveryAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentAddDeliveryAddressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_add_delivery_address, whose
    // layout id selects the binding that is built.
    return (FragmentAddDeliveryAddressBinding)bind(component, view, R.layout.fragment_add_delivery_address);
  }
}
