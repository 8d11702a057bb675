/*
 * Backs a data-bound address book screen: it holds the address being shown, the user's address
 * list and the saved selected-address records, and exposes Bindable values derived from them for
 * buttons, banner and store. Setters on addressObject, addressList, selectedAddress and
 * isButtonEnabled fire notifyPropertyChanged for the computed properties that read them, so
 * derived values such as disableSaveButton refresh together. Repository calls post their results
 * into the LiveData fields here: getAddress fills getAddressLive, selectAddress fills
 * selectedAddressLive, saveAddress and updateUcaAddressPref fill ucaDeliveryPreferenceLive, and
 * validateZipCode reaches validateZipCodeLive through the store repository. Store id and banner
 * come from the shown address's first filtered banner unless updateStoreIdAndBanner sets them
 * explicitly.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.gg.uma.extension.isAppInstalled
import com.dornerel.core.component.data.Event
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.model.erumsstore.ZipValidationResponse
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.model.profile.Purpose
import com.dornerel.mcommerce.android.model.profile.SelectedAddress
import com.dornerel.mcommerce.android.model.profile.SelectedAddressList
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AddressBookRepository
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddressBookViewModel(
    private val userPreferences: UserPreferences,
    private val addressBookRepository: AddressBookRepository,
    private val serviceTypeRepository: SelectServiceTypeRepository,
    private val cartRepository: CartRepository,
    private val storeRepository: StoreRepository
) :
    BaseObservableViewModel() {

    var getAddressLive: MutableLiveData<DataWrapper<ProfileResponse>> = MutableLiveData()
    /**
     * Shared output of both updateUcaAddressPref and saveAddress, so an observer cannot tell which
     * call produced a given result.
     */
    var ucaDeliveryPreferenceLive: MutableLiveData<DataWrapper<ProfileResponse>> =
        MutableLiveData()
    /**
     * Filled by selectAddress; getWineStoreId reads its current value, so that lookup only
     * succeeds after a selection has been saved.
     */
    val selectedAddressLive: MutableLiveData<DataWrapper<SelectedAddressList>> =
        MutableLiveData<DataWrapper<SelectedAddressList>>()
    val loginPreferences = LoginPreferences(Settings.GetSingltone().appContext)
    /**
     * Each repository result is wrapped in a new Event so observers can consume it once, while
     * getMultiBannerList and getWineStoreId use peek to read it without consuming it. As a
     * switchMap result, it only updates while observed, and postValue sets the value
     * asynchronously.
     */
    var validateZipCodeLive: LiveData<Event<DataWrapper<ZipValidationResponse>>> =
        storeRepository.zipcodeValidationLiveData.switchMap {
            MutableLiveData<Event<DataWrapper<ZipValidationResponse>>>().apply {
                postValue(Event(it))
            }
        }
    var sellerId = ""

    var isFromCheckout = false
    var isFromOrderInfo = false
    /**
     * Switches the purpose used by selectAddress, saveAddress, saveAddressToPrefs and
     * getUseAddressRequest between MARKETPLACE and DELIVERY.
     */
    var isMarketplace = false
    /**
     * Makes getMultiBannerList read banners from the zip validation response and makes
     * getPriorStoreId use the delivery store id.
     */
    var isWineOrder = false
    var marketplaceButtonText: String? = null

    @get:Bindable
    var addressObject: Address? = null
        set(value) {
            // Returns early only when both the object and its fullAddress match, so an address
            // whose text changed still refreshes every dependent binding.
            if (field == value && field?.fullAddress == value?.fullAddress) return
            field = value
            notifyPropertyChanged(BR.addressObject)
            notifyPropertyChanged(BR.disableSaveButton)
            notifyPropertyChanged(BR.buttonEnabled)
            notifyPropertyChanged(BR.enableAddressRedesignButton)
            notifyPropertyChanged(BR.addressBookButtonText)
        }

    @get:Bindable
    var isRedeemGamesPrize: Boolean = false
        set(value) {
            // Has no equality guard, so every assignment notifies.
            field = value
            notifyPropertyChanged(BR.redeemGamesPrize)
        }

    @get:Bindable
    var isButtonEnabled = false
        set(value) {
            if (field == value) return
            field = value
            notifyPropertyChanged(BR.buttonEnabled)
            notifyPropertyChanged(BR.disableSaveButton)
        }

    /**
     * The getter ignores any assigned value and is true only when the filtered addressList holds
     * two or more addresses; a null list counts as zero.
     */
    var isDeleteEnabled = true
        get() = (addressList?.size ?: 0) > 1

    @get:Bindable
    var disableSaveButton: Boolean = false
        get() {
            // Save is disabled when the shown address is already the selected one for this app's
            // banner and purpose, and the resolved banner is the app's own banner, ignoring case.
            // Example: addressId "A1", selectedAddressId "A1", strBanner equal to the host name
            // gives true. The nullable String.equals treats a null addressId as matching only
            // null, and selectedAddressId yields "" rather than null.
            return addressObject?.addressId.equals(selectedAddressId, ignoreCase = false) &&
                    strBanner.equals(
                        Settings.GetSingltone().appBanner.hostName,
                        ignoreCase = true
                    )
        }

    @get:Bindable
    var enableAddressRedesignButton: Boolean = false
        get() {
            // Requires an address whose flag is explicitly false, so a null addressObject also
            // gives false.
            return addressObject?.isZipValidationError == false
        }

    @get:Bindable
    var storeId: String? = null
        get() {
            // An explicitly set value wins; otherwise the first filtered banner's store of the
            // shown address is used, then the store id from user preferences.
            return field ?: (addressObject?.filterAddressBookBanners()?.firstOrNull()?.storeId
                ?: userPreferences.storeId)
        }

    var isBrandMismatch = false

    @get:Bindable
    var strBanner: String? = null
        get() {
            // Same fallback chain as storeId, ending at the app's own banner host name.
            return field ?: (addressObject?.filterAddressBookBanners()?.firstOrNull()?.banner
                ?: Settings.GetSingltone().appBanner.hostName)
        }

    @get:Bindable
    var selectedAddress: List<SelectedAddress>? = emptyList()
        set(value) {
            if (field == value) return
            field = value
            notifyPropertyChanged(BR.selectedAddress)
            notifyPropertyChanged(BR.disableSaveButton)
        }

    @get:Bindable
    val selectedAddressId: String?
        get() = if (selectAddressObject != null) selectAddressObject?.addressId else ""


    @get:Bindable
    val selectAddressObject: SelectedAddress?
        get() = selectedAddress?.firstOrNull {
            it.banner.equals(
                Settings.GetSingltone().appBanner.hostName,
                ignoreCase = true
            ) &&
                    (if (isMarketplace) it.isPurposeMarketplace() else it.isPurposeDelivery())
        }

    @get:Bindable
    val selectedZipcode: String
        get() = addressObject?.zipCode ?: ""

    @get:Bindable
    val addressType: String
        get() = if (addressObject?.addressType?.name == "2") "Business" else
            "Residential"

    @get:Bindable
    val isAddressSelectedCrossBanner: Boolean
        /**
         * Compares with case, unlike disableSaveButton, so a banner differing only in letter case
         * counts as cross-banner here.
         */
        get () = strBanner != Settings.GetSingltone().appBanner.hostName

    /**
     * The dependency on addressList makes every addressList notification refresh this value. It is
     * true only for a non-null list below MAX_ADDRESSES: 12 addresses gives true, 13 gives false.
     */
    @get:Bindable("addressList")
    val canAddAddress: Boolean
        get() = addressList?.let { it.size < MAX_ADDRESSES } == true

    @get:Bindable
    val addressBookButtonText: String
        get() = when {
            // In marketplace mode, a zip validation error or a null address shows the
            // not-available text.
            isMarketplace && !enableAddressRedesignButton -> {
                getString(R.string.marketplace_not_available)
            }
           else -> {
                this.marketplaceButtonText ?: getString(R.string.address_book_btn)
           }
        }

    fun getMultiBannerList(): MutableList<Pair<String, String>> {
        return when {
            isWineOrder -> {
                // Each store becomes a (storeId, banner) pair with nulls replaced by empty
                // strings; a missing response yields an empty list.
                validateZipCodeLive.value?.peek()?.data?.stores?.map { Pair(it.storeId.orEmpty(), it.banner.orEmpty()) }.orEmpty().toMutableList()
            }
            else -> {
                addressObject?.filterAddressBookBanners()?.map { Pair(it?.storeId.orEmpty(), it?.banner.orEmpty()) }.orEmpty().toMutableList()
            }
        }
    }

    /**
     * Keeps only pairs whose banner's app package is installed on the device.
     */
    private fun getInstalledBannerList(): MutableList<Pair<String, String>> {
        return getMultiBannerList().filter {
                Settings.GetSingltone().appContext.isAppInstalled(getPackageName(it.second))
        }.toMutableList()
    }

    /**
     * Looks up the Banners entry by name and returns its umaPackageId.
     */
    fun getPackageName(banner: String) =
        Banners.findByBannerName(Settings.GetSingltone().appContext, banner).umaPackageId

    // Falls back to all banners when none of their apps is installed
    fun getFilteredBannerList(): List<Pair<String, String>> =
        getInstalledBannerList().ifEmpty { getMultiBannerList() }

    fun setZipValidationError(isError: Boolean) {

        // Find the selected address in the address list
        addressList
            ?.firstOrNull {
                it.addressId == addressObject?.addressId
            }
            ?.apply {
                // Flag its zip validation state and make it the selected address
                isZipValidationError = isError
                // Assigning through the setter fires the addressObject notifications, and the
                // shown address becomes the list's own instance.
                addressObject = this
                notifyPropertyChanged(BR.addressList)
                notifyPropertyChanged(BR.addressObject)
            }

        // Fired even when no list entry matches, so the button states are still re-evaluated.
        notifyPropertyChanged(BR.enableAddressRedesignButton)
        notifyPropertyChanged(BR.addressBookButtonText)
    }

    fun getWineStoreId(): String? {
        // Prefers the wine store id from the zip validation response. Otherwise it finds the shown
        // address in the saved selection and takes the wfcStoreId of its store for the alternative
        // banner. The result is null when neither source has it.
        return validateZipCodeLive.value?.peek()?.data?.wineStoreId
            ?: selectedAddressLive.value?.data?.addresses?.firstOrNull {
                it.addressId == addressObject?.addressId
            }?.stores?.firstOrNull {
                it.banner == Utils.getAlternativeBannerName()
            }?.wfcStoreId
    }

    fun updateUcaAddressPref() {
        serviceTypeRepository.updateUCADeliveryPrefs(
            ucaDeliveryPreferenceLive,
            storeId.orEmpty(),
            strBanner.orEmpty(),
            selectedZipcode,
            addressObject?.fullAddress,
            2,
            isWineOrder,
            getWineStoreId().orEmpty()
        )
    }

    fun saveAddress(address: Address) {
        // The request carries the argument's id and the resolved banner. The zip code sent is
        // taken from addressObject, while the full address and zip coverage come from the
        // argument.
        val request = getUseAddressRequest(address)

        serviceTypeRepository.updateUCADeliveryPrefsV2(
            requestData = request,
            responseLiveData = ucaDeliveryPreferenceLive,
            storeId = storeId.orEmpty(),
            banner = strBanner.orEmpty(),
            zipCode = selectedZipcode,
            fullAddress = address.fullAddress,
            purposeName = if (isMarketplace) SelectedAddress.PurposesName.MARKETPLACE else SelectedAddress.PurposesName.DELIVERY,
            isMarketplace = isMarketplace,
            zipCoverage = address.zipCoverage
        )
    }

    fun updateStoreIdAndBanner(banner: Pair<String, String>) {
        // The pair order is (storeId, banner), as built by getMultiBannerList. Setting both
        // overrides stops the getters' fallbacks, and the selection is then saved for that banner.
        storeId = banner.first
        strBanner = banner.second
        selectAddress(banner.second)
    }

    fun fetchCart() {
        // Runs on the IO dispatcher within viewModelScope, so the work is cancelled when the view
        // model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            LogAdapter.verbose(TAG, "Fetch marketplace called")
            cartRepository.fetchMarketplaceCart()
        }
    }

    fun getPriorStoreId(): String? = if (isWineOrder) userPreferences.deliveryStoreId else userPreferences.storeId
    
    fun getAddress() = addressBookRepository.getUserDeliveryAddress(
        getAddressLive,
        userPreferences.safeCustUuID,
        isDeliveryGeoCoordinatesPhase2Enabled()
    )
    
    /**
     * Saves addressObject as the selected address; a null banner name is passed through unchanged.
     */
    fun selectAddress(selectedBannerName: String? = null) = addressBookRepository.saveSelectedUserDeliveryAddress(
        selectedAddressLive,
        addressObject,
        userPreferences.safeCustUuID,
        selectedBannerName,
        if (isMarketplace) SelectedAddress.PurposesName.MARKETPLACE else SelectedAddress.PurposesName.DELIVERY,
    )

    /**
     * hasAddresses is true only for a non-null response with a non-empty address list.
     */
    fun saveAddressToPrefs(response: ProfileResponse?) =
        addressBookRepository.saveDeliveryAddress(
            addressObject,
            if (isMarketplace) SelectedAddress.PurposesName.MARKETPLACE else SelectedAddress.PurposesName.DELIVERY,
            hasAddresses = response?.addresses?.isNotEmpty() == true
        )

    /**
     * Parsed as (!isMarketplace && !isWineOrder) || flag, so plain delivery is always true, while
     * marketplace or wine orders need the feature flag.
     */
    fun isDeliveryGeoCoordinatesPhase2Enabled() = !isMarketplace && !isWineOrder ||
            UtilFeatureFlagRetriever.isCheckoutGeo2Enabled()

    fun validateZipCode(){
        // Nothing is requested when the address or its zip code is null; the result arrives later
        // through validateZipCodeLive.
        addressObject?.zipCode?.let {
            storeRepository.validateZipCodeV2(it, true, isMarketplace, isWineOrder)
        }
    }

    /**
     * Builds a ProfileResponse carrying only selectedAddress, with the purpose name taken from the
     * enum's string form.
     */
    fun getUseAddressRequest(address: Address) = ProfileResponse(selectedAddress = SelectedAddress(
        addressId = address.addressId.orEmpty(),
        banner = strBanner,
        purposes = listOf(Purpose(name = if (isMarketplace) SelectedAddress.PurposesName.MARKETPLACE.toString() else SelectedAddress.PurposesName.DELIVERY.toString()))
    ))

    @get:Bindable
    var addressList: MutableList<Address>? = mutableListOf()
        set(value) {
            if (field == value) return
            // Only addresses that have stores are kept
            field = value?.filter { it.stores?.isNotEmpty() == true } as MutableList<Address>?
            isButtonEnabled = false
            notifyPropertyChanged(BR.addressList)
            notifyPropertyChanged(BR.disableSaveButton)
            notifyPropertyChanged(BR.buttonEnabled)
        }

    /**
     * Re-fires the main bindings after the base class, so the layout re-reads all core state at
     * once.
     */
    override fun notifyVariables() {
        super.notifyVariables()
        notifyPropertyChanged(BR.addressList)
        notifyPropertyChanged(BR.addressObject)
        notifyPropertyChanged(BR.buttonEnabled)
        notifyPropertyChanged(BR.selectedAddress)
        notifyPropertyChanged(BR.addressSelectedCrossBanner)
        notifyPropertyChanged(BR.disableSaveButton)
    }

    class Factory(
        private val userPreferences: UserPreferences,
        private val addressBookRepository: AddressBookRepository,
        private val selectServiceTypeRepository: SelectServiceTypeRepository,
        private val cartRepository: CartRepository,
        private val storeRepository: StoreRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and always builds an AddressBookViewModel from the five held
         * dependencies.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return AddressBookViewModel(
                userPreferences,
                addressBookRepository,
                selectServiceTypeRepository,
                cartRepository,
                storeRepository
            ) as T
        }
    }

    companion object {
        private const val TAG = "AddressBookViewModel"
        /**
         * The upper bound used by canAddAddress; a list of this size or larger disables adding.
         */
        private const val MAX_ADDRESSES = 13
    }
}
