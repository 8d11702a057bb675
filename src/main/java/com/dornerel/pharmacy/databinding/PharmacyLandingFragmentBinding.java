/*
 * Declares the typed handle for the pharmacy landing layout. It exposes the layout's options
 * container, the services title and body, and the two included offer bindings as final fields, and
 * it holds the tile click listener and the view model as bindable variables. Every inflate and
 * bind overload ends in inflateInternal or bind with R.layout.pharmacy_landing_fragment. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The setters
 * are abstract, so the concrete subclass decides how a new value schedules view updates, while the
 * getters return the stored field.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.model.PharmacyLandingTileClickListener;
import com.dornerel.pharmacy.viewmodel.PharmacyLandingViewModel;

abstract public class PharmacyLandingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout homeOptions;

  @NonNull
  public final PharmacyHomeOfferBottomBinding offerBottom;

  @NonNull
  public final PharmacyHomeOfferTopBinding offerTop;

  @NonNull
  public final TextView pharmacyServicesBody;

  @NonNull
  public final TextView pharmacyServicesTitle;

  /**
   * Read by the subclass when binding. It is protected so the subclass setter can assign it before
   * requesting a rebind.
   */
  @Bindable
  protected PharmacyLandingTileClickListener mListener;

  @Bindable
  protected PharmacyLandingViewModel mViewModel;

  /**
   * Receives view references the subclass has already resolved and cast. _localFieldCount goes
   * straight to ViewDataBinding, which sizes its observed-field slots from it.
   */
  protected PharmacyLandingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout homeOptions, PharmacyHomeOfferBottomBinding offerBottom,
      PharmacyHomeOfferTopBinding offerTop, TextView pharmacyServicesBody,
      TextView pharmacyServicesTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeOptions = homeOptions;
    this.offerBottom = offerBottom;
    this.offerTop = offerTop;
    this.pharmacyServicesBody = pharmacyServicesBody;
    this.pharmacyServicesTitle = pharmacyServicesTitle;
  }

  public abstract void setListener(@Nullable PharmacyLandingTileClickListener listener);

  @Nullable
  public PharmacyLandingTileClickListener getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable PharmacyLandingViewModel viewModel);

  @Nullable
  public PharmacyLandingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PharmacyLandingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, supplying the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PharmacyLandingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PharmacyLandingFragmentBinding>inflateInternal(inflater, R.layout.pharmacy_landing_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PharmacyLandingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is detached and gets no
   * layout parameters from a container.
   */
  @NonNull
  @Deprecated
  public static PharmacyLandingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PharmacyLandingFragmentBinding>inflateInternal(inflater, R.layout.pharmacy_landing_fragment, null, false, component);
  }

  public static PharmacyLandingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from pharmacy_landing_fragment.
   */
  @Deprecated
  public static PharmacyLandingFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PharmacyLandingFragmentBinding)bind(component, view, R.layout.pharmacy_landing_fragment);
  }
}
