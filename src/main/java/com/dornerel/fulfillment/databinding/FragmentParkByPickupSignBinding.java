/*
 * Declares the binding for R.layout.fragment_park_by_pickup_sign, holding five view references and
 * one bindable variable, a ParkByAPickupSignViewModel. setViewModel is abstract, so a concrete
 * subclass decides how the view model is stored and rebound; getViewModel returns the stored
 * field, which is null until set. The short inflate and bind overloads forward DataBindingUtil's
 * default component to deprecated overloads that pass the layout id to ViewDataBinding. Callers
 * therefore inflate or bind first and set the view model afterwards.
 */
package com.dornerel.fulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.fulfillment.R;
import com.dornerel.fulfillment.dugarrivalV2.viewmodel.ParkByAPickupSignViewModel;

public abstract class FragmentParkByPickupSignBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnTellUsYourParkingSpot;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatTextView parkByPickupSignDescText;

  @NonNull
  public final ConstraintLayout parkByPickupSignLayout;

  @NonNull
  public final AppCompatTextView tvCannotFindASpot;

  /**
   * Written only through the subclass's setViewModel; this class reads it only in getViewModel.
   */
  @Bindable
  protected ParkByAPickupSignViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable objects the subclass will watch. The five views
   * are stored exactly as passed.
   */
  protected FragmentParkByPickupSignBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnTellUsYourParkingSpot, ImageView imageView,
      AppCompatTextView parkByPickupSignDescText, ConstraintLayout parkByPickupSignLayout,
      AppCompatTextView tvCannotFindASpot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTellUsYourParkingSpot = btnTellUsYourParkingSpot;
    this.imageView = imageView;
    this.parkByPickupSignDescText = parkByPickupSignDescText;
    this.parkByPickupSignLayout = parkByPickupSignLayout;
    this.tvCannotFindASpot = tvCannotFindASpot;
  }

  public abstract void setViewModel(@Nullable ParkByAPickupSignViewModel viewModel);

  @Nullable
  public ParkByAPickupSignViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentParkByPickupSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParkByPickupSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentParkByPickupSignBinding>inflateInternal(inflater, R.layout.fragment_park_by_pickup_sign, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentParkByPickupSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParkByPickupSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates a detached tree, which the caller must add to a parent.
    return ViewDataBinding.<FragmentParkByPickupSignBinding>inflateInternal(inflater, R.layout.fragment_park_by_pickup_sign, null, false, component);
  }

  @NonNull
  public static FragmentParkByPickupSignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParkByPickupSignBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of fragment_park_by_pickup_sign.
    return (FragmentParkByPickupSignBinding)bind(component, view, R.layout.fragment_park_by_pickup_sign);
  }
}
