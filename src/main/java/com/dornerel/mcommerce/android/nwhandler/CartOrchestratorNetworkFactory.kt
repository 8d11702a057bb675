package com.dornerel.mcommerce.android.nwhandler

import com.gg.uma.feature.cartv2.handler.HandleCartGRRedeem
import com.gg.uma.feature.cartv2.handler.HandleCartOrchestrator
import com.gg.uma.feature.cartv2.model.RewardGROffer
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Delegate

/**
 * Factory class for Cart Orchestrator API.
 */
class CartOrchestratorNetworkFactory : BaseFactory<CartOrchestratorNetworkFactory>() {

    /**
     * Fetches GR offers for a store and household, and grEligibleAmount is passed unchanged.
     */
    fun getRewardGROffers(
        storeId: String,
        hhId: String,
        grEligibleAmount: Double
    ): HandleCartOrchestrator {
        // The suspended delegate is only used when the callback supports it
        var mBetaDelegate: NWHandlerBaseNetworkModule.SuspendedDelegate<RewardGROffer>? = null
        // A null delegate leaves mBetaDelegate null, and so does any delegate that is not a
        // SuspendedDelegate.
        if (delegate == null || delegate is NWHandlerBaseNetworkModule.SuspendedDelegate<*>) {
            mBetaDelegate = delegate as NWHandlerBaseNetworkModule.SuspendedDelegate<RewardGROffer>?
        }

        // The second argument casts the same delegate as a non-null Delegate, so the callback must
        // be set and implement Delegate even when it is also a SuspendedDelegate.
        return HandleCartOrchestrator(
            mBetaDelegate,
            delegate as Delegate<RewardGROffer>,
            storeId,
            hhId,
            grEligibleAmount
        )
    }

    /**
     * Applies or removes a GR Offer.
     *
     * @param customerId customer ID
     * @param cartId users cart ID
     * @param storeId users selected store
     * @param category offer category
     * @param offerId offer ID
     * @param zipCode user's selected zip code
     * @param serviceType users selected delivery/pickup
     * @param cartCategoryList cart categories
     *
     * @return [HandleCartGRRedeem] object
     */
    fun applyCartGRRedeem(
        customerId: String?,
        cartId: Int,
        storeId: String,
        category: String,
        offerId: Int,
        zipCode: String,
        serviceType: String,
        cartCategoryList: MutableList<String>?
    ): HandleCartGRRedeem {
        // This throws when no callback was set, because the cast is non-null.
        return HandleCartGRRedeem(
            delegate as Delegate<MarketplaceCart>,
            customerId,
            cartId,
            storeId,
            category,
            offerId,
            zipCode,
            serviceType,
            cartCategoryList
        )
    }
}
