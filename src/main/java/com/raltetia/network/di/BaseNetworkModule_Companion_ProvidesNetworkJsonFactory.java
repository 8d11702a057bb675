/*
 * Supplies the kotlinx Json instance for the network layer by calling the module's companion
 * providesNetworkJson on every get, and fails with NullPointerException if that call returns null.
 */
package com.raltetia.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.serialization.json.Json;

public final class BaseNetworkModule_Companion_ProvidesNetworkJsonFactory implements Factory<Json> {
  @Override
  public Json get() {
    return providesNetworkJson();
  }

  public static BaseNetworkModule_Companion_ProvidesNetworkJsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Json providesNetworkJson() {
    return Preconditions.checkNotNullFromProvides(BaseNetworkModule.Companion.providesNetworkJson());
  }

  /**
   * The single stateless factory instance is created lazily through JVM class initialization, on
   * the first call to create.
   */
  private static final class InstanceHolder {
    private static final BaseNetworkModule_Companion_ProvidesNetworkJsonFactory INSTANCE = new BaseNetworkModule_Companion_ProvidesNetworkJsonFactory();
  }
}
