/*
 * Declares the typed view holder for the enter-parking-spot screen. It keeps non-null references
 * to seven views of R.layout.fragment_enter_parking_spot and two bindable variables, a view model
 * and a ParkingSpotItemListener. The setters for those variables are abstract, so a concrete
 * subclass stores the values and triggers a rebind. The static inflate and bind overloads are the
 * entry points: the short forms pass DataBindingUtil's default component to the deprecated forms,
 * which hand the layout id to ViewDataBinding. Callers inflate or bind first and set the variables
 * afterwards, because the getters return only what was last set, which is null before that.
 */
package com.dornerel.fulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.fulfillment.R;
import com.dornerel.fulfillment.dugarrivalV2.adapter.ParkingSpotItemListener;
import com.dornerel.fulfillment.dugarrivalV2.viewmodel.EnterParkingSpotViewModel;

public abstract class FragmentEnterParkingSpotBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnCantFindASpot;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ConstraintLayout enterParkingSpotLayout;

  @NonNull
  public final AppCompatTextView parkingSpotDesc;

  @NonNull
  public final AppCompatImageView parkingSpotImage;

  @NonNull
  public final TextView parkingSpotNumber;

  @NonNull
  public final RecyclerView parkingSpotRecyclerView;

  /**
   * Holds the last view model passed to the subclass setter; getViewModel returns it unchanged, so
   * it reads null until that setter runs.
   */
  @Bindable
  protected EnterParkingSpotViewModel mViewModel;

  /**
   * Written only by the subclass setListener; the subclass passes it on with the parking-spot list
   * when it rebinds.
   */
  @Bindable
  protected ParkingSpotItemListener mListener;

  /**
   * _localFieldCount tells the superclass how many observable objects the subclass will register
   * for change callbacks. The view arguments are stored exactly as given, so a subclass must pass
   * them already cast from its bindings array.
   */
  protected FragmentEnterParkingSpotBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            AppCompatTextView btnCantFindASpot, Button btnConfirm,
                                            ConstraintLayout enterParkingSpotLayout,
                                            AppCompatTextView parkingSpotDesc, AppCompatImageView parkingSpotImage,
                                            TextView parkingSpotNumber, RecyclerView parkingSpotRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCantFindASpot = btnCantFindASpot;
    this.btnConfirm = btnConfirm;
    this.enterParkingSpotLayout = enterParkingSpotLayout;
    this.parkingSpotDesc = parkingSpotDesc;
    this.parkingSpotImage = parkingSpotImage;
    this.parkingSpotNumber = parkingSpotNumber;
    this.parkingSpotRecyclerView = parkingSpotRecyclerView;
  }

  public abstract void setViewModel(@Nullable EnterParkingSpotViewModel viewModel);

  @Nullable
  public EnterParkingSpotViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable ParkingSpotItemListener listener);

  @Nullable
  public ParkingSpotItemListener getListener() {
    return mListener;
  }

  @NonNull
  public static FragmentEnterParkingSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true the inflated tree is added to
    // root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnterParkingSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEnterParkingSpotBinding>inflateInternal(inflater, R.layout.fragment_enter_parking_spot, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEnterParkingSpotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnterParkingSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEnterParkingSpotBinding>inflateInternal(inflater, R.layout.fragment_enter_parking_spot, null, false, component);
  }

  @NonNull
  public static FragmentEnterParkingSpotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnterParkingSpotBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass looks up the binding for the given layout id, and this cast relies on view
    // being the root of that layout.
    return (FragmentEnterParkingSpotBinding)bind(component, view, R.layout.fragment_enter_parking_spot);
  }
}
