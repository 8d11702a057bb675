/*
 * Supplies the partner's event callback to the layout component. Each get() takes the execute
 * state bag from its provider, which can itself fail for an execute without a bag, and passes it
 * to SdkModule.Companion.provideRoktEventCallback. That method falls back to a callback that
 * ignores events, so it returns a callback even when the bag holds none. The static create and the
 * static helper are the two ways in, and both share the null check.
 */
package com.raltetia.roktsdk.di;

import com.raltetia.roktsdk.ExecuteStateBag;
import com.raltetia.roktsdk.Rokt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_Companion_ProvideRoktEventCallbackFactory implements Factory<Rokt.RoktEventCallback> {
  private final Provider<ExecuteStateBag> executeStateBagProvider;

  public SdkModule_Companion_ProvideRoktEventCallbackFactory(
      Provider<ExecuteStateBag> executeStateBagProvider) {
    this.executeStateBagProvider = executeStateBagProvider;
  }

  @Override
  public Rokt.RoktEventCallback get() {
    return provideRoktEventCallback(executeStateBagProvider.get());
  }

  public static SdkModule_Companion_ProvideRoktEventCallbackFactory create(
      Provider<ExecuteStateBag> executeStateBagProvider) {
    return new SdkModule_Companion_ProvideRoktEventCallbackFactory(executeStateBagProvider);
  }

  public static Rokt.RoktEventCallback provideRoktEventCallback(ExecuteStateBag executeStateBag) {
    return Preconditions.checkNotNullFromProvides(SdkModule.Companion.provideRoktEventCallback(executeStateBag));
  }
}
