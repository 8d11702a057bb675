/*
 * Binds the web scheduler fragment layout, exposing no view fields and only a bindable view-model
 * slot. All inflate and bind overloads resolve to ViewDataBinding's inflateInternal or bind
 * against the same layout resource. The concrete subclass the library creates stores the model and
 * schedules rebinds through setViewModel, and getViewModel only reads back the protected field.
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
import com.dornerel.pharmacy.viewmodel.CovidWebSchedulerViewModel;

public abstract class PharmacyCovidWebSchedulerFragmentBinding extends ViewDataBinding {
  @Bindable
  protected CovidWebSchedulerViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, which keeps one observer slot for each
   * observable field the layout watches.
   */
  protected PharmacyCovidWebSchedulerFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations write mViewModel so that getViewModel reflects the latest call; null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable CovidWebSchedulerViewModel viewModel);

  @Nullable
  public CovidWebSchedulerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PharmacyCovidWebSchedulerFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PharmacyCovidWebSchedulerFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<PharmacyCovidWebSchedulerFragmentBinding>inflateInternal(inflater, R.layout.pharmacy_covid_web_scheduler_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PharmacyCovidWebSchedulerFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PharmacyCovidWebSchedulerFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attach false, the view comes back unparented, so the caller must add it
    // to a container.
    return ViewDataBinding.<PharmacyCovidWebSchedulerFragmentBinding>inflateInternal(inflater, R.layout.pharmacy_covid_web_scheduler_fragment, null, false, component);
  }

  public static PharmacyCovidWebSchedulerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PharmacyCovidWebSchedulerFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library pick the concrete binding class for this view.
    return (PharmacyCovidWebSchedulerFragmentBinding)bind(component, view, R.layout.pharmacy_covid_web_scheduler_fragment);
  }
}
