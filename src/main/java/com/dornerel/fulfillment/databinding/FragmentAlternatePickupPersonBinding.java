/*
 * Holds typed references to the views of the fragment_alternate_pickup_person layout, plus two
 * bindable variables: a fragment and a view model. Its static factories inflate or bind that
 * layout. Each factory ends in ViewDataBinding.inflateInternal or bind with the same layout id,
 * and the overloads without a component pass DataBindingUtil.getDefaultComponent(). The subclass
 * implements the two abstract setters, and its update logic reads the protected fields mFragment
 * and mViewModel that the getters return.
 */
package com.dornerel.fulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.fulfillment.R;
import com.dornerel.fulfillment.customviews.ExtEditText;
import com.dornerel.fulfillment.dugarrival.ui.alternativePicker.AlternatePickupPersonFragment;
import com.dornerel.fulfillment.dugarrival.viewmodel.AlternatePickupPersonViewModel;

/**
 * Callers depend on the view fields and the variable accessors. The layout-specific update logic
 * lives in the concrete subclass that the factories return.
 */
public abstract class FragmentAlternatePickupPersonBinding extends ViewDataBinding {
  public final TextView agreeMessage;

  public final ExtEditText email;

  public final ExtEditText firstName;

  public final ExtEditText lastName;

  public final ConstraintLayout main;

  public final TextView newAgeMessage;

  public final ExtEditText phone;

  public final AppCompatButton removeAltPicker;

  public final AppCompatButton saveButton;

  public final ConstraintLayout saveSection;

  public final ScrollView scrollView;

  /**
   * This is the included toolbar layout's own binding, not a View. The subclass forwards
   * lifecycle, invalidation and execution to it.
   */
  public final AltPickerToolbarBinding toolbar;

  public final UMAProgressDialog umaProgressDialog;

  /**
   * Written only by setFragment in the subclass and null until then; getFragment returns whatever
   * was last set.
   */
  @Bindable
  protected AlternatePickupPersonFragment mFragment;

  /**
   * Written by setViewModel in the subclass, which also registers the value for change
   * notifications.
   */
  @Bindable
  protected AlternatePickupPersonViewModel mViewModel;

  /**
   * Receives views the subclass has already located. The view fields are final, so they stay fixed
   * for the binding's lifetime.
   */
  protected FragmentAlternatePickupPersonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreeMessage, ExtEditText email, ExtEditText firstName, ExtEditText lastName,
      ConstraintLayout main, TextView newAgeMessage, ExtEditText phone,
      AppCompatButton removeAltPicker, AppCompatButton saveButton, ConstraintLayout saveSection,
      ScrollView scrollView, AltPickerToolbarBinding toolbar, UMAProgressDialog umaProgressDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeMessage = agreeMessage;
    this.email = email;
    this.firstName = firstName;
    this.lastName = lastName;
    this.main = main;
    this.newAgeMessage = newAgeMessage;
    this.phone = phone;
    this.removeAltPicker = removeAltPicker;
    this.saveButton = saveButton;
    this.saveSection = saveSection;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.umaProgressDialog = umaProgressDialog;
  }

  /**
   * Implementations store the value and schedule a rebind; this is how a host supplies the objects
   * the layout's expressions read.
   */
  public abstract void setFragment(AlternatePickupPersonFragment fragment);

  public abstract void setViewModel(AlternatePickupPersonViewModel viewModel);

  public AlternatePickupPersonFragment getFragment() {
    return this.mFragment;
  }

  public AlternatePickupPersonViewModel getViewModel() {
    return this.mViewModel;
  }

  /**
   * Inflates without a parent using the default component, so the returned root is not attached to
   * any container.
   */
  @NonNull
  public static FragmentAlternatePickupPersonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_alternate_pickup_person,
   *   null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAlternatePickupPersonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (FragmentAlternatePickupPersonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_alternate_pickup_person, null, false, component);
  }

  /**
   * When attachToRoot is true the inflated views are added to root; when false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentAlternatePickupPersonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_alternate_pickup_person,
   *   root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAlternatePickupPersonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (FragmentAlternatePickupPersonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_alternate_pickup_person, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentAlternatePickupPersonBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentAlternatePickupPersonBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // Passes the layout id so the base class can produce the matching binding for the view.
    return (FragmentAlternatePickupPersonBinding) bind(component, view, R.layout.fragment_alternate_pickup_person);
  }
}
