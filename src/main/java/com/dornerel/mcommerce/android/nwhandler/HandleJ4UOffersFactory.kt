/*
 * Starts a J4U offer-details request through the generic network factory, with the given delegate
 * as callback. When useStaticData is true it only logs warnings; no request is made and the
 * delegate is never called.
 */
package com.dornerel.mcommerce.android.nwhandler

import android.util.Log

import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Delegate

class HandleJ4UOffersFactory {

    private val TAG: String = "HandleJ4UOffersFactory"
    /**
     * The flag is private and never reassigned in this class, so the network branch is the one
     * that runs.
     */
    private var useStaticData = false

    fun getJ4UOfferDetailsImplV2(inDel: Delegate<OfferObject>,
                                 inOfferId: String?,
                                 storeId: String?) {
        if (useStaticData) {
            Log.w(TAG, "*************** WARNING *************: You are using static, fake data for J4U Offer Details")
            Log.w(TAG, "*************** WARNING *************: If this is not correct, change the value in HandleJ4UOffersFactory.java")
        } else {
            val mNim = NetworkFactory.getGenericFactoryInstance()
            // The cast throws ClassCastException if the delegate does not implement
            // ExternalNWDelegate.
            mNim.setCallBack(inDel as ExternalNWDelegate).fetchJ4UOfferDetailsV2(inOfferId, storeId).startNwConnection()
        }
    }
}
