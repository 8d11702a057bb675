/*
 * Gives typed access to the single ShimmerContainer in the fragment_shimmer_loading layout; the
 * binding carries no bindable values or setters. Every inflate and bind overload reaches
 * ViewDataBinding with that layout id. The overloads without a component argument use
 * DataBindingUtil's default component, and the constructor just stores the view reference.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.shimmerview.ShimmerContainer;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentShimmerLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerContainer shimmerView;

  /**
   * _localFieldCount goes to the base class, and shimmerView is stored once as a final field.
   */
  protected FragmentShimmerLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShimmerContainer shimmerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerView = shimmerView;
  }

  @NonNull
  public static FragmentShimmerLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root; when it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShimmerLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShimmerLoadingBinding>inflateInternal(inflater, R.layout.fragment_shimmer_loading, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShimmerLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShimmerLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated on its own and not attached.
    return ViewDataBinding.<FragmentShimmerLoadingBinding>inflateInternal(inflater, R.layout.fragment_shimmer_loading, null, false, component);
  }

  public static FragmentShimmerLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShimmerLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_shimmer_loading, the layout id
    // handed to the base bind.
    return (FragmentShimmerLoadingBinding)bind(component, view, R.layout.fragment_shimmer_loading);
  }
}
