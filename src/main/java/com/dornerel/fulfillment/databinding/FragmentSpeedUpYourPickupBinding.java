/*
 * Base class for the fragment_speed_up_your_pickup layout. It exposes five views, including the
 * share-location and continue-without-sharing controls, and holds one bindable
 * SpeedUpYourPickupViewModel. The implementation supplies setViewModel. The static inflate and
 * bind factories pass the layout id and a binding component to ViewDataBinding.
 */
package com.dornerel.fulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.fulfillment.R;
import com.dornerel.fulfillment.dugarrivalV2.viewmodel.SpeedUpYourPickupViewModel;

public abstract class FragmentSpeedUpYourPickupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnContinueWithoutSharing;

  @NonNull
  public final AppCompatButton btnShareLocation;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView speedUpDescText;

  @NonNull
  public final ConstraintLayout speedUpLayout;

  @Bindable
  protected SpeedUpYourPickupViewModel mViewModel;

  /**
   * Called by the implementation after mapping the layout. Each argument is stored in the field of
   * the same name.
   */
  protected FragmentSpeedUpYourPickupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnContinueWithoutSharing,
      AppCompatButton btnShareLocation, AppCompatImageView imageView,
      AppCompatTextView speedUpDescText, ConstraintLayout speedUpLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinueWithoutSharing = btnContinueWithoutSharing;
    this.btnShareLocation = btnShareLocation;
    this.imageView = imageView;
    this.speedUpDescText = speedUpDescText;
    this.speedUpLayout = speedUpLayout;
  }

  /**
   * Each implementation must store the model and schedule a rebind so the layout reflects it.
   */
  public abstract void setViewModel(@Nullable SpeedUpYourPickupViewModel viewModel);

  @Nullable
  public SpeedUpYourPickupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSpeedUpYourPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSpeedUpYourPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by its id. When attachToRoot is false, root is used only for layout
    // parameters.
    return ViewDataBinding.<FragmentSpeedUpYourPickupBinding>inflateInternal(inflater, R.layout.fragment_speed_up_your_pickup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSpeedUpYourPickupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSpeedUpYourPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the view is inflated detached.
    return ViewDataBinding.<FragmentSpeedUpYourPickupBinding>inflateInternal(inflater, R.layout.fragment_speed_up_your_pickup, null, false, component);
  }

  public static FragmentSpeedUpYourPickupBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpeedUpYourPickupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding class by this layout's id, then casts the result to this type.
    return (FragmentSpeedUpYourPickupBinding)bind(component, view, R.layout.fragment_speed_up_your_pickup);
  }
}
