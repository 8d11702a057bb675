/*
 * Posts the customer's chosen address id, a banner and one purpose to the selectedAddress endpoint
 * under API version 3, and expects a SelectedAddressList back. getRequestData resolves the banner
 * through a chain of fallbacks. isValidResponse accepts any reply that carries a selectedAddresses
 * list, and errors go to the base before being logged under TAG.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.model.profile.Purpose
import com.dornerel.mcommerce.android.model.profile.SelectedAddress
import com.dornerel.mcommerce.android.model.profile.SelectedAddressList
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings

class HandleUcaUpdateSelectedDeliveryAddress(
    delegate: Delegate<SelectedAddressList>,
    val customerId: String,
    val address: Address?,
    val selectedBannerName: String? = null,
    private val purposeName: SelectedAddress.PurposesName
) : UCAHandlerBase<SelectedAddressList>(delegate) {

    init {
        setAuthenticationEnabled(true)
        setExpectingAck(false)
    }

    override fun getVersion(): Version {
        return Version.V3
    }

    override fun getEndPoint(): String = "/customers/${customerId}/selectedAddress"

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getRequestData(): String {
        val gson = Gson()
        // A null address or a null id sends an empty string as the id.
        val addressId = address?.addressId.orEmpty()
        // Prefer the store of the alternative banner, then the first store, then the account brand
        val selectedBanner: String? = selectedBannerName ?: address?.stores?.run {
            // The alternative banner name is a string resource of the current banner, read through
            // the app context.
            firstOrNull { it.banner == Settings.GetSingltone().getAppContext().getString(Banners.getCurrentBanner().alternativeBannerName) }?.banner ?:
            getOrNull(0)?.banner
        } ?: UserPreferences(Settings.GetSingltone().getAppContext()).accountBrand
        // purposes always holds exactly one Purpose, named by purposeName.
        return gson.toJson(
            SelectedAddress(
                addressId = addressId, banner = selectedBanner,
                purposes = listOf(Purpose(purposeName.toString()))
            )
        )
    }

    override fun isValidResponse(selectedAddressList: SelectedAddressList?): Boolean {
        return selectedAddressList?.selectedAddresses != null
    }

    override fun returnError(error: BaseNetworkError) {
        super.returnError(error)
        logResponseError(TAG,error)
    }

    override fun getResponseType(): Class<SelectedAddressList> {
        return SelectedAddressList::class.java
    }

    override fun getService(): Int = 1
    companion object {
        private const val TAG = "HandleUcaUpdateSelectedDeliveryAddress"
    }

}
