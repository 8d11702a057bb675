/*
 * Builds DomainMapper for Dagger from a provider of the data binding. get() reads the provider on
 * every call and passes its value to newInstance, which constructs a new mapper each time.
 */
package com.raltetia.data.impl.repository.mapper;

import com.raltetia.data.api.RoktDataBinding;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DomainMapper_Factory implements Factory<DomainMapper> {
  private final Provider<RoktDataBinding> dataBindingProvider;

  public DomainMapper_Factory(Provider<RoktDataBinding> dataBindingProvider) {
    this.dataBindingProvider = dataBindingProvider;
  }

  @Override
  public DomainMapper get() {
    return newInstance(dataBindingProvider.get());
  }

  public static DomainMapper_Factory create(Provider<RoktDataBinding> dataBindingProvider) {
    return new DomainMapper_Factory(dataBindingProvider);
  }

  public static DomainMapper newInstance(RoktDataBinding dataBinding) {
    return new DomainMapper(dataBinding);
  }
}
