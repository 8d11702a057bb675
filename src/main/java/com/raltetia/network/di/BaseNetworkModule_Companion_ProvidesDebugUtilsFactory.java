/*
 * Supplies the DebugUtils binding by taking a DebugUtilsImpl from the injected provider and
 * passing it to the module's companion providesDebugUtils method. A DebugUtilsImpl is requested on
 * every get, and nothing is cached here.
 */
package com.raltetia.network.di;

import com.raltetia.network.DebugUtils;
import com.raltetia.network.DebugUtilsImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseNetworkModule_Companion_ProvidesDebugUtilsFactory implements Factory<DebugUtils> {
  private final Provider<DebugUtilsImpl> debugUtilsProvider;

  public BaseNetworkModule_Companion_ProvidesDebugUtilsFactory(
      Provider<DebugUtilsImpl> debugUtilsProvider) {
    this.debugUtilsProvider = debugUtilsProvider;
  }

  @Override
  public DebugUtils get() {
    return providesDebugUtils(debugUtilsProvider.get());
  }

  public static BaseNetworkModule_Companion_ProvidesDebugUtilsFactory create(
      Provider<DebugUtilsImpl> debugUtilsProvider) {
    return new BaseNetworkModule_Companion_ProvidesDebugUtilsFactory(debugUtilsProvider);
  }

  public static DebugUtils providesDebugUtils(DebugUtilsImpl debugUtils) {
    // Throws NullPointerException if the module method returns null, so a null never reaches a
    // DebugUtils consumer.
    return Preconditions.checkNotNullFromProvides(BaseNetworkModule.Companion.providesDebugUtils(debugUtils));
  }
}
