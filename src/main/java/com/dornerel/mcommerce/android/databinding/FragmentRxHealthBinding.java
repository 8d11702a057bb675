/*
 * Holds references to the backBtn, header and rvPharmacyHealth views of the fragment_rx_health
 * layout, together with the RxHealthViewModel its expressions read. The static inflate and bind
 * methods go through ViewDataBinding with that layout and cast the result to this type.
 * setViewModel is abstract, and getViewModel returns the field it writes.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.rxhealth.viewmodel.RxHealthViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentRxHealthBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final RecyclerView rvPharmacyHealth;

  /**
   * Returned by getViewModel; it is null until a view model is set.
   */
  @Bindable
  protected RxHealthViewModel mViewModel;

  /**
   * View arguments are stored in this order, so a subclass must pass them to match.
   */
  protected FragmentRxHealthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backBtn, ConstraintLayout header, RecyclerView rvPharmacyHealth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.header = header;
    this.rvPharmacyHealth = rvPharmacyHealth;
  }

  /**
   * Accepts null; storing the view model and refreshing views is left to the concrete subclass.
   */
  public abstract void setViewModel(@Nullable RxHealthViewModel viewModel);

  @Nullable
  public RxHealthViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRxHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so this and the deprecated overload inflate the same
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRxHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentRxHealthBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rx_health, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRxHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRxHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and unattached, so layout parameters on the layout's root are
    // ignored and the caller must add the view.
    return (FragmentRxHealthBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rx_health, null, false, component);
  }

  public static FragmentRxHealthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRxHealthBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree, which must come from fragment_rx_health for the cast to hold.
    return (FragmentRxHealthBinding)bind(component, view, R.layout.fragment_rx_health);
  }
}
