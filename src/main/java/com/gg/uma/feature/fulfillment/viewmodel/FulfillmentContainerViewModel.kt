/*
 * Fulfillment screens share this view model, which turns their actions into one-shot navigation
 * events for a host to observe: open the address book, add or edit an address, switch to the
 * pickup tab, leave the flow or lock sheet dragging. It also keeps the searched zip code and the
 * selected address across those screens. The selected address is only handed back when its zip
 * matches the caller's.
 */
package com.gg.uma.feature.fulfillment.viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.model.account.Address
import kotlin.Pair

class FulfillmentContainerViewModel : BaseViewModel() {

    val launchElevatedFlow: SingleLiveEvent<Pair<DealUiModel, String>> by lazy { SingleLiveEvent() }
    val exitFulfillmentFlow: SingleLiveEvent<Any?> by lazy { SingleLiveEvent() }
    val launchAddAddress: SingleLiveEvent<String> by lazy { SingleLiveEvent() }
    val launchAddressBook: SingleLiveEvent<Int> by lazy { SingleLiveEvent() }
    val redirect: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }
    val launchEditAddress: SingleLiveEvent<ProgressiveFlowViewModel.EditAddressRequest> by lazy { SingleLiveEvent() }
    val  switchToPickUpTab: SingleLiveEvent<String> by lazy { SingleLiveEvent() }
    val  launchStoreDetails: SingleLiveEvent<Bundle> by lazy { SingleLiveEvent() }
    val  launchBrandMismatch: SingleLiveEvent<Bundle> by lazy { SingleLiveEvent() }
    val onBackPressed: SingleLiveEvent<Boolean?> by lazy { SingleLiveEvent() }
    val disableBottomSheetDrag: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }
    /**
     * Plain state with no event; selectedAddress is reset only by clearData.
     */
    var searchedZipCode: String? = null
    var selectedAddress: Address? = null

    fun exitFulfillmentFlow() {
        exitFulfillmentFlow.call()
    }

    fun onBackPressed() {
        onBackPressed.call()
    }

    /**
     * Called with no argument, this emits false, which re-enables dragging.
     */
    fun disableBottomSheetDrag(disable: Boolean = false) {
        disableBottomSheetDrag.value = disable
    }
    /**
     * Logged-in users get the address book; guests edit the given address, and a null address
     * emits nothing.
     */
    fun addOrEditAddress(isLoggedIn: Boolean, address: Address? = null) {
        if (isLoggedIn) selectAddress() else editAddress(address)
    }

    fun addOrSelectAddress(select: Boolean, zipCode: String? = "") {
        if (select) selectAddress() else addAddress(zipCode)
    }

    fun addAddress(zipCode: String? = "") {
        // A null zip becomes "", so observers always receive a non-null string.
        launchAddAddress.value = zipCode ?: ""
    }

    private fun selectAddress() {
        launchAddressBook.call()
    }

    fun redirectToSelectAddress() {
        redirect.value = true
    }

    private fun editAddress(address: Address? = null) {
        address?.let {
            launchEditAddress.value = ProgressiveFlowViewModel.EditAddressRequest(it, false)
        }
    }

    fun launchPickUpTab(zipCode: String?) {
        switchToPickUpTab.value = zipCode
    }

    /**
     * With a stored zip of "94588", asking for "94588" returns the address; any other zip, or a
     * stored null zip, gives null.
     */
    fun getSelectedAddress(zipCode: String): Address? {
        selectedAddress?.let {
            if (it.zipCode != null && it.zipCode == zipCode) return selectedAddress
        }
        return null
    }

    fun clearData() {
        selectedAddress = null
    }

    class Factory : ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and always builds this type, so the cast is unchecked.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FulfillmentContainerViewModel() as T
        }
    }
}
