/*
 * Declares the typed binding for the fragment_member_wallet layout, which exposes no view fields
 * and no variables, only factories. The inflate overloads without a component forward with
 * DataBindingUtil's default component to the overloads that call inflateInternal with the layout
 * id. bind does the same for an already inflated view and narrows the result to this type.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class FragmentMemberWalletBinding extends ViewDataBinding {
  /**
   * The local field count is passed through unchanged. The concrete subclass passes 0 because it
   * observes nothing.
   */
  protected FragmentMemberWalletBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentMemberWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemberWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters.
    return ViewDataBinding.<FragmentMemberWalletBinding>inflateInternal(inflater, R.layout.fragment_member_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMemberWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemberWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view gets no parent layout parameters and is not attached.
    return ViewDataBinding.<FragmentMemberWalletBinding>inflateInternal(inflater, R.layout.fragment_member_wallet, null, false, component);
  }

  public static FragmentMemberWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMemberWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view already inflated from fragment_member_wallet.
    return (FragmentMemberWalletBinding)bind(component, view, R.layout.fragment_member_wallet);
  }
}
