/*
 * Declares the typed handle for the prescription transfer layout, which exposes no view fields and
 * a single bindable variable, the transfer view model. Every inflate and bind overload resolves to
 * R.layout.pharmacy_prescription_transfer_fragment, using DataBindingUtil.getDefaultComponent()
 * where no component is supplied. The setter is abstract, so the concrete subclass records the new
 * view model and schedules its own rebind. getViewModel returns the stored field, which is null
 * until one is set.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.viewmodel.PrescriptionTransferViewModel;

abstract public class PharmacyPrescriptionTransferFragmentBinding extends ViewDataBinding {
  @Bindable
  protected PrescriptionTransferViewModel mViewModel;

  /**
   * Passes only the binding component, root and local field count up, because this layout
   * contributes no view references.
   */
  protected PharmacyPrescriptionTransferFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable PrescriptionTransferViewModel viewModel);

  @Nullable
  public PrescriptionTransferViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PharmacyPrescriptionTransferFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PharmacyPrescriptionTransferFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root, and root also supplies its layout
    // parameters.
    return ViewDataBinding.<PharmacyPrescriptionTransferFragmentBinding>inflateInternal(inflater, R.layout.pharmacy_prescription_transfer_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PharmacyPrescriptionTransferFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PharmacyPrescriptionTransferFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation, with a null parent and attachToRoot false.
    return ViewDataBinding.<PharmacyPrescriptionTransferFragmentBinding>inflateInternal(inflater, R.layout.pharmacy_prescription_transfer_fragment, null, false, component);
  }

  public static PharmacyPrescriptionTransferFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PharmacyPrescriptionTransferFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout.
    return (PharmacyPrescriptionTransferFragmentBinding)bind(component, view, R.layout.pharmacy_prescription_transfer_fragment);
  }
}
