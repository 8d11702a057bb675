/*
 * Dagger factory for MarketingEntryImpl, which has no dependencies; get() builds a new instance on
 * each call.
 */
package com.raltetia.marketing.impl;

import dagger.internal.Factory;

public final class MarketingEntryImpl_Factory implements Factory<MarketingEntryImpl> {
  @Override
  public MarketingEntryImpl get() {
    return newInstance();
  }

  public static MarketingEntryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MarketingEntryImpl newInstance() {
    return new MarketingEntryImpl();
  }

  /**
   * Creates the single shared factory lazily, on the first call to create().
   */
  private static final class InstanceHolder {
    private static final MarketingEntryImpl_Factory INSTANCE = new MarketingEntryImpl_Factory();
  }
}
