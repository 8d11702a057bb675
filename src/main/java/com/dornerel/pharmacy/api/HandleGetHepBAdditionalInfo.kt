/*
 * Supplies the hepatitis B additional-info path and HepBAdditionalInfoResponse as the response
 * class to ExperienceFragmentHandlerBase, which gets the network config and delegate. The HTTP
 * method stays the base default, since getHttpMethod is not overridden.
 */
package com.dornerel.pharmacy.api

import android.os.Parcelable
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.pharmacy.model.HepBAdditionalInfoResponse
import com.dornerel.pharmacy.repository.api.ExperienceFragmentHandlerBase

class HandleGetHepBAdditionalInfo(
    networkConfig: NetworkConfig<Parcelable>,
    delegate: BaseDelegate<HepBAdditionalInfoResponse>
) : ExperienceFragmentHandlerBase<HepBAdditionalInfoResponse>(networkConfig, delegate) {

    override fun getEndPoint(): String
        = "/additional-info/additional-info-hepatitisb.caas.json"

    override fun getResponseType(): Class<HepBAdditionalInfoResponse>
        = HepBAdditionalInfoResponse::class.java
}
