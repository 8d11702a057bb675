/*
 * Adapts MarketingOfferViewModel_Factory to the view model's Factory interface, so callers only
 * supply a SavedStateHandle and the delegate fills in the injected values.
 */
package com.raltetia.marketing.impl.ui;

import androidx.lifecycle.SavedStateHandle;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class MarketingOfferViewModel_Factory_Impl implements MarketingOfferViewModel.Factory {
  private final MarketingOfferViewModel_Factory delegateFactory;

  MarketingOfferViewModel_Factory_Impl(MarketingOfferViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MarketingOfferViewModel create(SavedStateHandle handle) {
    return delegateFactory.get(handle);
  }

  /**
   * InstanceFactory returns this same adapter on every get(), so all callers share one instance.
   */
  public static Provider<MarketingOfferViewModel.Factory> create(
      MarketingOfferViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MarketingOfferViewModel_Factory_Impl(delegateFactory));
  }
}
