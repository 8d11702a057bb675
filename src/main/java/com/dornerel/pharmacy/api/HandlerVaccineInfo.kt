/*
 * Configures a handler for the services info strings. It reports a GET request, its endpoint path
 * and VaccineInfoResData as the response class to ExperienceFragmentHandlerBase. The delegate is
 * passed to the base and also kept as a public property.
 */
package com.dornerel.pharmacy.api

import android.os.Parcelable
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.pharmacy.model.VaccineInfoResData
import com.dornerel.pharmacy.repository.api.ExperienceFragmentHandlerBase

class HandlerVaccineInfo (
    networkConfig: NetworkConfig<Parcelable>,
    val delegate: BaseDelegate<VaccineInfoResData>
): ExperienceFragmentHandlerBase<VaccineInfoResData>(networkConfig, delegate){

    override fun getHttpMethod(): NetworkModuleHttpMethods
        = NetworkModuleHttpMethods.GET

    override fun getEndPoint(): String
        = END_POINT

    override fun getResponseType(): Class<VaccineInfoResData>
        = VaccineInfoResData::class.java
}

/**
 * File-private, so it does not clash with the END_POINT constant of the same name in
 * HandleCouponOffer.kt.
 */
private const val END_POINT = "/strings/strings-services-info.caas.json"
