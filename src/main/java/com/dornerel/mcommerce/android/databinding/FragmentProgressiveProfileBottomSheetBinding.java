/*
 * Holds the single FragmentContainerView of the progressive profile bottom sheet layout and offers
 * static factories that inflate or bind R.layout.fragment_progressive_profile_bottom_sheet through
 * ViewDataBinding. No bindable variables are declared, so the binding only gives typed access to
 * the container.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dornerel.mcommerce.android.R;

public abstract class FragmentProgressiveProfileBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView ppFragmentContainer;

  /**
   * The container arrives already found and cast, and it is set once.
   */
  protected FragmentProgressiveProfileBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView ppFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ppFragmentContainer = ppFragmentContainer;
  }

  @NonNull
  public static FragmentProgressiveProfileBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProgressiveProfileBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The tree is added to root only when attachToRoot is true; root may be null.
    return ViewDataBinding.<FragmentProgressiveProfileBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_progressive_profile_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProgressiveProfileBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProgressiveProfileBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the tree detached.
    return ViewDataBinding.<FragmentProgressiveProfileBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_progressive_profile_bottom_sheet, null, false, component);
  }

  public static FragmentProgressiveProfileBottomSheetBinding bind(@NonNull View view) {
    // For a view that has already been inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProgressiveProfileBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's layout is this one.
    return (FragmentProgressiveProfileBottomSheetBinding)bind(component, view, R.layout.fragment_progressive_profile_bottom_sheet);
  }
}
