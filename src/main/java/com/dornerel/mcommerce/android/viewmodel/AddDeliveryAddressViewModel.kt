/*
 * Backs a data-bound screen for entering, editing, validating and saving a delivery address, tied
 * to one Address held in an ObservableField. Bindable setters write each edit into that Address
 * and recompute error flags, and the shouldEnableSaveBtn getter combines those flags. A zip code
 * flows from validateZipCode through StoreRepository, and checkZipCode maps the repository's
 * zipcode LiveData into validateZipCodeLive, so checkZipCode must run before the validate calls. A
 * success result arrives back through onZipCodeSuccessResponse and a failure through
 * onZipCodeErrorResponse. Saving rebuilds the Address through getRequestData or getRequestDataV2
 * and hands it to AddressBookRepository or SelectServiceTypeRepository, whose results land in the
 * MutableLiveData fields below.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.text.TextUtils
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.gg.uma.extension.isAppInstalled
import com.gg.uma.feature.fulfillment.model.SearchAddress
import com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel
import com.google.common.annotations.VisibleForTesting
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.EcomDeliveryStore
import com.dornerel.mcommerce.android.model.StoreRedirectFilterObject
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.model.account.AddressType
import com.dornerel.mcommerce.android.model.account.DeliveryStore
import com.dornerel.mcommerce.android.model.account.GeoCode
import com.dornerel.mcommerce.android.model.account.Notes
import com.dornerel.mcommerce.android.model.checkout.TypeAheadResultsArray
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.model.profile.Purpose
import com.dornerel.mcommerce.android.model.profile.SelectedAddress
import com.dornerel.mcommerce.android.model.profile.UserInfo
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AddressBookRepository
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.doInIo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.regex.Pattern

class AddDeliveryAddressViewModel(
    private val storeRepository: StoreRepository,
    private val deliveryTypePreferences: DeliveryTypePreferences,
    private val userPreferences: UserPreferences,
    private val addressBookRepository: AddressBookRepository,
    private val serviceTypeRepository: SelectServiceTypeRepository,
    private val cartRepository: CartRepository
) : BaseObservableViewModel(), ZipValidationViewModelMethods {

    /**
     * Tells onZipCodeSuccessResponse whether the lines the user typed replace those of the
     * validated address (NEW_CHECKOUT_ADDRESS) or the validated address fills the form
     * (ADD_DELIVERY_ADDRESS, the default).
     */
    enum class FragmentType {
        NEW_CHECKOUT_ADDRESS,
        ADD_DELIVERY_ADDRESS
    }

    /**
     * Most bindable setters in this class share one shape: compare with the backing field, store
     * the value, then call notifyPropertyChanged with the BR id, so bound views refresh only on a
     * real change.
     */
    @get:Bindable
    var loading: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.loading)
            }
        }

    @get:Bindable
    var addressFirstLine: String = ""
        set(value) {
            // The value goes into the current Address before the change check, so the model is
            // updated even when the field already holds the same text.
            address?.get()?.address1 = value
            // An empty line raises address1Error with the standard message unless loading is true,
            // so clearing the field during a zip lookup shows no error; a non-empty line clears
            // the error and posts the special-character result.
            if (TextUtils.isEmpty(value)) {
                if (!loading) {
                    address1ErrorMessage =
                        getString(R.string.address_error_message)
                    address1Error = true
                }
            } else {
                address1Error = false
                isAddressOneHasSpecialCharacters.value = validateAddress1Text()
            }

            // shouldEnableSaveBtn is re-notified because its getter reads addressFirstLine, and
            // any edit hides the delivery store error section when the geo phase 2 path applies.
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.addressFirstLine)
                notifyPropertyChanged(BR.shouldEnableSaveBtn)
                hideDeliveryStoreErrorSection()
            }
        }

    @get:Bindable
    var address1ErrorMessage: String = ""
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.address1ErrorMessage)
            }
        }

    @get:Bindable
    var address1Error = false
        set(value) {
            // A change here also re-notifies shouldEnableSaveBtn, whose getter requires
            // address1Error to be false.
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.address1Error)
                notifyPropertyChanged(BR.shouldEnableSaveBtn)
            }
        }

    @get:Bindable
    var addressSecondLine: String? = ""
        set(value) {
            address?.get()?.address2 = value
            // showAddress2Status is true only for a non-empty second line, and only then is
            // address2Error cleared; an empty line leaves any earlier error in place.
            showAddress2Status = !value.isNullOrEmpty()
            if (showAddress2Status)
                address2Error = false
            // The special-character event is posted on every assignment, changed or not; a null or
            // empty line counts as valid because SECONDARY_ADDRESS_REGEX allows zero characters.
            isAddressTwoHasSpecialCharacters.value = validateAddress2Text()
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.addressSecondLine)
                notifyPropertyChanged(BR.shouldEnableSaveBtn)
                hideDeliveryStoreErrorSection()
            }
        }

    @get:Bindable
    var showAddress1Status = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.showAddress1Status)
            }
        }


    @get:Bindable
    var address2ErrorMessage: String = ""
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.address2ErrorMessage)
            }
        }

    @get:Bindable
    var address2Error = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.address2Error)
                notifyPropertyChanged(BR.shouldEnableSaveBtn)
            }
        }

    @get:Bindable
    var showAddress2Status = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.showAddress2Status)
            }
        }

    @get:Bindable
    var businessName: String = ""
        set(value) {
            // Written into addressName right away, but getRequestData and getRequestDataV2 send it
            // only when the address type name is "2".
            address?.get()?.addressName = value
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.businessName)
            }
        }

    /** Delivery instructions, also written to the delivery instructions note of the address */
    @get:Bindable
    var deliveryInstructions: String? = ""
        set(value) {
            // deliveryInstructionsError and shouldEnableSaveBtn are both derived from this text,
            // so both are re-notified when it changes.
            address?.get()?.deliveryInstructions?.value = value
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.deliveryInstructions)
                notifyPropertyChanged(BR.shouldEnableSaveBtn)
                notifyPropertyChanged(BR.deliveryInstructionsError)
            }
        }

    @get:Bindable
    var cityError = false
        set(value) {
            // Unlike the other setters, the error message below is recomputed and notified on
            // every assignment, even when the flag does not change.
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.cityError)
            }
            // Messages are picked in order: blank gives city_validation_error_3, a trimmed length
            // of 1 or 2 gives city_validation_error_1, and any digit gives
            // city_validation_error_2. For example "LA" takes the second case; a valid city such
            // as "Boston" leaves the previous message unchanged.
            if (city.toString().isBlank())
                cityErrorString = getString(R.string.city_validation_error_3)
            else {
                if (city.toString().trim().length in 1..2) {
                    cityErrorString = getString(R.string.city_validation_error_1)
                } else if (city.isNullOrBlank().not() && city.toString().matches(pattern.toRegex())) {
                    cityErrorString = getString(R.string.city_validation_error_2)
                }
            }
            notifyPropertyChanged(BR.cityErrorString)
            notifyPropertyChanged(BR.shouldEnableSaveBtn)
        }

    @get:Bindable
    var cityErrorString: String = ""
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.cityErrorString)
            }
        }

    @get:Bindable
    var isAddressVisible = false
            get() {
                notifyPropertyChanged(BR.addressVisible)
                return isValidZipCode
            }
            set(value) {
                field = value
            }

    @get:Bindable
    var showZipCodeStatus = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.showZipCodeStatus)
            }
        }

    @get:Bindable
    var zipCodeError = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.zipCodeError)
            }
        }

    /**
     * Marks the zip as failed, shows errorMessage or the default zip_code_error_message, and
     * reports the DELIVERY_CONFLICT modal view; isValidZipCode turns false, which also disables
     * the address fields tied to it.
     */
    fun onZipCodeErrorResponse(errorMessage: String? = null) {
        zipCodeError = true
        loading = false
        showZipCodeStatus = true
        zipCodeErrorMessage =
            errorMessage ?: getString(R.string.zip_code_error_message)
        isValidZipCode = false
        AnalyticsReporter.reportAction(AnalyticsAction.ADDRESS_BOOK_MODAL_ACTION,
            AnalyticsReporter.mapWith(DataKeys.MODAL_VIEW, DELIVERY_CONFLICT))
        notifyAddressVariables()
        notifyZipCodeVariables()
        notifyVariables()
        notifyPropertyChanged(BR.shouldEnableSaveBtn)
    }

    @get:Bindable
    var zipCodeErrorMessage: String = ""
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.zipCodeErrorMessage)
            }
        }

    /**
     * Copies the lines and business name from the current Address into the bindable fields, whose
     * setters write the same values back into that Address.
     */
    private fun updateAddressData() {
        addressFirstLine = this.address?.get()?.address1 ?: ""
        // showAddress1Status is true for any non-null first line, even an empty one, while the
        // second-line status needs text that is neither empty nor blank.
        showAddress1Status = this.address?.get()?.address1 != null
        addressSecondLine = this.address?.get()?.address2 ?: ""
        showAddress2Status =
            this.address?.get()?.address2?.isNotEmpty() == true && this.address?.get()?.address2?.isNotBlank() == true
        businessName = this.address?.get()?.addressName ?: ""
        notifyAddressVariables()
        notifyZipCodeVariables()
        notifyVariables()
        // The errors are cleared after the setters run, because assigning an empty
        // addressFirstLine while loading is false would otherwise leave address1Error set on a
        // freshly loaded address.
        address1Error = false
        cityError = false
    }

    private fun updateZipCodeData() {
        // Runs only when the Address carries a zip code; it then treats that zip as already
        // validated and ends any loading state.
        if (!this.address?.get()?.zipCode.isNullOrEmpty()) {
            zipCode = this.address?.get()?.zipCode
            zipCodeError = false
            showZipCodeStatus = true
            loading = false
            isValidZipCode = true
        }
    }

    /**
     * Used on the new checkout path, where the typed lines are kept, so it only refreshes the
     * bindings and clears the first-line and city errors without copying fields back from the
     * Address.
     */
    private fun updateAddressDataForNewCheckout() {
        notifyAddressVariables()
        notifyZipCodeVariables()
        notifyVariables()
        address1Error = false
        cityError = false
    }

    @get:Bindable
    var addressType: String? = ""
        set(value) {
            // The getter below does not read the backing field; it reports the Address type name,
            // or "1" when the Address has no type, so the stored value matters only through
            // setAddressTypeString.
            address?.get()?.setAddressTypeString(value)
            field = value
            notifyPropertyChanged(BR.addressType)
        }
        get() {
            return if (address?.get()?.addressType?.name != null)
                address?.get()?.addressType?.name
            else
                "1"
        }

    /** Save stays disabled while an edited address and its delivery instructions are unchanged */
    @get:Bindable
    var shouldEnableSaveBtn = false
        get() {
            // In CHECKOUT_ACCOUNT_EDIT_ADDRESS_MODE and DELIVERY_STORE_SEARCH_ADDRESS, an address
            // whose fullAddress and delivery instructions note equal the snapshot from
            // saveInitialEditAddress keeps Save disabled.
            val address1 = address?.get()
            if ((mode == CHECKOUT_ACCOUNT_EDIT_ADDRESS_MODE || mode == DELIVERY_STORE_SEARCH_ADDRESS) && address1?.fullAddress == initialEditAddress.fullAddress &&
                address?.get()?.deliveryInstructions?.value == initialEditAddress.notes?.find {
                    it.type.equals(
                        "DELIVERY_INSTRUCTIONS",
                        ignoreCase = true
                    )
                }?.value
            ) {
                return false
            }

            // Otherwise Save needs no line, city, zip or instructions error, a non-blank city and
            // first line, and both lines free of characters outside their regexes.
            return !address1Error && !address2Error && !cityError && !city.isNullOrBlank() &&
                    addressFirstLine.isNotBlank() && !deliveryInstructionsError &&
                    !zipCodeError && !validateAddress1Text() && !validateAddress2Text()
        }

    /**
     * Fired by confirmAddressDeletion; being a SingleLiveEvent, each call is delivered once to its
     * observer.
     */
    val deleteAddressClick: SingleLiveEvent<Any> by lazy {
        SingleLiveEvent()
    }

    fun confirmAddressDeletion() {
        deleteAddressClick.call()
    }

    @get:Bindable
    var zipCode: String? = ""
        set(value) {
            // A blank value invalidates the zip even when it equals the current field; a real
            // change also hides the delivery store error section.
            if (value.isNullOrBlank()) {
                isValidZipCode = false
            }
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.zipCode)
                hideDeliveryStoreErrorSection()
            }
        }

    @get:Bindable
    var showButtonNext = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.showButtonNext)
            }
        }

    /**
     * Forwarded unchanged to the address save calls and to updateUCADeliveryPrefsV2.
     */
    var isElevatedUserMboxValue = false

    @get:Bindable
    var showDeliverStoresErrorSection = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.showDeliverStoresErrorSection)
            }
        }

    @get:Bindable
    var pageTitleCheckout: String = ""
        get() {
            // The title follows mode: both add modes share one string, and modes 2 and 3 fall
            // through to an empty title.
            return when (mode) {
                ADD_ADDRESS_MODE -> getString(R.string.add_address_sentence_case)
                CHECKOUT_ACCOUNT_ADD_ADDRESS_MODE -> getString(R.string.add_address_sentence_case)
                CHECKOUT_ACCOUNT_EDIT_ADDRESS_MODE -> getString(R.string.edit_address_sentence_case)
                CHECKOUT_GAMES_REDEEM_PERKS_POINTS -> getString(R.string.games_redeem_add_address_sentence_case)
                DELIVERY_STORE_SEARCH_ADDRESS -> getString(R.string.enter_address)
                else -> ""
            }
        }


    /**
     * Posted by the line setters with the result of validateAddress1Text and validateAddress2Text,
     * so true means the line has characters outside its regex.
     */
    val isAddressOneHasSpecialCharacters: SingleLiveEvent<Boolean> by lazy {
        SingleLiveEvent()
    }

    val isAddressTwoHasSpecialCharacters: SingleLiveEvent<Boolean> by lazy {
        SingleLiveEvent()
    }

    fun validateAddress1Text(): Boolean {
        // Returns true when addressFirstLine does not fully match ADDRESS_REGEX, which includes an
        // empty line, since that regex needs at least one character.
        return !ADDRESS_REGEX.toRegex().matches(addressFirstLine)
    }

    fun validateAddress2Text(): Boolean {
        // A null second line reports false; otherwise the same check as the first line runs with
        // SECONDARY_ADDRESS_REGEX, so an empty line also reports false.
        return addressSecondLine?.let {
            return !SECONDARY_ADDRESS_REGEX.toRegex().matches(it)
        } ?: false
    }

    /**
     * Carries a flag and the action to run if the user confirms; handleStoreByAddressApiResponse
     * posts it when the validated store differs in both store id and banner.
     */
    val showPuntingMessage: SingleLiveEvent<Pair<Boolean, () -> Unit>> by lazy {
        SingleLiveEvent()
    }

    /**
     * Note type for delivery instructions in the request builders and in setBlankAddressData;
     * shouldEnableSaveBtn looks up the same type, ignoring case, in the edit snapshot.
     */
    val deliveryNote = "DELIVERY_INSTRUCTIONS"

    @get:Bindable
    val deliveryInstructionsError: Boolean
        get() {
            // Spaces, hyphens and parentheses are removed, then any run of 12 digits counts as an
            // error. For example "Call (555) 123-4567 89" becomes "Call555123456789", whose 12
            // digits make this true; a null text is never an error.
            val value = this.deliveryInstructions?.replace("\\s|-|[(]|[)]".toRegex(), "") ?: return false
            val valuesPattern = "\\d{12}.*$"
            val phpattern = Pattern.compile(valuesPattern)
            val phmatcher = phpattern.matcher(value)
            return phmatcher.find()
        }

    @get:Bindable
    var city: String? = ""
        get() {
            // When type-ahead is enabled and a value was set, that value wins; otherwise the city
            // comes from the current Address, which the setter also updates.
            if (UtilFeatureFlagRetriever.isTypeAheadEnabled()) {
                if (field.isNullOrEmpty().not()) {
                    return field
                }
            }
            return this.address?.get()?.city
        }
        set(value) {
            // The city is written into the Address before the change check, so the getter returns
            // the new value right away.
            address?.get()?.city = value
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.city)
                // cityError is true for fewer than three trimmed characters or for any digit; for
                // example "NY" fails on length and "Apt 5" fails on the digit.
                cityError =
                    city.toString().trim().length < 3 ||
                            (city.isNullOrBlank().not() && city.toString().matches(pattern.toRegex()))
                notifyPropertyChanged(BR.cityError)
                notifyPropertyChanged(BR.shouldEnableSaveBtn)
                hideDeliveryStoreErrorSection()
            }
        }

    /**
     * Matches any text containing at least one digit; used for the city checks.
     */
    val pattern = ".*\\d.*"

    @get:Bindable
    var state: String? = ""
        get() {
            // Same type-ahead rule as city, but the setter never writes into the Address, so with
            // type-ahead off a set value is only visible once the Address holds it.
            if (UtilFeatureFlagRetriever.isTypeAheadEnabled()) {
                if (field.isNullOrEmpty().not()) {
                    return field
                }
            }
            return this.address?.get()?.state
        }
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.state)
                notifyPropertyChanged(BR.shouldEnableSaveBtn)
            }
        }

    /**
     * Replaces validateZipCodeLive with a switchMap over the repository's zipcode LiveData, so
     * every repository result is classified into a DataWrapper<Address> before observers see it.
     */
    fun checkZipCode() {
        validateZipCodeLive = storeRepository.zipcodeValidationLiveData.switchMap { wrapper ->
            val liveData = MutableLiveData<DataWrapper<Address>>()
            val response = wrapper?.data
            val result: DataWrapper<Address> =
                if (wrapper?.status == DataWrapper.STATUS.SUCCESS && response != null) {
                    // Accepted when it is a plain delivery zip that is valid and not pickup-only,
                    // a marketplace zip with the seller present and marketplace enabled, or a wine
                    // cart zip that has wine.
                    if ((response.isValid == true && response.dugOnly == false && !isMarketplaceCheckoutMode && !isWineCart) ||
                        (isMarketplaceCheckoutMode && response.hasMarketplaceSeller(sellerId) && response.isMkpEnabled == true) ||
                        (isWineCart && response.doesZipHaveWine)
                    ) {
                        // The accepted response is flattened into a fresh Address: zip, cities,
                        // store and banner data, wine flags, coverage and the resolved address
                        // lines, hash and statuses.
                        val zipAddress = Address()
                        zipAddress.zipCode = response.zip
                        zipAddress.zipCodeExtn = response.postalCodeExtn
                        zipAddress.cities = response.cities
                        zipAddress.city = response.city
                        zipAddress.state = response.state
                        zipAddress.storeId = response.storeId
                        zipAddress.banner = response.banner
                        zipAddress.storesList = response.stores
                        zipAddress.wineStoreId = response.wineStoreId
                        zipAddress.hasWineInZip = response.doesZipHaveWine
                        zipAddress.hasWineInBanner = response.doesBannerHaveWine
                        zipAddress.zipCoverage = response.zipCoverage
                        zipAddress.isStoreByAddressApiResponse = response.isStoreByAddressApiResponse
                        val searchAddress = response.address
                        zipAddress.address1 = searchAddress?.addressLine1
                        zipAddress.address2 = searchAddress?.addressLine2
                        zipAddress.addressHash = searchAddress?.addressRef
                        zipAddress.statuses = response.validationStatuses
                        // Geo codes are kept only when both coordinates are present
                        if (!searchAddress?.latitude.isNullOrEmpty() && !searchAddress?.longitude.isNullOrEmpty()) {
                            zipAddress.geoCodes = GeoCode(searchAddress?.latitude, searchAddress?.longitude)
                        }
                        DataWrapper(zipAddress, DataWrapper.STATUS.SUCCESS)
                    } else if ((isMarketplaceCheckoutMode && (!response.hasMarketplaceSeller(sellerId) || response.isMkpEnabled == false)) ||
                        (isWineCart && !response.doesZipHaveWine)
                    ) {
                        // A marketplace zip without the seller or with marketplace disabled, or a
                        // wine cart zip without wine, fails with a message naming the seller or
                        // the wine title.
                        val appContext = Settings.GetSingltone().appContext
                        val message = appContext?.getString(
                            R.string.marketplace_wine_address_error_zip_code_not_available,
                            when {
                                isMarketplaceCheckoutMode -> sellername
                                isWineCart -> Settings.GetSingltone().appContext?.getString(R.string.vine_and_cellar_wine_title)
                                else -> ""
                            }
                        )
                        DataWrapper(null, DataWrapper.STATUS.FAILED, message)
                    } else if (isDeliveryGeoCoordinatesPhase2Enabled() && response.isStoreByAddressApiResponse) {
                        val zipAddress = Address()
                        zipAddress.isStoreByAddressApiResponse = response.isStoreByAddressApiResponse
                        zipAddress.statuses = response.validationStatuses
                        DataWrapper(zipAddress, DataWrapper.STATUS.FAILED, "")
                    } else {
                        // Any other rejected response fails with the generic zip_code_error text.
                        DataWrapper(
                            null,
                            DataWrapper.STATUS.FAILED,
                            Settings.GetSingltone().appContext?.getString(R.string.zip_code_error)
                        )
                    }
                } else {
                    // A failed or empty repository result is passed on with its own message and
                    // error code.
                    DataWrapper(null, DataWrapper.STATUS.FAILED, wrapper.message, wrapper.errorCode)
                }
            // The result is posted into a fresh LiveData returned from the lambda, and switchMap
            // forwards it as the new value.
            liveData.postValue(result)
            liveData
        }
    }

    fun doesZipHaveWine(): Boolean {
        // Both wine flags read the current Address and default to false when there is no Address.
        return address?.get()?.hasWineInZip ?: false
    }

    fun doesBannerHaveWine(): Boolean {
        return address?.get()?.hasWineInBanner ?: false
    }

    /**
     * Resets the zip status flags, starts loading and chooses a route; the bindings are notified
     * at the end whatever route was taken.
     */
    fun validateZipCode(zipCode: String) {
        zipCodeError = false
        showButtonNext = false
        loading = true
        showZipCodeStatus = false
        // A filtered zip never reaches the network: a FAILED result with the filter error code and
        // that zip's entry in StoreRedirectFilterObject.LIST is set synchronously. The cast holds
        // because switchMap returns a MediatorLiveData, which is a MutableLiveData.
        if (storeRepository.isFilteredZip(zipCode)) {
            (validateZipCodeLive as MutableLiveData<DataWrapper<Address>>).setValue(
                DataWrapper(
                    Address(),
                    DataWrapper.STATUS.FAILED,
                    null,
                    StoreRedirectFilterObject.ERROR_CODE,
                    StoreRedirectFilterObject.LIST[zipCode]
                )
            )
        } else if (zipCode.length == 5) {
            // Plain delivery zips on the geo phase 2 path go to deliveryStoresResolver;
            // marketplace and wine zips always use validateZipCodeV2 here.
            if (isDeliveryGeoCoordinatesPhase2Enabled() && !isMarketplaceCheckoutMode && !isWineCart) {
                validateZipCodeForDelivery(zipCode)
            } else {
                validateZipCodeV2(zipCode)
            }
        } else {
            // Any length other than five is rejected locally: an empty entry asks for a zip, and
            // entries such as "9410" or "941021" ask for a valid one.
            if (zipCode.isEmpty()) {
                (validateZipCodeLive as MutableLiveData<DataWrapper<Address>>).postValue(
                    DataWrapper(
                        Address(),
                        DataWrapper.STATUS.FAILED,
                        getString(R.string.zip_code_enter)
                    )
                )
            } else {
                (validateZipCodeLive as MutableLiveData<DataWrapper<Address>>).postValue(
                    DataWrapper(
                        Address(),
                        DataWrapper.STATUS.FAILED,
                        getString(R.string.zip_code_enter_valid)
                    )
                )
            }
        }
        notifyZipCodeVariables()
        notifyAddressVariables()
        notifyVariables()
    }

    private fun validateZipCodeV2(zipCode: String?) {
        // The marketplace and wine flags travel with the request; the repository answer reaches
        // callers through checkZipCode's mapping.
        zipCode?.let {
                storeRepository.validateZipCodeV2(it, true, isMarketplaceCheckoutMode, isWineCart)
            }
    }

    private fun validateZipCodeForDelivery(
        zipCode: String,
    ) = doInIo {
        // Runs on an IO coroutine and tags the request with getPageName, which is null when
        // shoppingMode matches no known mode.
        storeRepository.deliveryStoresResolver(zipCode, getPageName())
    }


    /**
     * Zip check for the games redeem flow, which resolves a zip to a city instead of to delivery
     * stores.
     */
    fun validateZipCodeForGames(zipCode: String) {
        zipCodeError = false
        showButtonNext = false
        loading = true
        showZipCodeStatus = false
        // Fewer than five characters, the empty entry included, sets a synchronous zip_code_enter
        // failure; longer entries end in a posted zip_code_enter_valid failure.
        if (zipCode.length < 5) {
            (validateZipCodeLive as MutableLiveData<DataWrapper<Address>>).setValue(
                DataWrapper(
                    Address(),
                    DataWrapper.STATUS.FAILED,
                    getString(R.string.zip_code_enter)
                )
            )
        } else if (zipCode.length == 5) {
            // Exactly five characters go to validateZipCodeToCity.
            storeRepository.validateZipCodeToCity(zipCode)
        } else {
            if (zipCode.isEmpty()) {
                (validateZipCodeLive as MutableLiveData<DataWrapper<Address>>).postValue(
                    DataWrapper(
                        Address(),
                        DataWrapper.STATUS.FAILED,
                        getString(R.string.zip_code_enter)
                    )
                )
            } else {
                (validateZipCodeLive as MutableLiveData<DataWrapper<Address>>).postValue(
                    DataWrapper(
                        Address(),
                        DataWrapper.STATUS.FAILED,
                        getString(R.string.zip_code_enter_valid)
                    )
                )
            }
        }
        notifyZipCodeVariables()
        notifyAddressVariables()
        notifyVariables()
    }

    fun onZipCodeSuccessResponse(
        wrapper: DataWrapper<Address>,
        isFromNewCheckoutAddress: FragmentType = FragmentType.ADD_DELIVERY_ADDRESS
    ) {
        // The address id of the current address survives the replacement by the validated one
        val addressId = this.address?.get()?.addressId
        // The validated Address from the wrapper replaces the current one, and zipCode is then
        // taken from it.
        this.address?.set(wrapper.data)
        this.address?.get()?.addressId = addressId
        zipCode = this.address?.get()?.zipCode
        if (isFromNewCheckoutAddress == FragmentType.NEW_CHECKOUT_ADDRESS) {
            // On the new checkout path, the typed lines and instructions are written into the
            // replacement Address, and the zip status is hidden.
            this.address?.get()?.address1 = addressFirstLine
            this.address?.get()?.address2 = addressSecondLine ?: ""
            this.address?.get()?.deliveryInstructions?.value = deliveryInstructions ?: ""
            updateAddressDataForNewCheckout()
            showZipCodeStatus = false
        } else {
            updateAddressData()
            showZipCodeStatus = true
        }
        // Both paths end with the zip marked valid and loading cleared.
        zipCodeError = false
        isValidZipCode = true
        loading = false
    }

    /**
     * Snapshot filled by saveInitialEditAddress; shouldEnableSaveBtn compares edits against it and
     * deleteDeliveryAddress deletes it, so it must be filled before either is used in edit mode.
     */
    private var initialEditAddress = Address()

    /**
     * Starts as a plain MutableLiveData and is swapped by checkZipCode; observers attached before
     * that swap keep watching the old instance.
     */
    var validateZipCodeLive: LiveData<DataWrapper<Address>> = MutableLiveData()

    /**
     * Filled by addDeliveryAddress and updateDeliveryAddress; getWineStoreId also searches its
     * last profile response.
     */
    var updateAddressLive: MutableLiveData<DataWrapper<ProfileResponse>> =
        MutableLiveData()

    /**
     * Receives the result of updateUcaAddressPref and of the V2 save path.
     */
    var updateDeliveryPrefLive: MutableLiveData<DataWrapper<ProfileResponse>> = MutableLiveData()
    var deleteDeliveryAddressLive: MutableLiveData<DataWrapper<Any>> = MutableLiveData()

    /**
     * Type-ahead suggestions posted from the IO coroutine in getCheckoutAddressTypeAhead.
     */
    var typeAheadAddressLiveData = MutableLiveData<List<TypeAheadResultsArray?>>()

    /**
     * Nullable holder of the address being edited; every method uses safe calls, so a null holder
     * turns reads into defaults and writes into no-ops.
     */
    var address: ObservableField<Address>? = ObservableField()

    /**
     * Holds one of the mode constants in the companion object and drives the title, the delete
     * button, the save check and analytics.
     */
    var mode = 0
        @Bindable get
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.mode)
            }
        }

    /**
     * Chooses the page name sent with store lookups in getPageName.
     */
    var shoppingMode: SlotSelectorViewModel.ShoppingMode? = null

    var isFromCheckout: Boolean = false
    var isFromFulfilment = false

    var isFromAccount: Boolean = false
    var isDeleteEnabled: Boolean = true

    @get:Bindable
    var showDeleteButton: Boolean = false
        get() = mode == CHECKOUT_ACCOUNT_EDIT_ADDRESS_MODE && isDeleteEnabled

    /**
     * Set true on a zip success or a loaded zip, false on errors or a blank zip.
     */
    var isValidZipCode = false
    var isFromProfileCompletionBar = false
    /**
     * The marketplace and wine flags change which zip responses are accepted, the save purpose and
     * whether the geo phase 2 path applies; sellerId and sellername are used only with the
     * marketplace flag.
     */
    var isMarketplaceCheckoutMode = false
    var isWineCart = false
    var isFromOrderInfo = false
    var sellerId: String = ""
    var sellername: String = ""

    fun setAddressFirstLineEmptyError() {
        address1ErrorMessage =
            getString(R.string.address_error_message)
        address1Error = true
    }

    fun getCheckoutAddressTypeAhead(address: String) {
        // Runs the lookup on an IO coroutine and posts the results list, which is null when the
        // response has no data.
        viewModelScope.launch(Dispatchers.IO) {
            val result = addressBookRepository.getTypeAheadAddresses(address)
            typeAheadAddressLiveData.postValue(result.data?.results)
        }
    }

    fun setTypeAheadAddress(address: String) {
        // Splits on commas and trims each part into line, city, state and zip. For example "12 Oak
        // St, Springfield, IL, 62701" fills all four; extra parts are ignored and missing ones
        // leave fields unchanged.
        address.split(",").forEachIndexed { index, s ->
            when (index) {
                0 -> addressFirstLine = s.trim()
                1 -> city = s.trim()
                2 -> state = s.trim()
                3 -> zipCode = s.trim()
            }
        }
    }

    @get:Bindable
    var storeId: String? = null
        get() = field ?: this.address?.get()?.storeId ?: userPreferences.storeId

    @get:Bindable
    var storeBanner: String? = null
        get() = field ?: this.address?.get()?.banner ?: Settings.GetSingltone().appBanner.hostName

    @get:Bindable
    val accountBanner = Settings.GetSingltone().appBanner.hostName ?: ""


    fun addDeliveryAddress() {
        // getRequestData first rebuilds the Address in place, then the save goes out with the
        // MARKETPLACE purpose in marketplace checkout and DELIVERY otherwise; the result lands in
        // updateAddressLive.
        getRequestData()
        val userId = userPreferences.safeCustUuID
        addressBookRepository.updateUserDeliveryAddress(
            updateAddressLive,
            address?.get(),
            userId,
            isMarketplaceCheckoutMode,
            if (isMarketplaceCheckoutMode)
                SelectedAddress.PurposesName.MARKETPLACE
            else SelectedAddress.PurposesName.DELIVERY,
            isElevatedUserMboxValue
        )
    }

    fun addOrUpdateDeliveryAddress(isPartialCoveredZipCode: Boolean = false) {
        // The V2 builder rebuilds the Address, which is then wrapped in a ProfileResponse and sent
        // as a delivery preference update.
        getRequestDataV2(isPartialCoveredZipCode)
        val requestData = ProfileResponse(address = address?.get())
        updateUcaAddressPrefV2(requestData = requestData)
    }

    fun updateDeliveryAddress() {
        // Same request as addDeliveryAddress; the Address id kept by getRequestData tells the
        // repository which address is being updated.
        getRequestData()
        val userId = userPreferences.safeCustUuID
        addressBookRepository.updateUserDeliveryAddress(
            updateAddressLive,
            address?.get(),
            userId,
            isMarketplaceCheckoutMode,
            if (isMarketplaceCheckoutMode)
                SelectedAddress.PurposesName.MARKETPLACE
            else SelectedAddress.PurposesName.DELIVERY,
            isElevatedUserMboxValue
        )
    }

    fun deleteDeliveryAddress() {
        val userId = userPreferences.safeCustUuID
        // Deletes the initialEditAddress snapshot rather than the current Address, and a null user
        // id is sent as an empty string.
        addressBookRepository.deleteDeliveryAddress(
            deleteDeliveryAddressLive,
            initialEditAddress,
            userId ?: ""
        )
    }

    fun getRequestData() {
        // Without an Address holder there is nothing to send, and the method returns without
        // changes.
        val addressRequestBody = address ?: return
        val current = addressRequestBody.get()

        // The business name is only sent for address type "2"
        val addressName = if ((current?.addressType?.name ?: "") == "2") current?.addressName ?: "" else ""
        // The type defaults to "1" when the current Address has none; geo codes, store lists and
        // coverage are not carried into the rebuilt Address.
        val type = AddressType(current?.addressType?.name ?: "1")
        val userInfo = UserInfo(
            userPreferences.firstName,
            userPreferences.lastName
        )
        // storeBanner is passed twice, once possibly null and once defaulted to an empty string.
        val banner = storeBanner ?: ""
        val currentStoreId = storeId ?: ""

        // The new Address replaces the current one, so later reads of address see the request
        // form; the note pairs this view model's deliveryInstructions with the old type and value
        // of the current note.
        addressRequestBody.set(
            Address(
                current?.zipCode,
                current?.city,
                null,
                null,
                current?.address1,
                current?.state,
                current?.address2,
                addressName,
                type,
                current?.addressId,
                null,
                null,
                userInfo,
                currentStoreId,
                listOf(Purpose("DELIVERY")),
                listOf(
                    Notes(
                        deliveryNote,
                        deliveryInstructions,
                        current?.deliveryInstructions?.oldType,
                        current?.deliveryInstructions?.oldValue
                    )
                ),
                true,
                null,
                storeBanner,
                banner,
                wineStoreId = current?.wineStoreId,
                hasWineInZip = current?.hasWineInZip ?: false,
                hasWineInBanner = current?.hasWineInBanner ?: false,
                isZipValidationError = current?.isZipValidationError ?: false
            )
        )
    }

    private fun getRequestDataV2(isPartialCoveredZipCode: Boolean = false) {
        val addressRequestBody = address ?: return
        val current = addressRequestBody.get()

        // The business name is only sent for address type "2"
        val addressName = if ((current?.addressType?.name ?: "") == "2") current?.addressName ?: "" else ""
        // The V2 request describes the type by description in a list, defaulting to "Residential",
        // and leaves the single addressType null.
        val addressTypes = listOf(AddressType(description = current?.addressType?.description ?: "Residential"))
        val userInfo = UserInfo(
            userPreferences.firstName,
            userPreferences.lastName
        )
        // Delivery stores, statuses and the address hash are only sent for partially covered zip codes
        val deliveryStores = if (isPartialCoveredZipCode) {
            // Each store becomes a DeliveryStore with an empty string for a missing id or banner;
            // two stores in storesList give two entries.
            current?.storesList?.map { DeliveryStore(it.storeId ?: "", it.banner ?: "") }
        } else null
        val banner = storeBanner ?: ""
        val currentStoreId = storeId ?: ""

        // Compared with getRequestData this form also keeps geo codes, the zip extension, the
        // store list and the country, marks the partial coverage fields and sets
        // isFulfillmentApiRequest to true.
        addressRequestBody.set(
            Address(
                current?.zipCode,
                current?.city,
                null,
                null,
                current?.address1,
                current?.state,
                current?.address2,
                addressName,
                null,
                current?.addressId,
                null,
                current?.storesList,
                userInfo,
                currentStoreId,
                listOf(Purpose("DELIVERY")),
                listOf(
                    Notes(
                        deliveryNote,
                        deliveryInstructions,
                        current?.deliveryInstructions?.oldType,
                        current?.deliveryInstructions?.oldValue
                    )
                ),
                true,
                listOf(Purpose("DELIVERY")),
                storeBanner,
                banner,
                current?.geoCodes,
                current?.zipCodeExtn,
                null,
                null,
                if (isPartialCoveredZipCode) "PARTIAL" else null,
                if (isPartialCoveredZipCode) current?.statuses else null,
                deliveryStores,
                storeBanner,
                current?.zipCodeExtn,
                addressTypes,
                current?.state,
                current?.country,
                current?.zipCode,
                if (isPartialCoveredZipCode) current?.addressHash else null,
                wineStoreId = current?.wineStoreId,
                hasWineInZip = current?.hasWineInZip ?: false,
                hasWineInBanner = current?.hasWineInBanner ?: false,
                isZipValidationError = current?.isZipValidationError ?: false,
                isFulfillmentApiRequest = true
            )
        )
    }

    @get:Bindable
    val selectedZipcode: String
        get() = address?.get()?.zipCode ?: ""

    fun updateUcaAddressPref(refreshAddress: Address? = null) {
        // The wine flags are read from the current Address before it is replaced, since both
        // helpers read whatever Address is current.
        refreshAddress?.let {
            it.hasWineInZip = doesZipHaveWine()
            it.hasWineInBanner = doesBannerHaveWine()
            this.address?.set(it)
            // Inside run, storeId is the matching store's id; when no store of the refreshed
            // Address matches storeBanner, the existing storeId is kept.
            storeId = it.stores?.find { store ->
                store.banner.equals(storeBanner)
            }?.run {
                storeId
            } ?: storeId
        }

        // The update goes to updateDeliveryPrefLive with empty strings in place of missing store
        // id, banner and wine store id.
        serviceTypeRepository.updateUCADeliveryPrefs(
            updateDeliveryPrefLive,
            storeId ?: "",
            storeBanner ?: "",
            selectedZipcode,
            address?.get()?.fullAddress,
            2,
            isWineCart,
            getWineStoreId() ?: ""
        )
    }

    private fun updateUcaAddressPrefV2(requestData: ProfileResponse) {
        // Sends the rebuilt request together with coverage, the MARKETPLACE or DELIVERY purpose
        // and the elevated-user flag.
        serviceTypeRepository.updateUCADeliveryPrefsV2(
            requestData = requestData,
            responseLiveData = updateDeliveryPrefLive,
            storeId ?: "",
            storeBanner ?: "",
            selectedZipcode,
            address?.get()?.fullAddress,
            2,
            isWineCart,
            getWineStoreId() ?: "",
            purposeName = if (isMarketplaceCheckoutMode)
                SelectedAddress.PurposesName.MARKETPLACE
            else SelectedAddress.PurposesName.DELIVERY,
            isMarketplace = isMarketplaceCheckoutMode,
            zipCoverage = address?.get()?.zipCoverage,
            isElevatedUserMboxValue = isElevatedUserMboxValue
        )
    }

    fun trackSuccessfulAddressUpdate() {
        when {
            // Edit modes send an Adobe action whose name depends on isFromCheckout; profile
            // completion bar saves send nothing; every other save reports a checkout or prebook
            // add-address action.
            mode == EDIT_ADDRESS_MODE || mode == CHECKOUT_ACCOUNT_EDIT_ADDRESS_MODE ->
                AdobeAnalytics.trackAction(
                    if (isFromCheckout)
                        "checkout:edit-address|save"
                    else
                        "fulfillment:edit-address|save",
                    HashMap<String, Any?>()
                )
            isFromProfileCompletionBar -> {
                // nothing is tracked for the profile completion bar
            }
            else ->
                AnalyticsReporter.reportAction(
                    if (isFromCheckout)
                        AnalyticsAction.ADD_ADDRESS_SUCCESSFUL
                    else
                        AnalyticsAction.PREBOOK_ADD_ADDRESS_SUCCESSFUL
                )
        }
    }

    fun fetchCart() {
        // Only a logged-in user whose store banner matches the app banner gets a marketplace cart
        // fetch, which runs on an IO coroutine.
        if (loginPreferences.isLoggedIn) {
            if (BannerUtils.isSameBanner(storeBanner ?: "")) {
                viewModelScope.launch(Dispatchers.IO) {
                    LogAdapter.verbose(TAG, "Fetch marketplace called")
                    cartRepository.fetchMarketplaceCart()
                }
            }
        }
    }

    fun isCurrentDeliveryZipFiltered(): Boolean {
        // Reads the zip filter flag from delivery type preferences.
        return deliveryTypePreferences.isDeliveryZipFiltered
    }

    fun setAddressData(addressDetails: Address) {
        this.address?.set(addressDetails)
        // The store whose banner matches the app banner name, ignoring case, wins; otherwise the
        // first store, and with no stores the id and banner become empty strings.
        val store = addressDetails.stores?.firstOrNull { it.banner != null && it.banner.equals(BannerUtils.getBannerName(), true) }
        this.address?.get()?.storeId = store?.storeId ?: (addressDetails.stores?.firstOrNull()?.storeId ?: "")
        this.address?.get()?.banner = store?.banner ?: (addressDetails.stores?.firstOrNull()?.banner ?: "")

        // below call added to sync data with store details
        this.address?.get()?.storesList =
            addressDetails.stores?.map {
                EcomDeliveryStore(it.storeId, null, null, null, null, null, null, false, true, null, it.banner)
            }

        // Instructions are restored first, since the setter writes them back into the new Address
        // before the zip and line fields are filled.
        deliveryInstructions = this.address?.get()?.deliveryInstructions?.value ?: ""
        updateZipCodeData()
        updateAddressData()
        notifyVariables()
    }

    fun setAddressDataV2(addressDetails: Address, isFromFulfillment: Boolean = false) {
        this.address?.set(addressDetails)
        when {
            // From fulfilment with a non-empty storesList, the banner match runs over storesList
            // and that list is kept as is.
            isFromFulfillment && !addressDetails.storesList.isNullOrEmpty() -> {
                val store = addressDetails.storesList?.firstOrNull {
                    it.banner != null && it.banner.equals(
                        BannerUtils.getBannerName(),
                        true
                    )
                }
                this.address?.get()?.storeId = store?.storeId ?: (addressDetails.storesList?.firstOrNull()?.storeId ?: "")
                this.address?.get()?.banner = store?.banner ?: (addressDetails.storesList?.firstOrNull()?.banner ?: "")
            }
            else -> {
                // Every other case behaves like setAddressData: stores are matched and copied into
                // storesList.
                val store = addressDetails.stores?.firstOrNull { it.banner != null && it.banner.equals(BannerUtils.getBannerName(), true) }
                this.address?.get()?.storeId = store?.storeId ?: (addressDetails.stores?.firstOrNull()?.storeId ?: "")
                this.address?.get()?.banner = store?.banner ?: (addressDetails.stores?.firstOrNull()?.banner ?: "")
                // below call added to sync data with store details
                this.address?.get()?.storesList =
                    addressDetails.stores?.map {
                        EcomDeliveryStore(it.storeId, null, null, null, null, null, null, false, true, null, it.banner)
                    }
            }
        }

        deliveryInstructions = this.address?.get()?.deliveryInstructions?.value ?: ""
        updateZipCodeData()
        updateAddressData()
        notifyVariables()
    }

    fun setBlankAddressData() {
        // Resets the holder to an empty Address carrying only the user's name, a DELIVERY purpose,
        // the current instructions note and storeBanner.
        this.address?.set(
            Address(
                "",
                "",
                null,
                null,
                "",
                "",
                "",
                "",
                null,
                "",
                null,
                null,
                UserInfo(
                    userPreferences.firstName,
                    userPreferences.lastName
                ),
                "",
                listOf(Purpose("DELIVERY")),
                listOf(Notes(deliveryNote, deliveryInstructions)),
                true,
                null,
                storeBanner,
                storeBanner
            )
        )
    }

    fun saveInitialEditAddress(address: Address) {
        // Fields are copied into the existing snapshot instead of keeping the passed Address, so
        // later edits to that Address do not change the snapshot.
        initialEditAddress.address1 = address.address1
        initialEditAddress.address2 = address.address2
        initialEditAddress.city = address.city
        initialEditAddress.state = address.state
        initialEditAddress.zipCode = address.zipCode
        initialEditAddress.storeId = address.storeId
        // The note keeps the type and values of the incoming instructions, each null part stored
        // as an empty string.
        initialEditAddress.notes = listOf(
            Notes(
                address.deliveryInstructions?.type ?: "",
                address.deliveryInstructions?.value ?: "",
                address.deliveryInstructions?.oldType ?: "",
                address.deliveryInstructions?.oldValue ?: ""
            )
        )
        initialEditAddress.addressId = address.addressId
    }

    fun getCurrentStoreId(): String? {
        // The last zip validation result wins over the current Address, here and in
        // getCurrentBanner.
        return validateZipCodeLive.value?.data?.storeId ?: address?.get()?.storeId
    }

    fun getWineStoreId(): String? {
        // Falls back to the saved profile's matching address, picking the store on the alternative
        // banner and returning its wfcStoreId.
        return validateZipCodeLive.value?.data?.wineStoreId ?: updateAddressLive.value?.data?.addresses?.find {
            it.addressId == address?.get()?.addressId
        }?.stores?.find {
            it.banner == Utils.getAlternativeBannerName()
        }?.wfcStoreId
    }

    fun getCurrentBanner(): String? {
        return validateZipCodeLive.value?.data?.banner ?: address?.get()?.banner
    }

    fun isPartialCoveredZipcode(): Boolean {
        // Compares without case, so "partial" also counts; a null coverage gives false.
        return (validateZipCodeLive.value?.data?.zipCoverage ?: address?.get()?.zipCoverage)
            .equals("PARTIAL", true)
    }

    fun isGuestUser(): Boolean {
        // Guest means not logged in according to LoginPreferences.
        return !loginPreferences.isLoggedIn
    }

    fun getMultiBannerList(): List<Pair<String, String>> {
        // Banner pairs come from the validation result, then the Address, and an empty list when
        // neither exists; each pair is store id then banner, with empty strings for nulls.
        return (validateZipCodeLive.value?.data?.filterBanners() ?: address?.get()?.filterBanners()
        ?: return listOf()).map { Pair(it?.storeId ?: "", it?.banner ?: "") }
    }

    fun getInstalledBannerList(): List<Pair<String, String>> {
        // Keeps only banners whose app package, as found by getPackageName, is installed.
        return getMultiBannerList().filter { Settings.GetSingltone().appContext.isAppInstalled(getPackageName(it.second)) }
    }

    fun isSameStoreId(): Boolean {
        // Compares the validated or current store id with the user's saved store id.
        return this.getCurrentStoreId() == userPreferences.storeId
    }

    fun getUserHasAddresses(): Boolean {
        return userPreferences.hasAddresses
    }

    fun isSameBanner(): Boolean {
        // A missing banner counts as a different banner.
        return BannerUtils.isSameBanner(this.getCurrentBanner() ?: return false)
    }

    fun getPackageName(): String {
        val banner = this.getCurrentBanner() ?: ""
        // Looks up the app package id of the current banner, using an empty name when there is
        // none.
        return Banners.findByBannerName(Settings.GetSingltone().appContext, banner).umaPackageId
    }

    fun getPackageName(banner: String): String {
        return Banners.findByBannerName(Settings.GetSingltone().appContext, banner).umaPackageId
    }

    fun getFilteredBannerList(): List<Pair<String, String>> {
        // Installed banner apps are preferred; with none installed, every banner from the
        // validation result is offered.
        return getInstalledBannerList().ifEmpty {
            getMultiBannerList()
        }
    }

    fun isNewNotesVisible(): Boolean {
        // The new notes field is hidden for profile completion, fulfilment, wine, marketplace and
        // when the customer delivery preference is enabled.
        return !isFromProfileCompletionBar && !isFromFulfilment && !isWineCart && !isMarketplaceCheckoutMode && !isCustomerDeliveryPreferenceEnabled()
    }

    fun shouldShowAutoCompleteTextView(): Boolean = UtilFeatureFlagRetriever.isTypeAheadEnabled()


    private fun isCustomerDeliveryPreferenceEnabled(): Boolean {
        return deliveryTypePreferences.isDeliveryPreferenceEnabled
    }

    private fun notifyZipCodeVariables() {
        // Refreshes every zip binding at once, used after changes that bypass their setters or
        // touch several of them.
        notifyPropertyChanged(BR.showButtonNext)
        notifyPropertyChanged(BR.loading)
        notifyPropertyChanged(BR.showZipCodeStatus)
        notifyPropertyChanged(BR.zipCodeError)
        notifyPropertyChanged(BR.zipCodeErrorMessage)
        notifyPropertyChanged(BR.zipCode)
    }

    private fun notifyAddressVariables() {
        // city and state are re-notified together because their getters read the Address, which
        // can change without their setters running.
        notifyPropertyChanged(BR.city)
        notifyPropertyChanged(BR.state)
    }

    fun validatePartialCoveredZipCodeAddress() = doInIo {
        // Builds a search from the current bindable fields and runs the cancellable store search
        // on an IO coroutine with the page name.
        val searchAddress = SearchAddress(addressLine1 = addressFirstLine,
            addressLine2 = addressSecondLine,
            city = city,
            stateCode = state,
            postalCode = zipCode)
        storeRepository.searchStoresByAddressCancellable(searchAddress, getPageName())
    }

    fun handleStoreByAddressApiResponse(wrapper: DataWrapper<Address>) {
        when {
            // Nothing happens when no store id is known; a same store or same banner saves as a
            // partial coverage address, and any other store asks the user first.
            getCurrentStoreId() != null -> {
                when {
                    isSameStoreId() -> {
                        addOrUpdateDeliveryAddress(true)
                    }
                    isSameBanner() -> {
                        addOrUpdateDeliveryAddress(true)
                    }
                    else -> {
                        showPuntingMessage.value = Pair(true) { addOrUpdateDeliveryAddress(true) }
                    }
                }
            }
        }
    }

    fun isFulfillmentApiRequest(): Boolean {
        // Reads the flag that getRequestDataV2 sets, false when there is no Address.
        return address?.get()?.isFulfillmentApiRequest ?: false
    }

    fun hideDeliveryStoreErrorSection() {
        // Only the geo phase 2 path shows the delivery store error section, so only there does an
        // edit hide it.
        if (isDeliveryGeoCoordinatesPhase2Enabled()) {
            showDeliverStoresErrorSection = false
        }
    }

    /**
     * Plain delivery is always on this path; marketplace and wine carts join it only when the
     * checkout geo 2 flag is enabled. For example a wine cart with the flag off gives false.
     */
    fun isDeliveryGeoCoordinatesPhase2Enabled() =
        (!isMarketplaceCheckoutMode && !isWineCart) || (UtilFeatureFlagRetriever.isCheckoutGeo2Enabled() && (isMarketplaceCheckoutMode || isWineCart))

    fun postalCode(): String? {
        // Returns the postal code saved in user preferences, which may be null.
        return userPreferences.postalCode
    }

    fun displayDeliveryStoresError(): String {
        // Fulfilment shows the incomplete-address text; account, prebook and checkout share the
        // other message.
        return getString(
            if (isFromFulfilment)
                R.string.delivery_stores_error_text_incomplete_address
            else
                R.string.delivery_stores_error_text_account_prebook_checkout)
    }

    @VisibleForTesting
    fun getPageName(): String? {
        // Checkout from the account screen reports "Account-UMA" and other checkouts
        // "Checkout-UMA"; no shopping mode gives null.
        return when (shoppingMode) {
            SlotSelectorViewModel.ShoppingMode.FULFILLMENT -> "Fulfillmentmodal-UMA"
            SlotSelectorViewModel.ShoppingMode.PREBOOK -> "Prebook-UMA"
            SlotSelectorViewModel.ShoppingMode.CHECKOUT -> if (isFromAccount) "Account-UMA" else "Checkout-UMA"
            else -> null
        }
    }

    class Factory(
        private val storeRepository: StoreRepository,
        private val deliveryTypePreferences: DeliveryTypePreferences,
        private val userPreferences: UserPreferences,
        private val addressBookRepository: AddressBookRepository,
        private val serviceTypeRepository: SelectServiceTypeRepository,
        private val cartRepository: CartRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Builds this view model for any requested class, so it must only be used where this type
         * is requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AddDeliveryAddressViewModel(
                storeRepository,
                deliveryTypePreferences,
                userPreferences,
                addressBookRepository,
                serviceTypeRepository,
                cartRepository
            ) as T
        }
    }

    /**
     * Built during construction from the app context held by Settings; used for the logged-in
     * checks in fetchCart and isGuestUser.
     */
    val loginPreferences = LoginPreferences(Settings.GetSingltone().getAppContext())

    companion object {
        // Values for mode; EDIT_ADDRESS_MODE is checked only by the analytics in
        // trackSuccessfulAddressUpdate.
        const val ADD_ADDRESS_MODE = 1
        const val EDIT_ADDRESS_MODE = 2
        const val CHECKOUT_ACCOUNT_ADDRESS_MODE = 3
        const val CHECKOUT_ACCOUNT_ADD_ADDRESS_MODE = 4
        const val CHECKOUT_ACCOUNT_EDIT_ADDRESS_MODE = 5
        const val CHECKOUT_GAMES_REDEEM_PERKS_POINTS = 6
        const val DELIVERY_STORE_SEARCH_ADDRESS = 7
        // The first-line regex needs at least one character, while the second-line regex also
        // accepts an empty line.
        const val ADDRESS_REGEX = "^[\\w-\\/\\\\@.,# ]+$"
        const val SECONDARY_ADDRESS_REGEX = "^[\\w-\\/\\\\@.,# ]*$"
        const val IS_FROM_CHECKOUT = "is_from_checkout"
        const val IS_FROM_PREBOOK = "is_from_prebook"
        const val IS_FROM_ADD_ADDRESS = "is_from_add_address"
        // Analytics view names; DELIVERY_CONFLICT is the one reported by onZipCodeErrorResponse.
        const val STORE_CONFLICT = "checkout-address-store|view"
        const val BANNER_CONFLICT = "checkout-address-banner|view"
        const val DELIVERY_CONFLICT = "checkout-address-notavailable|view"
        const val ADDRESS_BOOK_MODAL_VIEW_ACTION = "modalView"
        const val ADDRESS_BOOK_MODAL_CLICK_ACTION = "modalClick"
        const val IS_FROM_ORDER_INFO = "is_from_order_info"

        const val DELIVERY_CROSS_BANNER_CONFLICT_VIEW = "delivery-cross-banner-app|view"
        const val DELIVERY_CROSS_BANNER_CONFLICT_CANCEL = "delivery-cross-banner-app|cancel"
        const val DELIVERY_CROSS_BANNER_CONFLICT_OPEN = "delivery-cross-banner-app|open"
        const val DELIVERY_CROSS_BANNER_CONFLICT_DOWNLOAD = "delivery-cross-banner-app|download"

        // Log tag used by fetchCart.
        private val TAG = "AddDeliveryAddressViewModel"

        const val MESSAGE_EXPERIENCE = "zipcode"
    }
}
