/*
 * Gives typed access to the two views of fragment_substitution_flow_container, a fragment
 * container and a progress dialog, with static helpers that inflate a new view tree or bind an
 * existing one. No variables are declared, so once created the binding only exposes these views.
 * The overloads without a component argument forward with DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentSubstitutionFlowContainerBinding extends ViewDataBinding {
  /**
   * Both fields are final and set once, in the constructor, from views a subclass looked up.
   */
  public final FragmentContainerView progressiveContainer;

  public final UMAProgressDialog umaProgressDialog;

  protected FragmentSubstitutionFlowContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView progressiveContainer,
      UMAProgressDialog umaProgressDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressiveContainer = progressiveContainer;
    this.umaProgressDialog = umaProgressDialog;
  }

  public static FragmentSubstitutionFlowContainerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubstitutionFlowContainerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentSubstitutionFlowContainerBinding>inflateInternal(inflater, R.layout.fragment_substitution_flow_container, root, attachToRoot, component);
  }

  /**
   * This path inflates with no parent and attachToRoot false, so the caller places the root view.
   */
  public static FragmentSubstitutionFlowContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubstitutionFlowContainerBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentSubstitutionFlowContainerBinding>inflateInternal(inflater, R.layout.fragment_substitution_flow_container, null, false, component);
  }

  /**
   * Wraps an existing view of this layout and casts the returned binding to this type.
   */
  public static FragmentSubstitutionFlowContainerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubstitutionFlowContainerBinding bind(View view, Object component) {
    return (FragmentSubstitutionFlowContainerBinding)bind(component, view, R.layout.fragment_substitution_flow_container);
  }
}
