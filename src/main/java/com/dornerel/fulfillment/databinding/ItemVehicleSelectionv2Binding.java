/*
 * Abstract binding for the item_vehicle_selectionv2 layout, exposing its one image view and a
 * bindable VehicleSelectionProperty whose setter a subclass implements. The inflate and bind
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the ones that take
 * it, which inflate or bind that layout resource through ViewDataBinding.
 */
package com.dornerel.fulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.fulfillment.R;
import com.dornerel.fulfillment.dugarrivalV2.model.VehicleSelectionProperty;

public abstract class ItemVehicleSelectionv2Binding extends ViewDataBinding {

  public final AppCompatImageView imageViewVehicle;

  /**
   * Written only by the subclass's setProperties; getProperties returns it as stored, null until
   * set.
   */
  @Bindable
  protected VehicleSelectionProperty mProperties;

  protected ItemVehicleSelectionv2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imageViewVehicle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewVehicle = imageViewVehicle;
  }

  public abstract void setProperties(@Nullable VehicleSelectionProperty properties);

  @Nullable
  public VehicleSelectionProperty getProperties() {
    return mProperties;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false root only supplies
   * layout parameters.
   */
  @NonNull
  public static ItemVehicleSelectionv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVehicleSelectionv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVehicleSelectionv2Binding>inflateInternal(inflater, R.layout.item_vehicle_selectionv2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVehicleSelectionv2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVehicleSelectionv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ItemVehicleSelectionv2Binding>inflateInternal(inflater, R.layout.item_vehicle_selectionv2, null, false, component);
  }

  public static ItemVehicleSelectionv2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVehicleSelectionv2Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated; the cast assumes the view comes from
    // item_vehicle_selectionv2.
    return (ItemVehicleSelectionv2Binding)bind(component, view, R.layout.item_vehicle_selectionv2);
  }
}
