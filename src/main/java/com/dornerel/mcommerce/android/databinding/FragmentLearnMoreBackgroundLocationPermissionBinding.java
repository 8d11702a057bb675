/*
 * Holds four view references for the background-location learn-more layout: a back icon, a
 * RecyclerView, a top LinearLayout and a title TextView. There are no bindable variables, so this
 * binding only looks up views. The static inflate and bind factories all resolve to
 * R.layout.fragment_learn_more_background_location_permission and return this type.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.R;

public abstract class FragmentLearnMoreBackgroundLocationPermissionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvLearnMore;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views are assigned once here and are final, so callers can hold them for the lifetime of
   * the binding.
   */
  protected FragmentLearnMoreBackgroundLocationPermissionBinding(Object _bindingComponent,
      View _root, int _localFieldCount, AppCompatImageView ivBack, RecyclerView rvLearnMore,
      LinearLayout topLayout, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvLearnMore = rvLearnMore;
    this.topLayout = topLayout;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentLearnMoreBackgroundLocationPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLearnMoreBackgroundLocationPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout into root when attachToRoot is true; otherwise root only
    // provides layout params.
    return ViewDataBinding.<FragmentLearnMoreBackgroundLocationPermissionBinding>inflateInternal(inflater, R.layout.fragment_learn_more_background_location_permission, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLearnMoreBackgroundLocationPermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLearnMoreBackgroundLocationPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentLearnMoreBackgroundLocationPermissionBinding>inflateInternal(inflater, R.layout.fragment_learn_more_background_location_permission, null, false, component);
  }

  public static FragmentLearnMoreBackgroundLocationPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLearnMoreBackgroundLocationPermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to an existing view. The cast holds only if that view was inflated from this layout.
    return (FragmentLearnMoreBackgroundLocationPermissionBinding)bind(component, view, R.layout.fragment_learn_more_background_location_permission);
  }
}
