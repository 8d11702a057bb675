package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.StoreRedirectFilterObject

internal class UpdateUcaDeliveryPrefsV2StoreCallback(
    val repo: SelectServiceTypeRepository,
    val storeId: String,
    val zipCode: String,
    val banner: String,
    val storeIdWine:String) : Function1<DataWrapper<Any>?, Unit> {
    override fun invoke(result: DataWrapper<Any>?) {
        // A missing result or a null result.data still saves the preference, with a null address.
        repo.saveDeliveryPreference(
            storeId,
            zipCode,
            banner,
            result?.data?.let { response -> repo.getSoreAddress(response) },
            storeIdWine
        )
        // Runs after the save so the filtered-zip check reads the stored preferences.
        StoreRedirectFilterObject.checkForFilteredZip(repo.deliveryPreferences,
            zipCode)

    }
}
