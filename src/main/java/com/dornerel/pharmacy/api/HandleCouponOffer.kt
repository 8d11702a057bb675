/*
 * Configures a handler for the coupon offer strings. It reports a GET request, its endpoint path
 * and CouponOfferResponseData as the response class to ExperienceFragmentHandlerBase. The delegate
 * goes to the base and is also kept as a public property.
 */
package com.dornerel.pharmacy.api

import android.os.Parcelable
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.pharmacy.model.CouponOfferResponseData
import com.dornerel.pharmacy.repository.api.ExperienceFragmentHandlerBase

class HandleCouponOffer(
    networkConfig: NetworkConfig<Parcelable>,
    val delegate: BaseDelegate<CouponOfferResponseData>
): ExperienceFragmentHandlerBase<CouponOfferResponseData>(networkConfig, delegate) {

    override fun getHttpMethod(): NetworkModuleHttpMethods
        = NetworkModuleHttpMethods.GET

    override fun getEndPoint(): String
        = END_POINT

    override fun getResponseType(): Class<CouponOfferResponseData>
        = CouponOfferResponseData::class.java
}

/**
 * Private to this file, so the END_POINT of the same name in HandlerVaccineInfo.kt does not clash
 * with it.
 */
private const val END_POINT = "/strings/strings-confirmation.caas.json"
