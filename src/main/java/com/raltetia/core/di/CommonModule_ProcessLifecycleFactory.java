/*
 * Supplies the process lifecycle. It takes no inputs, so create always returns one shared instance
 * held by a lazily loaded holder class, and get calls CommonModule's provides method and rejects
 * null.
 */
package com.raltetia.core.di;

import androidx.lifecycle.Lifecycle;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_ProcessLifecycleFactory implements Factory<Lifecycle> {
  @Override
  public Lifecycle get() {
    return processLifecycle();
  }

  public static CommonModule_ProcessLifecycleFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Lifecycle processLifecycle() {
    return Preconditions.checkNotNullFromProvides(CommonModule.INSTANCE.processLifecycle());
  }

  private static final class InstanceHolder {
    private static final CommonModule_ProcessLifecycleFactory INSTANCE = new CommonModule_ProcessLifecycleFactory();
  }
}
