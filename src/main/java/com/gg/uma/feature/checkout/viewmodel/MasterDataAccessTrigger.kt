package com.gg.uma.feature.checkout.viewmodel

/**
 * Lazy readers of the checkout feature flags. Each access hands out a new Lazy, so every view
 * model that takes one reads its flag once, on first use, and keeps that value for its own life.
 */
internal object MasterDataAccessTrigger {

    val delegateForGiftingFeatureCheckoutCart: Lazy<Boolean>
        get() = lazy(CheckoutGiftingFlag)

    val delegateForGiftingPhase3FeatureCheckoutCart: Lazy<Boolean>
        get() = lazy(GiftingPhase3Flag)

    val delegateForCheckoutSectonHeaderFeature: Lazy<Boolean>
        get() = lazy(CheckoutSectionHeaderFlag)

    val delegateCheckoutCartCompose: Lazy<Boolean>
        get() = lazy(CheckoutCartComposeFlag)
}
