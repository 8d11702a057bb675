/*
 * Wraps the shared network factory to fetch, delete, create or update, and select a customer's
 * delivery addresses, and to fetch type-ahead address suggestions. Each LiveData method chains
 * setCallBack, the request builder and startNwConnection, then returns at once the same LiveData
 * the caller passed in. That LiveData later receives a DataWrapper marked SUCCESS or FAILED,
 * posted from the delegate. Successful updates for the current banner copy the server's selected
 * address into delivery preferences through saveDeliveryAddress, and a delete clears those
 * preferences when the removed address matches the stored home address. The type-ahead call
 * instead suspends until its delegate resumes the coroutine.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.model.account.BaseAddress
import com.dornerel.mcommerce.android.model.checkout.TypeAhead
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.model.profile.SelectedAddress
import com.dornerel.mcommerce.android.model.profile.SelectedAddressList
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper.STATUS.FAILED
import com.dornerel.mcommerce.android.repository.DataWrapper.STATUS.SUCCESS
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.isNull
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import com.dornerel.core.component.data.DataWrapper as CoreDataWrapper

class AddressBookRepository : AddressRepositoryInterface {

    /**
     * Each call builds a new DeliveryTypePreferences from the app context singleton and caches
     * nothing, so removeDeletedAddressFromPreference creates one instance per setter it calls.
     */
    private fun deliveryPreferences() = DeliveryTypePreferences(Settings.GetSingltone().appContext)

    private fun userPreferences() = UserPreferences(Settings.GetSingltone().appContext)

    //getting Response From  server of Address Book List
    fun getUserDeliveryAddress(
        liveData: MutableLiveData<DataWrapper<ProfileResponse>>,
        customerId: String?,
        isDeliveryGeoCoordinatesPhase2Enabled: Boolean = false
    ): MutableLiveData<DataWrapper<ProfileResponse>> {

        // The delegate is set on the factory instance before fetchDeliveryAddress and
        // startNwConnection run, so it is in place when the reply arrives. A null customerId is
        // sent as an empty string.
        NetworkFactory.getUcaFactoryInstance().setCallBack(object :
            NWHandlerBaseNetworkModule.Delegate<ProfileResponse> {
            override fun onSuccess(response: ProfileResponse) {
                // postValue is used so observers receive the result on the main thread even when
                // the callback runs on another thread.
                liveData.postValue(DataWrapper(response, SUCCESS))
            }

            // If error is null, the wrapper carries FAILED with a null message and a null code.
            override fun onError(error: NetworkError?) {
                liveData.postValue(
                    DataWrapper(
                        null, FAILED, error?.errorString, error?.errorCode
                    )
                )
            }
        }).fetchDeliveryAddress(customerId ?: "", isDeliveryGeoCoordinatesPhase2Enabled)
            .startNwConnection()

        // This returns before the request finishes; callers must observe the LiveData to get the
        // result.
        return liveData
    }

    /**
     * Clears the stored home-delivery fields only when the deleted address is the one currently
     * saved as the home address.
     */
    private fun removeDeletedAddressFromPreference(address: Address?) {
        val selectedAddress = address?.fullAddress?.trim()
        val homeDeliveryAddress = deliveryPreferences().deliveryHomeAddress.trim()

        // equals on a nullable String returns false when the address or its fullAddress is null,
        // so nothing is cleared. Trimming both sides makes " 1 Main St " match "1 Main St".
        if (selectedAddress.equals(homeDeliveryAddress)) {
            // All ten fields are reset together so that no partial home address, such as
            // coordinates without a street, is left behind.
            deliveryPreferences().setDeliveryHomeAddress(null)
            deliveryPreferences().setDeliveryHomeAddressType(null)
            deliveryPreferences().setDeliveryHomeAddress1(null)
            deliveryPreferences().setDeliveryHomeAddress2(null)
            deliveryPreferences().setDeliveryHomeAddressCity(null)
            deliveryPreferences().setDeliveryHomeAddressState(null)
            deliveryPreferences().setGeoCodeLatitude(null)
            deliveryPreferences().setGeoCodeLongitude(null)
            deliveryPreferences().setDeliveryAddressId(null)
            deliveryPreferences().setDeliveryAddressZipCoverage(null)
        }
    }

    //getting Response From  server for Delete Action Of Address Book  Card
    fun deleteDeliveryAddress(
        liveData: MutableLiveData<DataWrapper<Any>>, address: Address?, customerId: String?
    ): MutableLiveData<DataWrapper<Any>> {

        NetworkFactory.getUcaFactoryInstance().setCallBack(object :
            NWHandlerBaseNetworkModule.Delegate<Any> {
            override fun onSuccess(response: Any) {
                // Preferences are cleaned only after the server confirms the delete, so a failed
                // delete keeps the stored home address.
                removeDeletedAddressFromPreference(address = address)
                liveData.postValue(DataWrapper(response, SUCCESS))
            }

            override fun onError(error: NetworkError?) {

                // A 204 reply reaches onError from the network layer, yet it means the delete
                // succeeded. It is treated as success, with a placeholder Any() as data.
                if (error != null && error.httpStatus == 204) {

                    removeDeletedAddressFromPreference(address)
                    liveData.postValue(DataWrapper(Any(), SUCCESS))

                } else {

                    liveData.postValue(
                        DataWrapper(
                            null, FAILED, error?.errorString, error?.errorCode
                        )
                    )
                }
            }
        }).deleteDeliveryAddress(customerId ?: "", address).startNwConnection()
        return liveData
    }

    //getting Response From  server for createUpdate Action Of Address Book
    fun updateUserDeliveryAddress(
        liveData: MutableLiveData<DataWrapper<ProfileResponse>>,
        address: Address?,
        customerId: String?,
        isMarketplace: Boolean = false,
        purposeName: SelectedAddress.PurposesName? = SelectedAddress.PurposesName.DELIVERY,
        getPointAllocationStatus: Boolean = false
    ): MutableLiveData<DataWrapper<ProfileResponse>> {

        NetworkFactory.getUcaFactoryInstance().setCallBack(object :
            NWHandlerBaseNetworkModule.Delegate<ProfileResponse> {
            override fun onSuccess(response: ProfileResponse) {

                // Local preferences change only when the address banner matches the current
                // banner, and a null banner is checked as an empty string. The response is posted
                // either way.
                if (BannerUtils.isSameBanner(address?.banner ?: "")) {

                    if (isMarketplace) {

                        // For marketplace updates, the selected marketplace address for the banner
                        // gives an id. That id is then resolved to the full Address in the
                        // response before it is saved.
                        response.getSelectedMarketplaceAddress(address?.banner ?: "")?.addressId?.let {

                                response.getAddressById(it)?.let {
                                        // This address shadows the parameter, so what gets saved
                                        // is the server's copy, not the object the caller sent.
                                        address ->
                                    saveDeliveryAddress(
                                        address,
                                        purposeName = purposeName,
                                        hasAddresses = !response.addresses.isNullOrEmpty()
                                    )

                                }

                            }
                    } else {

                        // For the regular path, if the selected-address lookup or the id lookup
                        // returns null, nothing is saved and no error is reported.
                        response.getSelectedAddress(address?.banner ?: "")?.addressId?.let {

                                response.getAddressById(it)?.let { address ->
                                    saveDeliveryAddress(
                                        address,
                                        purposeName = purposeName,
                                        hasAddresses = !response.addresses.isNullOrEmpty()
                                    )
                                }

                            }

                    }
                }
                // The post happens after preferences are saved, so observers that read preferences
                // see the new address.
                liveData.postValue(DataWrapper(response, SUCCESS))
            }

            override fun onError(error: NetworkError?) {
                liveData.postValue(
                    DataWrapper(
                        null, FAILED, error?.errorString, error?.errorCode
                    )
                )
            }
        }).updateOrAddDeliveryAddress(customerId ?: "", address,
            isMarketplace, getPointAllocationStatus)
            .startNwConnection()
        return liveData

    }

    /**
     * Follows the same save-and-post flow as updateUserDeliveryAddress. Here the address is sent
     * through updateFulfilmentPreferences, wrapped in a ProfileResponse together with its zip,
     * banner and store id, and the server copy's state and zip fields are set before it is saved.
     */
    fun updateUserDeliveryAddressV2(
        liveData: MutableLiveData<DataWrapper<ProfileResponse>>,
        address: Address?,
        customerId: String?,
        isMarketplace: Boolean = false,
        purposeName: SelectedAddress.PurposesName? = SelectedAddress.PurposesName.DELIVERY,
    ): MutableLiveData<DataWrapper<ProfileResponse>> {

        NetworkFactory.getUcaFactoryInstance().setCallBack(object :
            NWHandlerBaseNetworkModule.Delegate<ProfileResponse> {
            override fun onSuccess(response: ProfileResponse) {

                if (BannerUtils.isSameBanner(address?.banner ?: "")) {

                    if (isMarketplace) {

                        response.getSelectedMarketplaceAddress(address?.banner ?: "")?.addressId?.let {

                                // Because setStateAndPostalCode changes addressById in place, the
                                // object saved on the next statement already carries the copied
                                // state, zip and the caller's zipCoverage.
                                response.getAddressById(it)?.let {
                                        addressById ->
                                    setStateAndPostalCode(
                                        address = addressById,
                                        zipCoverage = address?.zipCoverage)
                                    saveDeliveryAddress(
                                        addressById,
                                        purposeName = purposeName,
                                        hasAddresses = !response.addresses.isNullOrEmpty()
                                    )

                                }

                            }
                    } else {

                        response.getSelectedAddress(address?.banner ?: "")?.addressId?.let {

                                // The same in-place fix is applied on the non-marketplace path
                                // before saving.
                                response.getAddressById(it)?.let { addressById ->
                                    setStateAndPostalCode(
                                        address = addressById,
                                        zipCoverage = address?.zipCoverage)
                                    saveDeliveryAddress(
                                        addressById,
                                        purposeName = purposeName,
                                        hasAddresses = !response.addresses.isNullOrEmpty()
                                    )
                                }

                            }

                    }
                }
                liveData.postValue(DataWrapper(response, SUCCESS))
            }

            override fun onError(error: NetworkError?) {
                liveData.postValue(
                    DataWrapper(
                        null, FAILED, error?.errorString, error?.errorCode
                    )
                )
            }
        }).updateFulfilmentPreferences(
            customerId = customerId ?: "",
            requestData = ProfileResponse(address = address),
            zipCode = address?.zipCode ?: "",
            banner = address?.banner ?: "",
            storeId = address?.storeId ?: "",
            // An entered delivery address saves the delivery preference.
            forDelivery = true,
            forInStore = false
        ).startNwConnection()
        return liveData

    }

    /**
     * Mutates and returns the same instance. Because zipCoverage defaults to null, calling without
     * it overwrites any existing coverage. For example, stateCode "ON" and postalCode "M5V" become
     * state "ON" and zipCode "M5V".
     */
    fun setStateAndPostalCode(address: Address, zipCoverage: String? = null):Address{
        address.state = address.stateCode
        address.zipCode = address.postalCode
        address.zipCoverage = zipCoverage
        return address
    }

    //update the selected delivery address on the server
    fun saveSelectedUserDeliveryAddress(
        liveData: MutableLiveData<DataWrapper<SelectedAddressList>>,
        address: Address?,
        customerId: String?,
        selectedBannerName: String?,
        purposeName: SelectedAddress.PurposesName?

    ): MutableLiveData<DataWrapper<SelectedAddressList>> {
        // A null purposeName falls back to DELIVERY when the request is built.
        NetworkFactory.getUcaFactoryInstance().setCallBack(object :
            NWHandlerBaseNetworkModule.Delegate<SelectedAddressList> {
            override fun onSuccess(response: SelectedAddressList) {
                // The current banner's alternative banner name, read as a string resource.
                val newbanner =
                    Settings.GetSingltone().appContext.getString(Banners.currentBanner.alternativeBannerName)
                // Geo codes are copied only when no banner was selected or the selected banner
                // equals that alternative name, and only when the address has at least one store
                // of that banner.
                if (selectedBannerName.isNull() || selectedBannerName == newbanner) {
                    val list = address?.stores?.filter { it.banner == newbanner }
                    if (!list.isNullOrEmpty() && address != null) {
                        val res =
                            response.addresses?.find { it.addressId == address.addressId }
                        if (res != null) {
                            if (res.banner == address.banner) {
                                address.geoCodes = res.geoCodes
                            }
                        }
                    }
                }
                liveData.postValue(DataWrapper(response, SUCCESS))
            }

            override fun onError(error: NetworkError?) {
                liveData.postValue(
                    DataWrapper(
                        null, FAILED, error?.errorString, error?.errorCode
                    )
                )
            }
        }).updateSelectedDeliveryAddress(customerId ?: "",
            address,
            selectedBannerName,
            purposeName ?: SelectedAddress.PurposesName.DELIVERY)
            .startNwConnection()
        return liveData

    }


    //Saving the Address on the local for Displying on the home screen.
    fun saveDeliveryAddress(
        address: Address?,
        purposeName: SelectedAddress.PurposesName? = SelectedAddress.PurposesName.DELIVERY,
        hasAddresses: Boolean
    ) {
        // Only a true value is written, so passing false never clears an earlier true.
        if (hasAddresses) userPreferences().hasAddresses = hasAddresses
        // The upcast to BaseAddress? makes the call resolve to the overload that takes the
        // preferences object, not to this method. The trailing true is passed to that overload
        // unchanged.
        saveDeliveryAddress(
            deliveryPreferences(),
            (address as BaseAddress?),
            purposeName ?: SelectedAddress.PurposesName.DELIVERY,
            true
        )
    }

    /**
     * Suspends until the delegate resumes the continuation. On failure it returns a FAILED
     * CoreDataWrapper, with empty strings in place of a null message or code, and does not throw.
     */
    suspend fun getTypeAheadAddresses(address: String):
            CoreDataWrapper<TypeAhead> = suspendCancellableCoroutine { continuation ->
        NetworkFactory.getUcaFactoryInstance()
            .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<TypeAhead> {
                override fun onSuccess(response: TypeAhead) {
                    continuation.resume(CoreDataWrapper(response, CoreDataWrapper.STATUS.SUCCESS))
                }

                override fun onError(error: NetworkError?) {
                    continuation.resume(
                        CoreDataWrapper(null, CoreDataWrapper.STATUS.FAILED, error?.errorString ?: "",
                            error?.errorCode ?: "")
                    )
                }
            }).checkoutAddressTypeAhead(
                address
            ).startNwConnection()
    }

    companion object {
        const val TAG = "AddressBookRepository"
    }
}
