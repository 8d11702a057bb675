/*
 * Dagger factory for TimeProvider, which needs no inputs: create() hands out one shared factory
 * from a holder class initialised on first use, yet each get() constructs a new TimeProvider.
 */
package com.raltetia.core.utilities;

import dagger.internal.Factory;

public final class TimeProvider_Factory implements Factory<TimeProvider> {
  @Override
  public TimeProvider get() {
    return newInstance();
  }

  public static TimeProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimeProvider newInstance() {
    return new TimeProvider();
  }

  private static final class InstanceHolder {
    private static final TimeProvider_Factory INSTANCE = new TimeProvider_Factory();
  }
}
