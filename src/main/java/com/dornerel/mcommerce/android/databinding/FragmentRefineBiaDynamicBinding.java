/*
 * Gives typed access to the fragment_refine_bia_dynamic layout. It exposes one ComposeView,
 * refineComponent, which receives the screen's Compose content. The static inflate and bind
 * methods go through ViewDataBinding with that layout, and the non-deprecated overloads add the
 * default binding component.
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

public abstract class FragmentRefineBiaDynamicBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView refineComponent;

  /**
   * Stores the ComposeView as given and passes _localFieldCount to the base class for its observer
   * slots.
   */
  protected FragmentRefineBiaDynamicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView refineComponent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refineComponent = refineComponent;
  }

  /**
   * With attachToRoot true the layout is added to root; the caller reaches the view through
   * getRoot().
   */
  @NonNull
  public static FragmentRefineBiaDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRefineBiaDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRefineBiaDynamicBinding>inflateInternal(inflater, R.layout.fragment_refine_bia_dynamic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRefineBiaDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the view stays detached and gets no parent layout parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentRefineBiaDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRefineBiaDynamicBinding>inflateInternal(inflater, R.layout.fragment_refine_bia_dynamic, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_refine_bia_dynamic.
   */
  public static FragmentRefineBiaDynamicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRefineBiaDynamicBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRefineBiaDynamicBinding)bind(component, view, R.layout.fragment_refine_bia_dynamic);
  }
}
