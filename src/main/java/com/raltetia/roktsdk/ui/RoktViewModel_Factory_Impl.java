/*
 * Adapts RoktViewModel_Factory to the RoktViewModel.Factory interface: create(handle) forwards to
 * the delegate's get, and the static create wraps one new adapter in a Provider whose get always
 * returns that same adapter.
 */
package com.raltetia.roktsdk.ui;

import androidx.lifecycle.SavedStateHandle;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class RoktViewModel_Factory_Impl implements RoktViewModel.Factory {
  private final RoktViewModel_Factory delegateFactory;

  RoktViewModel_Factory_Impl(RoktViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RoktViewModel create(SavedStateHandle handle) {
    return delegateFactory.get(handle);
  }

  public static Provider<RoktViewModel.Factory> create(
      RoktViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new RoktViewModel_Factory_Impl(delegateFactory));
  }
}
