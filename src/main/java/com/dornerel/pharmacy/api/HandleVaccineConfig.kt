/*
 * Gives ExperienceFragmentHandlerBase the config path and VaccineConfigResponse as the response
 * class. Nothing else is overridden, so the HTTP method and request flow follow the base, and the
 * delegate is not stored here.
 */
package com.dornerel.pharmacy.api

import android.os.Parcelable
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.pharmacy.model.VaccineConfigResponse
import com.dornerel.pharmacy.repository.api.ExperienceFragmentHandlerBase

class HandleVaccineConfig(
    networkConfig: NetworkConfig<Parcelable>,
    delegate: BaseDelegate<VaccineConfigResponse>
): ExperienceFragmentHandlerBase<VaccineConfigResponse>(networkConfig, delegate) {

    override fun getEndPoint(): String
        = "/config/config.caas.json"

    override fun getResponseType(): Class<VaccineConfigResponse>
        = VaccineConfigResponse::class.java
}
