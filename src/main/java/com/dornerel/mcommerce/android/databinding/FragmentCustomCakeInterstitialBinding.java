/*
 * Holds the view reference for the custom-cake interstitial layout, whose one exposed view is a
 * ComposeView. Static factories either inflate that layout or attach to a view that is already
 * inflated. Each overload ends in ViewDataBinding.inflateInternal or the base bind, using the
 * default DataBindingComponent unless a component is passed in.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class FragmentCustomCakeInterstitialBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeViewCustomCakeInterstitial;

  /**
   * _localFieldCount tells the base class how many observable slots the concrete subclass
   * registers.
   */
  protected FragmentCustomCakeInterstitialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView composeViewCustomCakeInterstitial) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final and set once, so the same ComposeView is returned for the life of the binding.
    this.composeViewCustomCakeInterstitial = composeViewCustomCakeInterstitial;
  }

  @NonNull
  public static FragmentCustomCakeInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the overload that does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentCustomCakeInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // view itself.
    return ViewDataBinding.<FragmentCustomCakeInterstitialBinding>inflateInternal(inflater, R.layout.fragment_custom_cake_interstitial, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCustomCakeInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentCustomCakeInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the view gets no parent layout parameters
    // until it is added somewhere.
    return ViewDataBinding.<FragmentCustomCakeInterstitialBinding>inflateInternal(inflater, R.layout.fragment_custom_cake_interstitial, null, false, component);
  }

  @NonNull
  public static FragmentCustomCakeInterstitialBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentCustomCakeInterstitialBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind which binding to build for the view, and the cast relies
    // on that.
    return (FragmentCustomCakeInterstitialBinding)bind(component, view, R.layout.fragment_custom_cake_interstitial);
  }
}
