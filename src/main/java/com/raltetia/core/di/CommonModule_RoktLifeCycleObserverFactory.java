/*
 * Supplies the lifecycle observer. get reads a lifecycle and a context from its two providers and
 * passes them, in that order, to the static method. That method calls CommonModule's provides
 * method and throws if it returns null.
 */
package com.raltetia.core.di;

import android.content.Context;
import androidx.lifecycle.Lifecycle;
import com.raltetia.common.api.RoktLifeCycleObserver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommonModule_RoktLifeCycleObserverFactory implements Factory<RoktLifeCycleObserver> {
  private final Provider<Lifecycle> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public CommonModule_RoktLifeCycleObserverFactory(Provider<Lifecycle> lifecycleProvider, Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RoktLifeCycleObserver get() {
    // Both providers are read on every get, so each call builds a new observer; any reuse must
    // come from whoever holds this factory.
    return roktLifeCycleObserver(lifecycleProvider.get(), contextProvider.get());
  }

  public static CommonModule_RoktLifeCycleObserverFactory create(Provider<Lifecycle> lifecycleProvider, Provider<Context> contextProvider) {
    return new CommonModule_RoktLifeCycleObserverFactory(lifecycleProvider, contextProvider);
  }

  public static RoktLifeCycleObserver roktLifeCycleObserver(Lifecycle lifecycle, Context context) {
    return Preconditions.checkNotNullFromProvides(CommonModule.INSTANCE.roktLifeCycleObserver(lifecycle, context));
  }
}
