package com.gg.uma.feature.checkout.usecase

import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.erumsstore.ZipValidationResponse
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.PreBookRepository
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import kotlinx.coroutines.flow.Flow

/**
 * Use case implementation for handling user delivery preferences
 * during checkout.
 *
 * This class handles interactions with:
 * - Cart settings
 * - User delivery preference updates (IsmMode, UCA delivery preferences)
 * - Store details and ZIP code validation
 *
 * It delegates operations to repositories: [SelectServiceTypeRepository],
 * [PreBookRepository], and [StoreRepository].
 *
 * @param selectServiceTypeRepository Repository for service type selection and delivery preference updates.
 * @param prebookRepository Repository for managing prebooked delivery slots and availability.
 * @param storeRepository Repository for accessing store-related data, including the selected ISM address.
 */
class UCAandStoreUseCaseImpl(
    private val selectServiceTypeRepository: SelectServiceTypeRepository,
    private val prebookRepository: PreBookRepository,
    private val storeRepository: StoreRepository,
) : UCAandStoreUseCase {

    /**
     * Three steps run in a fixed order: save the delivery preference, then the cart settings, then
     * refresh the store details. A failed step stops every later one.
     */
    override suspend fun updateUCADeliveryPrefs(
        storeId: String,
        banner: String,
        zipCode: String,
        fullAddress: String,
        deliveryPreference: Int
    ): DataWrapper<ProfileResponse> {
        val deliveryPreferencesResponse =
            selectServiceTypeRepository.updateUCADeliveryPrefsCancellable(
                storeId, banner, zipCode, deliveryPreference
            )
        return if (deliveryPreferencesResponse.isSuccess()) {
            // Runs only after the preference update succeeds, so a rejected preference leaves the
            // cart settings untouched.
            val cartUpdateResponse =
                selectServiceTypeRepository.updateCartSettings(
                    storeId, banner, zipCode, fullAddress, deliveryPreference
                )
            if (cartUpdateResponse.isSuccess()) {
                // The store details result is not checked. A failed fetch here still ends in
                // SUCCESS. saveData = true keeps the fetched details rather than only returning
                // them.
                getStoreDetails(
                    storeId = storeId,
                    saveData = true
                )
                // Returns the profile data from the preference call, not the cart response.
                DataWrapper(deliveryPreferencesResponse.data, DataWrapper.STATUS.SUCCESS)
            } else {
                // The cart failure is reported with null data and the cart call's message and
                // error code.
                DataWrapper(
                    null, DataWrapper.STATUS.FAILED, cartUpdateResponse.message, cartUpdateResponse.errorCode
                )
            }
        } else {
            // The preference failure is reported with null data and that call's message and error
            // code.
            DataWrapper(
                null, DataWrapper.STATUS.FAILED, deliveryPreferencesResponse.message, deliveryPreferencesResponse.errorCode
            )
        }
    }

    override suspend fun updateUCAFulfillmentPrefsV2(
        responseLiveData: MutableLiveData<DataWrapper<ProfileResponse>>,
        storeId: String,
        banner: String,
        zipCode: String,
        fullAddress: String,
        deliveryPreference: Int,
        requestData: ProfileResponse?,
    ) {
        // A null requestData is replaced with an empty ProfileResponse. The result arrives through
        // responseLiveData, not as a return value.
        selectServiceTypeRepository.updateUCADeliveryPrefsV2(
            requestData ?: ProfileResponse(),
            responseLiveData,
            storeId,
            banner,
            zipCode,
            fullAddress,
            deliveryPreference,
        )
    }

    override suspend fun getDeliveryStoreID(zipCode: String): ZipValidationResponse? {
        val deliveryStoreIDCall = storeRepository.validateZipCodeV2Cancellable(zipCode)
        // Any failure becomes null and drops the message and error code. Callers cannot tell a
        // failed call from a successful one with no data.
        return if (deliveryStoreIDCall.isSuccess()) deliveryStoreIDCall.data else null
    }

    /**
     * Calls `getStoreDetails` in `SelectServiceTypeRepository.`
     * Fetches the store details for the provided store ID or ZIP code and optionally saves them.
     *
     * @param storeId The ID of the store to fetch details for. (optional)
     * @param saveData A flag indicating whether to save the fetched store details.
     * @param storeZipCode The store ZIP code to fetch data for if the store ID is not available.
     * @return A [DataWrapper] containing the store response object; FAILED when the repository
     * gives none. A missing store ID is sent as empty.
     */
    override suspend fun getStoreDetails(
        storeId: String?,
        saveData: Boolean,
        storeZipCode: String?,
    ): DataWrapper<Any> =
        selectServiceTypeRepository.getStoreDetails(storeId.orEmpty(), saveData, storeZipCode)
            ?: DataWrapper<Any>(null, DataWrapper.STATUS.FAILED)

    /**
     * Calls `storeRepository.saveSelectedAddressIsm(address)` to set the ISM address within the memory.
     *
     * @param address The ISM address to save.
     */
    override fun saveSelectedAddressIsm(address: String) {
        storeRepository.saveSelectedAddressIsm(address)
    }

    /**
     * Fetches the store resolver data for the given ZIP code from [SelectServiceTypeRepository].
     *
     * @return A [Flow] containing a [DataWrapper] emitting the list of [DugObject].
     */
    override suspend fun getStoreResolverData(zip: String): Flow<DataWrapper<List<DugObject>?>> {
        return selectServiceTypeRepository.getStoreResolverData(zip)
    }

    /**
     * Fetches the next available slots for the given store using the [PreBookRepository.]
     * @param storeId The ID of the store to fetch slots for.
     * @return A [DataWrapper] containing a [Boolean] response.
     */
    override suspend fun getNextAvailableSlots(storeId: String): DataWrapper<Boolean> =
        prebookRepository.getPromiseNextAvailableSlotsCancellable(storeId)

    /**
     * Updates user delivery preferences in IsmMode.
     * @param responseLiveData MutableLiveData for managing delivery preference updates from ISM session.
     * @param storeId Store ID associated with the update.
     * @param banner Banner name for the delivery preference.
     * @param zipCode Address ZIP code for delivery.
     * @param fullAddress Full address details.
     * @param deliveryPreference Delivery preference type.
     */
    override suspend fun updateUCADeliveryPrefsIsmMode(
        responseLiveData: MutableLiveData<DataWrapper<ProfileResponse>>,
        storeId: String,
        banner: String,
        zipCode: String,
        fullAddress: String,
        deliveryPreference: Int
    ) {
        // isISM = true selects the ISM variant. As with the V2 update, the outcome is posted
        // to responseLiveData instead of being returned.
        selectServiceTypeRepository.updateUCADeliveryPrefs(
            responseLiveData = responseLiveData,
            storeId,
            banner,
            zipCode,
            fullAddress,
            deliveryPreference,
            isISM = true
        )
    }

}
