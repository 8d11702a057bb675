/*
 * Gives typed access to the views of the fragment_edit_contact_phone_number layout: name and phone
 * entry fields, header and note text, a scroll container and an included save-button layout. It
 * also holds two bindable variables, a fragment and a view model. The static inflate and bind
 * methods create instances; the overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the Object-component forms, which pass the
 * fixed layout id to the base class. The subclass the library returns implements both setters, and
 * the getters read the protected fields those setters write.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.FormEditText;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.EditContactPhoneNumberFragment;
import com.dornerel.mcommerce.android.viewmodel.EditContactPhoneNumberViewModel;

public abstract class FragmentEditContactPhoneNumberBinding extends ViewDataBinding {
  @NonNull
  public final TextView customerName;

  @NonNull
  public final FormEditText firstNameEditText;

  @NonNull
  public final TextView headerTitleText;

  @NonNull
  public final FormEditText lastNameEditText;

  /**
   * This is an included layout, so the field holds a nested binding rather than a View; reach the
   * save button's views through it.
   */
  @NonNull
  public final BtnCheckoutSaveMvvmBinding llBottomSave;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final FormEditText phoneEditText;

  @NonNull
  public final ScrollView svLayout;

  /**
   * Null until setFragment is called; only the getter here reads it.
   */
  @Bindable
  protected EditContactPhoneNumberFragment mFragment;

  /**
   * Null until setViewModel is called; set independently of the fragment variable.
   */
  @Bindable
  protected EditContactPhoneNumberViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to the base class; the views, including the nested
   * llBottomSave binding, arrive already resolved.
   */
  protected FragmentEditContactPhoneNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView customerName, FormEditText firstNameEditText,
      TextView headerTitleText, FormEditText lastNameEditText, BtnCheckoutSaveMvvmBinding llBottomSave,
      TextView noteText, FormEditText phoneEditText, ScrollView svLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customerName = customerName;
    this.firstNameEditText = firstNameEditText;
    this.headerTitleText = headerTitleText;
    this.lastNameEditText = lastNameEditText;
    this.llBottomSave = llBottomSave;
    this.noteText = noteText;
    this.phoneEditText = phoneEditText;
    this.svLayout = svLayout;
  }

  public abstract void setFragment(@Nullable EditContactPhoneNumberFragment fragment);

  @Nullable
  public EditContactPhoneNumberFragment getFragment() {
    return mFragment;
  }

  /**
   * Declared abstract, so the subclass decides whether assigning a view model schedules a new
   * binding pass.
   */
  public abstract void setViewModel(@Nullable EditContactPhoneNumberViewModel viewModel);

  @Nullable
  public EditContactPhoneNumberViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEditContactPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated hierarchy is added to root; when false, root still
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentEditContactPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditContactPhoneNumberBinding>inflateInternal(inflater, R.layout.fragment_edit_contact_phone_number, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditContactPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentEditContactPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the returned root is detached and has no parent layout
    // parameters applied.
    return ViewDataBinding.<FragmentEditContactPhoneNumberBinding>inflateInternal(inflater, R.layout.fragment_edit_contact_phone_number, null, false, component);
  }

  public static FragmentEditContactPhoneNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentEditContactPhoneNumberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding.
    return (FragmentEditContactPhoneNumberBinding)bind(component, view, R.layout.fragment_edit_contact_phone_number);
  }
}
