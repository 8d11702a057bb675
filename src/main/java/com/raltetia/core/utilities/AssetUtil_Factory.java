/*
 * Dagger factory that builds AssetUtil from a Context: get reads the provider on every call and
 * returns a new instance, newInstance takes a Context directly, and create wraps a provider.
 */
package com.raltetia.core.utilities;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AssetUtil_Factory implements Factory<AssetUtil> {
  private final Provider<Context> contextProvider;

  public AssetUtil_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AssetUtil get() {
    return newInstance(contextProvider.get());
  }

  public static AssetUtil_Factory create(Provider<Context> contextProvider) {
    return new AssetUtil_Factory(contextProvider);
  }

  public static AssetUtil newInstance(Context context) {
    return new AssetUtil(context);
  }
}
