/*
 * Dagger factory for PreferenceUtil: get() asks the context provider for a Context at each call
 * and builds a new PreferenceUtil, while newInstance builds one directly from a Context already in
 * hand.
 */
package com.raltetia.core.utilities;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PreferenceUtil_Factory implements Factory<PreferenceUtil> {
  private final Provider<Context> contextProvider;

  public PreferenceUtil_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceUtil get() {
    return newInstance(contextProvider.get());
  }

  public static PreferenceUtil_Factory create(Provider<Context> contextProvider) {
    return new PreferenceUtil_Factory(contextProvider);
  }

  public static PreferenceUtil newInstance(Context context) {
    return new PreferenceUtil(context);
  }
}
