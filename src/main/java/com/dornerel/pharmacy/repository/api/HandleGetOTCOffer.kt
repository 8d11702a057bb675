/*
 * Fetches the OTC test offer strings fragment with a GET request and parses it as
 * OfferResponseData. The delegate is kept as a public property as well as being passed to the base
 * handler.
 */
package com.dornerel.pharmacy.repository.api

import android.os.Parcelable

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.pharmacy.model.OfferResponseData

/**
 * Private to this file, so it doesn't clash with the END_POINT declared in
 * HandleGetVaccineAgeEligibility.kt in the same package.
 */
private const val END_POINT = "/strings/strings-otc-test-offer.caas.json"

class HandleGetOTCOffer (
    networkConfig: NetworkConfig<Parcelable>,
    val delegate: BaseDelegate<OfferResponseData>) :
    ExperienceFragmentHandlerBase<OfferResponseData>(
        networkConfig,
        delegate) {

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    override fun getEndPoint(): String {
        return END_POINT
    }

    override fun getResponseType(): Class<OfferResponseData> {
        return OfferResponseData::class.java
    }
}
