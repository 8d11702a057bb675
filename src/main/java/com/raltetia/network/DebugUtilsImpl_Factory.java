/*
 * Dagger factory for DebugUtilsImpl, which has no dependencies; each get() returns a new instance.
 */
package com.raltetia.network;

import dagger.internal.Factory;

public final class DebugUtilsImpl_Factory implements Factory<DebugUtilsImpl> {
  @Override
  public DebugUtilsImpl get() {
    return newInstance();
  }

  public static DebugUtilsImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DebugUtilsImpl newInstance() {
    return new DebugUtilsImpl();
  }

  /**
   * Creates the one shared factory lazily, on the first call to create().
   */
  private static final class InstanceHolder {
    private static final DebugUtilsImpl_Factory INSTANCE = new DebugUtilsImpl_Factory();
  }
}
