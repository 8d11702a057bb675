/*
 * Requests the confirmation experience fragment and parses it as ConfirmationResponse. There is no
 * getHttpMethod override here, so the base handler's default method is used.
 */
package com.dornerel.pharmacy.repository.api

import android.os.Parcelable

import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.pharmacy.model.ConfirmationResponse

class HandleGetConfirmation(
    networkConfig: NetworkConfig<Parcelable>,
    suspendedDelegate: BaseDelegate<ConfirmationResponse>,
) : ExperienceFragmentHandlerBase<ConfirmationResponse>(
    networkConfig,
    suspendedDelegate
) {

    /**
     * Follows the vaccinations base path that ExperienceFragmentHandlerBase supplies.
     */
    override fun getEndPoint(): String {
        return "/confirmation/confirmation.caas.json"
    }

    override fun getResponseType(): Class<ConfirmationResponse> {
        return ConfirmationResponse::class.java
    }

}
