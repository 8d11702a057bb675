/*
 * Abstract binding for the parking_spot_item layout, exposing a ConstraintLayout parent and the
 * spot label TextView plus two bindable values, a ParkingSpotItem and its Integer position, whose
 * setters a subclass implements. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the ones that take it, which inflate or bind that
 * layout resource through ViewDataBinding.
 */
package com.dornerel.fulfillment.databinding;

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

import com.dornerel.fulfillment.R;
import com.dornerel.fulfillment.dugarrivalV2.model.ParkingSpotItem;

public abstract class ParkingSpotItemBinding extends ViewDataBinding {

  public final ConstraintLayout parkingSpotParentView;

  public final TextView spotText;

  /**
   * Null until setItem is called; getItem returns it as stored.
   */
  @Bindable
  protected ParkingSpotItem mItem;

  /**
   * Nullable box; the subclass unboxes it with safeUnbox, which turns null into 0, so an unset
   * position is handled like position 0.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * The subclass passes 0 for the local field count, because it observes nothing.
   */
  protected ParkingSpotItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout parkingSpotParentView, TextView spotText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parkingSpotParentView = parkingSpotParentView;
    this.spotText = spotText;
  }

  public abstract void setItem(@Nullable ParkingSpotItem item);

  @Nullable
  public ParkingSpotItem getItem() {
    return mItem;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ParkingSpotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ParkingSpotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ParkingSpotItemBinding>inflateInternal(inflater, R.layout.parking_spot_item, root, attachToRoot, component);
  }

  @NonNull
  public static ParkingSpotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ParkingSpotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ParkingSpotItemBinding>inflateInternal(inflater, R.layout.parking_spot_item, null, false, component);
  }

  public static ParkingSpotItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ParkingSpotItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated; the cast assumes the view comes from
    // parking_spot_item.
    return (ParkingSpotItemBinding)bind(component, view, R.layout.parking_spot_item);
  }
}
