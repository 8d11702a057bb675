/*
 * Supplies the IO coroutine dispatcher. It has no inputs, so create returns the single instance of
 * the holder class, which the JVM makes on first use; get calls CommonModule's provides method and
 * throws on null.
 */
package com.raltetia.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;

public final class CommonModule_ProvidesIODispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesIODispatcher();
  }

  public static CommonModule_ProvidesIODispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher providesIODispatcher() {
    return Preconditions.checkNotNullFromProvides(CommonModule.INSTANCE.providesIODispatcher());
  }

  private static final class InstanceHolder {
    private static final CommonModule_ProvidesIODispatcherFactory INSTANCE = new CommonModule_ProvidesIODispatcherFactory();
  }
}
