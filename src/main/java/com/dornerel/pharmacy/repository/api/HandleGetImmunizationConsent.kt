/*
 * Requests the immunization consent experience fragment and parses it as ImmunizationConsentModel.
 * The HTTP method and error reporting come from the base handlers.
 */
package com.dornerel.pharmacy.repository.api

import android.os.Parcelable

import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.pharmacy.model.immunizationconsent.ImmunizationConsentModel

class HandleGetImmunizationConsent(
    networkConfig: NetworkConfig<Parcelable>,
    delegate: BaseDelegate<ImmunizationConsentModel>
) : ExperienceFragmentHandlerBase<ImmunizationConsentModel>(
    networkConfig,
    delegate
) {

    /**
     * Resolved under the vaccinations base path, next to the testing consent file.
     */
    override fun getEndPoint(): String {
        return "/consent/consent.caas.json"
    }

    override fun getResponseType(): Class<ImmunizationConsentModel> {
        return ImmunizationConsentModel::class.java
    }


}
