/*
 * Supplies the main coroutine dispatcher. It has no inputs, so create returns the single instance
 * of the holder class, which the JVM makes on first use; get calls CommonModule's provides method
 * and throws on null.
 */
package com.raltetia.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;

public final class CommonModule_ProvidesMainDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesMainDispatcher();
  }

  public static CommonModule_ProvidesMainDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher providesMainDispatcher() {
    return Preconditions.checkNotNullFromProvides(CommonModule.INSTANCE.providesMainDispatcher());
  }

  private static final class InstanceHolder {
    private static final CommonModule_ProvidesMainDispatcherFactory INSTANCE = new CommonModule_ProvidesMainDispatcherFactory();
  }
}
