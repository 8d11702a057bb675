/*
 * Applies a successful zip validation result to the store repository for the view models that
 * implement this interface. It always logs the zip and store id. With validateOnly nothing is
 * stored; a delta registration stores only the dug-only flag; otherwise the temporary zip and
 * store id are saved as well, with missing values stored as empty strings or false.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.obdaria.core.analytics.audit.logDebug
import com.dornerel.mcommerce.android.model.erumsstore.ZipValidationResponse
import com.dornerel.mcommerce.android.repository.StoreRepository

interface ZipValidationViewModelMethods {

    fun postZipValidation(
        storeRepository: StoreRepository,
        validateOnly: Boolean,
        isDeltaRegistration: Boolean,
        zipValidationResponse: ZipValidationResponse
    ) {

        logDebug(
            ZipValidationViewModelMethods::class.java.simpleName,
            "VALIDATE_ZIP_CODE_V2_SUCCESS" +
                    " :  Setting Temporary Zip : " + zipValidationResponse.zip + " : STORE ID : " + zipValidationResponse.storeId,
            true
        )
        if (!validateOnly) {
            if (!isDeltaRegistration) {
                storeRepository.setTemporaryZip(zipValidationResponse.zip ?: "")
                storeRepository.setStoreId(zipValidationResponse.storeId ?: "")
            }
            storeRepository.setDUGOnlyStatus(zipValidationResponse.dugOnly ?: false)
        }
    }
}
