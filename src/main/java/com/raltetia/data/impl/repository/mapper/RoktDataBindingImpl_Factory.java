/*
 * Supplies RoktDataBindingImpl objects to dagger: create() hands out one shared factory, held by a
 * holder class that is loaded lazily, and each get() builds a fresh instance through
 * newInstance().
 */
package com.raltetia.data.impl.repository.mapper;

import dagger.internal.Factory;

public final class RoktDataBindingImpl_Factory implements Factory<RoktDataBindingImpl> {
  @Override
  public RoktDataBindingImpl get() {
    return newInstance();
  }

  public static RoktDataBindingImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RoktDataBindingImpl newInstance() {
    return new RoktDataBindingImpl();
  }

  private static final class InstanceHolder {
    private static final RoktDataBindingImpl_Factory INSTANCE = new RoktDataBindingImpl_Factory();
  }
}
