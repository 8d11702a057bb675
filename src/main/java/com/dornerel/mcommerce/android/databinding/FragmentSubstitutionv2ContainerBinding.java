/*
 * Gives typed access to a fragment container and a progress dialog in
 * fragment_substitutionv2_container, with static helpers that inflate a new view tree or bind an
 * existing one. No variables are declared. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentSubstitutionv2ContainerBinding extends ViewDataBinding {
  /**
   * Both view fields are final and can only be set by the protected constructor below.
   */
  public final FragmentContainerView progressiveContainer;

  public final UMAProgressDialog umaProgressDialog;

  /**
   * A subclass must look up both views and pass them here, since this constructor is the only
   * place they are assigned.
   */
  protected FragmentSubstitutionv2ContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView progressiveContainer,
      UMAProgressDialog umaProgressDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressiveContainer = progressiveContainer;
    this.umaProgressDialog = umaProgressDialog;
  }

  public static FragmentSubstitutionv2ContainerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubstitutionv2ContainerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentSubstitutionv2ContainerBinding>inflateInternal(inflater, R.layout.fragment_substitutionv2_container, root, attachToRoot, component);
  }

  /**
   * Forwards to an overload that inflates with no parent and attachToRoot false, leaving the
   * caller to place the root view.
   */
  public static FragmentSubstitutionv2ContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubstitutionv2ContainerBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentSubstitutionv2ContainerBinding>inflateInternal(inflater, R.layout.fragment_substitutionv2_container, null, false, component);
  }

  /**
   * Binds a view of this layout that is already inflated, using the default component, and casts
   * the result to this type.
   */
  public static FragmentSubstitutionv2ContainerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubstitutionv2ContainerBinding bind(View view, Object component) {
    return (FragmentSubstitutionv2ContainerBinding)bind(component, view, R.layout.fragment_substitutionv2_container);
  }
}
