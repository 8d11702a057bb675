/*
 * Declares the binding type for the fragment_dug_arrival_v2_saved_car layout. It holds only the
 * current DugArrivalSavedCarViewModelV2 and leaves setViewModel to a subclass. No view is exposed
 * as a field, so callers reach the views only through getRoot. The static inflate and bind
 * overloads all end in ViewDataBinding helpers with this layout id, using
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.dornerel.fulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.fulfillment.R;

public abstract class FragmentDugArrivalV2SavedCarBinding extends ViewDataBinding {
  @Bindable
  protected com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalSavedCarViewModelV2 mViewModel;

  /**
   * No views are passed to this constructor; _localFieldCount still gives the number of observable
   * fields the subclass may register.
   */
  protected FragmentDugArrivalV2SavedCarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalSavedCarViewModelV2 viewModel);

  @Nullable
  public com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalSavedCarViewModelV2 getViewModel() {
    // This may be null until setViewModel runs, and again after setViewModel is given null.
    return mViewModel;
  }

  @NonNull
  public static FragmentDugArrivalV2SavedCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root. When it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static FragmentDugArrivalV2SavedCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDugArrivalV2SavedCarBinding>inflateInternal(inflater, R.layout.fragment_dug_arrival_v2_saved_car, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDugArrivalV2SavedCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDugArrivalV2SavedCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDugArrivalV2SavedCarBinding>inflateInternal(inflater, R.layout.fragment_dug_arrival_v2_saved_car, null, false, component);
  }

  /**
   * The view must be the root of a fragment_dug_arrival_v2_saved_car layout for the cast to this
   * type to hold.
   */
  public static FragmentDugArrivalV2SavedCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDugArrivalV2SavedCarBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDugArrivalV2SavedCarBinding)bind(component, view, R.layout.fragment_dug_arrival_v2_saved_car);
  }
}
