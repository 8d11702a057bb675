/*
 * Declares the binding type for the fragment_dug_arrival_v2_pick_up_ready layout. It holds the
 * buttonIamOnMyWay view and the current DugArrivalPickUpReadyViewModelV2, and leaves setViewModel
 * to a subclass. Its static inflate and bind factories all end in the ViewDataBinding helpers with
 * this layout id. The overloads without a component pass DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentDugArrivalV2PickUpReadyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView buttonIamOnMyWay;

  @Bindable
  protected com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalPickUpReadyViewModelV2 mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass may register.
   * buttonIamOnMyWay is the view the subclass found in the layout.
   */
  protected FragmentDugArrivalV2PickUpReadyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView buttonIamOnMyWay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonIamOnMyWay = buttonIamOnMyWay;
  }

  public abstract void setViewModel(@Nullable com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalPickUpReadyViewModelV2 viewModel);

  @Nullable
  public com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalPickUpReadyViewModelV2 getViewModel() {
    // Returns whatever setViewModel last stored, which may be null.
    return mViewModel;
  }

  @NonNull
  public static FragmentDugArrivalV2PickUpReadyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static FragmentDugArrivalV2PickUpReadyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDugArrivalV2PickUpReadyBinding>inflateInternal(inflater, R.layout.fragment_dug_arrival_v2_pick_up_ready, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDugArrivalV2PickUpReadyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDugArrivalV2PickUpReadyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This passes no parent and attachToRoot false, so the inflated root is attached nowhere and
    // the caller must add it.
    return ViewDataBinding.<FragmentDugArrivalV2PickUpReadyBinding>inflateInternal(inflater, R.layout.fragment_dug_arrival_v2_pick_up_ready, null, false, component);
  }

  public static FragmentDugArrivalV2PickUpReadyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDugArrivalV2PickUpReadyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_dug_arrival_v2_pick_up_ready layout for the cast to
    // this type to hold.
    return (FragmentDugArrivalV2PickUpReadyBinding)bind(component, view, R.layout.fragment_dug_arrival_v2_pick_up_ready);
  }
}
