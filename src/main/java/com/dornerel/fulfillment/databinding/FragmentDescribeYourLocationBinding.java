/*
 * Holds typed references to the five views of the fragment_describe_your_location layout and one
 * bindable DescribeYourLocationViewModel. Its static factories inflate or bind that layout. All of
 * them end in ViewDataBinding.inflateInternal or bind with this layout id, and the overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). setViewModel is left to the
 * concrete subclass, which writes mViewModel.
 */
package com.dornerel.fulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.UMAExtEditText;
import com.dornerel.fulfillment.R;
import com.dornerel.fulfillment.dugarrivalV2.viewmodel.DescribeYourLocationViewModel;

/**
 * Callers use this type and its view fields, while the layout-specific update code lives in the
 * subclass that the factories return.
 */
public abstract class FragmentDescribeYourLocationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatTextView describeYourLocationDescText;

  @NonNull
  public final UMAExtEditText describeYourLocationEnterText;

  @NonNull
  public final ConstraintLayout describeYourLocationLayout;

  @NonNull
  public final AppCompatTextView tvEnterParkingSpotNumber;

  @Bindable
  protected DescribeYourLocationViewModel mViewModel;

  /**
   * The views arrive already located by the subclass. The local field count is forwarded unchanged
   * to ViewDataBinding, which uses it to size its observable registrations.
   */
  protected FragmentDescribeYourLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnSubmit, AppCompatTextView describeYourLocationDescText,
      UMAExtEditText describeYourLocationEnterText, ConstraintLayout describeYourLocationLayout,
      AppCompatTextView tvEnterParkingSpotNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.describeYourLocationDescText = describeYourLocationDescText;
    this.describeYourLocationEnterText = describeYourLocationEnterText;
    this.describeYourLocationLayout = describeYourLocationLayout;
    this.tvEnterParkingSpotNumber = tvEnterParkingSpotNumber;
  }

  public abstract void setViewModel(@Nullable DescribeYourLocationViewModel viewModel);

  @Nullable
  public DescribeYourLocationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates detached from any parent, using the default component.
   */
  @NonNull
  public static FragmentDescribeYourLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_describe_your_location,
   *   null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDescribeYourLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentDescribeYourLocationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_describe_your_location, null, false, component);
  }

  /**
   * With attachToRoot true the views are added to root; with false, root only provides layout
   * parameters.
   */
  @NonNull
  public static FragmentDescribeYourLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_describe_your_location,
   *   root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDescribeYourLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentDescribeYourLocationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_describe_your_location, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static FragmentDescribeYourLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentDescribeYourLocationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding type to produce for the view.
    return (FragmentDescribeYourLocationBinding) bind(component, view, R.layout.fragment_describe_your_location);
  }
}
