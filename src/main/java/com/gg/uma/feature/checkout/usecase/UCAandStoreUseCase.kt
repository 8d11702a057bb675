package com.gg.uma.feature.checkout.usecase

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.erumsstore.ZipValidationResponse
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.repository.DataWrapper
import kotlinx.coroutines.flow.Flow

/**
 * User delivery preferences and store lookups for checkout, the store picker and the home screen;
 * see [UCAandStoreUseCaseImpl].
 */
interface UCAandStoreUseCase {

    suspend fun updateUCADeliveryPrefs(
        storeId: String,
        banner: String,
        zipCode: String,
        fullAddress: String,
        deliveryPreference: Int
    ): DataWrapper<ProfileResponse>

    suspend fun updateUCAFulfillmentPrefsV2(
        responseLiveData: MutableLiveData<DataWrapper<ProfileResponse>>,
        storeId: String,
        banner: String,
        zipCode: String,
        fullAddress: String,
        deliveryPreference: Int,
        requestData: ProfileResponse?,
    )

    suspend fun getDeliveryStoreID(zipCode: String): ZipValidationResponse?

    /**
     * Fetches the store details by store id, or by store ZIP code when there is no id; the details
     * are saved unless saveData is false.
     */
    suspend fun getStoreDetails(
        storeId: String?,
        saveData: Boolean = true,
        storeZipCode: String? = null,
    ): DataWrapper<Any>

    fun saveSelectedAddressIsm(address: String)

    suspend fun getStoreResolverData(zip: String): Flow<DataWrapper<List<DugObject>?>>

    suspend fun getNextAvailableSlots(storeId: String): DataWrapper<Boolean>

    suspend fun updateUCADeliveryPrefsIsmMode(
        responseLiveData: MutableLiveData<DataWrapper<ProfileResponse>>,
        storeId: String,
        banner: String,
        zipCode: String,
        fullAddress: String,
        deliveryPreference: Int
    )

    /**
     * The in-store address line saved for the selected store: "<address2>, <city>, <state> <zipCode>",
     * with no comma before the zip code.
     */
    fun formatSelectedAddressIsm(address2: String, city: String, state: String, zipCode: String): String =
        "$address2, $city, $state $zipCode"
}
