package com.gg.uma.feature.cartv2.viewmodel

import com.dornerel.mcommerce.android.model.checkout.Promotion

/**
 * Predicate that keeps a promotion unless canBeApplied is explicitly false, so null also passes.
 */
internal object PromotionCanBeAppliedFilter : (Promotion) -> Boolean {
    override fun invoke(promotion: Promotion): Boolean {
        return promotion.canBeApplied != false
    }
}
