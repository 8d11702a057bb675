/*
 * Declares the binding for the multiple-offers layout, holding the offers list view, the header
 * text view and the bindable view model. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_multiple_offers. bind returns the binding for an existing view of that layout.
 * The short forms pass DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MultiOfferViewModel;

public abstract class FragmentMultipleOffersBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvOffers;

  @NonNull
  public final TextView tvHeader;

  /**
   * A subclass writes this in setViewModel; getViewModel returns it, and it is null until set.
   */
  @Bindable
  protected MultiOfferViewModel mViewModel;

  /**
   * The views are assigned once to final fields. _localFieldCount tells the base class how many
   * observables it will track.
   */
  protected FragmentMultipleOffersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvOffers, TextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvOffers = rvOffers;
    this.tvHeader = tvHeader;
  }

  public abstract void setViewModel(@Nullable MultiOfferViewModel viewModel);

  @Nullable
  public MultiOfferViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMultipleOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates to the component overload below, so the view is inflated with no parent and
    // left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMultipleOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMultipleOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMultipleOffersBinding>inflateInternal(inflater, R.layout.fragment_multiple_offers, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMultipleOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, no container's layout parameters are applied to the
    // inflated view.
    return ViewDataBinding.<FragmentMultipleOffersBinding>inflateInternal(inflater, R.layout.fragment_multiple_offers, null, false, component);
  }

  public static FragmentMultipleOffersBinding bind(@NonNull View view) {
    // This matches the deprecated overload called with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMultipleOffersBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMultipleOffersBinding)bind(component, view, R.layout.fragment_multiple_offers);
  }
}
