/*
 * A view model for a delivery-address screen that holds the address being edited, its delivery
 * instructions and an attended/unattended choice, and exposes them to data binding. Clicks on the
 * two delivery options switch the choice, and the save button emits through cdpSaveClick.
 * setAllData reads instructions and type out of the address notes. getRequestData writes them back
 * into the same Address object. updateDeliveryAddressV2 builds a new Address and sends it through
 * the repository, which reports into updateAddressLive.
 */
package com.gg.uma.feature.checkout.viewmodel

import android.view.View
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.model.account.AddressType
import com.dornerel.mcommerce.android.model.account.DeliveryStore
import com.dornerel.mcommerce.android.model.account.Notes
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.model.profile.Purpose
import com.dornerel.mcommerce.android.model.profile.UserInfo
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AddressBookRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Settings
import java.util.Locale
import java.util.regex.Pattern

@Suppress("DEPRECATION")
class AddressCDPViewModel(
    private val userPreferences: UserPreferences,
    private val addressBookRepository: AddressBookRepository
) : BaseViewModel(), OnClick<Any> {

    /**
     * Only an actual change notifies the binding, so assigning the current value again does
     * nothing.
     */
    @get:Bindable
    var disableUI = false
        set(value) {
            if(field != value){
                field = value
                notifyPropertyChanged(BR.disableUI)
            }
        }

    @get:Bindable
    var hasRestrictedItems = false
        set(value) {
            // Every assignment notifies, even an unchanged one, and the disclaimer is notified as
            // well because its value depends on this flag.
            field = value
            if(field){
                // Restricted items force attended delivery through the selectedDeliveryType
                // setter. Setting the flag back to false leaves the type as it is.
                selectedDeliveryType = DeliveryType.ATTENDED
            }
            notifyPropertyChanged(BR.hasRestrictedItems)
            notifyPropertyChanged(BR.showHandeItToMeDisclaimer)
        }

    var address: ObservableField<Address>? = ObservableField<Address>()
    var getAddressLive = MutableLiveData<DataWrapper<ProfileResponse>>()
    var updateAddressLive = MutableLiveData<DataWrapper<ProfileResponse>>()

    /**
     * These are the note type keys used to find and write the two notes in Address.notes, matched
     * without regard to case.
     */
    private val deliveryNote = "DELIVERY_INSTRUCTIONS"
    private val deliveryType = "DELIVERY_TYPE"
    /**
     * Only this class can emit on the click event, because it is exposed to observers as read-only
     * LiveData.
     */
    private val _cdpSaveClick = SingleLiveEvent<Any?>()
    val cdpSaveClick: LiveData<Any?>
        get() = _cdpSaveClick
    enum class DeliveryType{
        ATTENDED,
        UNATTENDED
    }

    var selectedAddressId: String = ""

    /**
     * Unattended is the default until setAllData, a click or hasRestrictedItems changes it.
     */
    @get:Bindable
    var selectedDeliveryType = DeliveryType.UNATTENDED
        set(value) {
            if(field != value){
                field = value
                notifyPropertyChanged(BR.selectedDeliveryType)
            }
            // The disclaimer is notified on every assignment, so forcing ATTENDED from
            // hasRestrictedItems also refreshes it.
            notifyPropertyChanged(BR.showHandeItToMeDisclaimer)
        }

    @get:Bindable
    var deliveryInstructions: String = ""
        set(value) {
            if(field != value){
                field = value
                // The error flag is computed from the instructions, so it has to be re-notified
                // whenever they change.
                notifyPropertyChanged(BR.deliveryInstructionsError)
                notifyPropertyChanged(BR.deliveryInstructions)
            }
        }

    /**
     * The value is true only when delivery is attended and the cart has no restricted items.
     */
    val showHandeItToMeDisclaimer: Boolean
        @Bindable
        get() = selectedDeliveryType == DeliveryType.ATTENDED && !hasRestrictedItems

    val deliveryInstructionsError: Boolean
        @Bindable get () {
            // Whitespace, hyphens and parentheses are removed first, so "Call 555-123-4567-89"
            // becomes "Call555123456789". That contains 12 digits in a row, so find() reports an
            // error; the match may start anywhere in the text.
            val textToMatch: String? = deliveryInstructions?.replace("\\s|-|[(]|[)]".toRegex(), "")
            return Pattern.compile("\\d{12}.*\$").matcher(textToMatch).find()
        }

    /**
     * Dispatch is on the clicked view's id, and any other id is ignored.
     */
    override fun onClick(view: View, dataModel: Any?) {
        when(view.id) {
            R.id.attendedDelivery -> {
                selectedDeliveryType = DeliveryType.ATTENDED
            }

            R.id.unAttendedDelivery -> {
                selectedDeliveryType = DeliveryType.UNATTENDED
            }

            R.id.address_cdp_btn -> {
                _cdpSaveClick.call()
            }
        }
    }

    fun getRequestData() {
        // The Address inside the field is changed in place and set() is never called, so observers
        // of the ObservableField get no notification.
        address?.let{
            it.get()?.apply {
                // The address name is kept only when the address type name is "2", otherwise it is
                // blanked.
                this.addressName = (if(this.addressType?.name == "2") this.addressName else "") ?: ""
                // The address type is replaced with a new AddressType of the same name, or "1"
                // when there is none.
                this.addressType = AddressType(this.addressType?.name?:"1")
                this.name = UserInfo(
                    userPreferences.firstName,
                    userPreferences.lastName
                )
                this.purposes = listOf(Purpose("DELIVERY"))
                // The old notes are captured before being overwritten so that each new note can
                // inherit oldType and oldValue from its existing counterpart.
                val currentNotes = this.notes
                // The notes become exactly these two entries, and any other note types on the
                // address are dropped.
                this.notes = listOf(
                    Notes(deliveryNote, this@AddressCDPViewModel.deliveryInstructions).apply {
                        currentNotes?.firstOrNull { note ->
                            note.type.equals(deliveryNote, true)
                        }?.let { existing ->
                            this@apply.oldType = existing.oldType
                            this@apply.oldValue = existing.oldValue
                        }
                    },
                    Notes(deliveryType, selectedDeliveryType.toString()).apply {
                        currentNotes?.firstOrNull { note ->
                            note.type.equals(deliveryType, true)
                        }?.let { existing ->
                            this@apply.oldType = existing.oldType
                            this@apply.oldValue = existing.oldValue
                        }
                    }
                )
                // A missing banner falls back to the app banner's host name, and selectedBanner
                // follows the same rule.
                this.banner = this.banner?:Settings.GetSingltone().getAppBanner().hostName
                this.storeId = this.storeId?:userPreferences.storeId
                this.isSelectedAddress = true
                this.selectedBanner = this.banner?:Settings.GetSingltone().getAppBanner().hostName
                this.selectedAddressPurposes = listOf(Purpose("DELIVERY"))
            }
        }
    }

    /**
     * This rebuilds the address as a new Address and replaces the field's value with set(),
     * instead of mutating it. Nothing happens when the field itself is null.
     */
    private fun getRequestDataV2(isPartialCoveredZipCode:Boolean = false){
        val currentAddress = address ?: return
        val addressLine1 = address?.get()?.address1
        val addressLine2 = address?.get()?.address2
        val id = address?.get()?.addressId
        val name = address?.get()?.addressType?.name ?: ""
        val addressName = (if(name == "2") address?.get()?.addressName else null) ?: ""
        val zipCode = address?.get()?.zipCode
        val state = address?.get()?.state
        val country = address?.get()?.country
        val city = address?.get()?.city
        val zipCodeExtn = address?.get()?.zipCodeExtn
        // A missing address type description defaults to "Residential".
        val addressTypeName = address?.get()?.addressType?.description?: "Residential"
        val addressType = listOf(AddressType(description = addressTypeName))
        val geoCodes = address?.get()?.geoCodes
        val firstName = userPreferences.firstName
        val lastName = userPreferences.lastName
        val userInfo = UserInfo(firstName, lastName)
        val purpose = listOf(Purpose("DELIVERY"))
        val selectedPurpose = listOf(Purpose("DELIVERY"))
        // Assigned stores are produced only for partially covered zip codes, with a null storeId
        // or banner mapped to an empty string.
        val assignedStores = if(isPartialCoveredZipCode) address?.get()?.storesList?.map {
            DeliveryStore(
                it.storeId ?: "",
                it.banner ?: ""
            )
        } else null
        val storesList = address?.get()?.storesList
        // Statuses, zipCoverage and addressHash are kept only for partial coverage and cleared
        // otherwise.
        val statuses = if (isPartialCoveredZipCode) address?.get()?.statuses else null
        // As in getRequestData, each rebuilt note inherits oldType and oldValue from the existing
        // note of the same type.
        val note = Notes(deliveryNote, deliveryInstructions).apply {
            this@AddressCDPViewModel.address?.get()?.notes?.firstOrNull {
                it.type.equals(deliveryNote, true)
            }?.let { existing ->
                this@apply.oldType = existing.oldType
                this@apply.oldValue = existing.oldValue
            }
        }
        val deliveryTypeNote = Notes(deliveryType, selectedDeliveryType.toString()).apply {
            this@AddressCDPViewModel.address?.get()?.notes?.firstOrNull {
                it.type.equals(deliveryType, true)
            }?.let { existing ->
                this@apply.oldType = existing.oldType
                this@apply.oldValue = existing.oldValue
            }
        }
        val notes = listOf(note,deliveryTypeNote)
        val banner = address?.get()?.banner?:Settings.GetSingltone().getAppBanner().hostName
        val storeId = address?.get()?.storeId?:userPreferences.storeId
        val isZipValidationError = address?.get()?.isZipValidationError ?: false
        val isWineInZip = address?.get()?.hasWineInZip ?: false
        val isBannerSelectedStoreHasWine = address?.get()?.hasWineInBanner ?: false
        val wineStoreId = address?.get()?.wineStoreId
        val zipCoverage =  if(isPartialCoveredZipCode) "PARTIAL" else null
        val addressHash = if(isPartialCoveredZipCode) address?.get()?.addressHash else null

        // Several values are written under two fields each: zipCode is also postalCode, state is
        // also stateCode, zipCodeExtn is also postalCodeExtn, and banner fills banner,
        // selectedBanner and bannerName.
        currentAddress.set(
            Address(
                zipCode = zipCode,
                city = city,
                address1 = addressLine1,
                state = state,
                address2 = addressLine2,
                addressName = addressName,
                addressId = id,
                storesList = storesList,
                name = userInfo,
                storeId = storeId,
                purposes = purpose,
                notes = notes,
                isSelectedAddress = true,
                selectedAddressPurposes = selectedPurpose,
                selectedBanner = banner,
                banner = banner,
                geoCodes = geoCodes,
                zipCodeExtn = zipCodeExtn,
                zipCoverage = zipCoverage,
                statuses = statuses,
                deliveryStores = assignedStores,
                bannerName = banner,
                postalCodeExtn = zipCodeExtn,
                addressTypes = addressType,
                stateCode = state,
                country = country,
                postalCode = zipCode,
                addressHash = addressHash,
                wineStoreId = wineStoreId,
                hasWineInZip = isWineInZip,
                hasWineInBanner = isBannerSelectedStoreHasWine,
                isZipValidationError = isZipValidationError,
                isPublicAddress = true
            )
        )
    }

    fun getAddressLiveData(): MutableLiveData<DataWrapper<ProfileResponse>> {
        // The repository is handed getAddressLive to report into, and its return value is passed
        // straight back.
        return addressBookRepository.getUserDeliveryAddress(getAddressLive, userPreferences.safeCustUuID)
    }

    /**
     * This returns false when the address or its zipCoverage is null, because Kotlin's nullable
     * String equals treats null as unequal to "PARTIAL".
     */
    fun isPartialCoveredZipcode() = address?.get()?.zipCoverage.equals("PARTIAL", true)

    fun updateDeliveryAddressV2() {
        // The address must be rebuilt before the call, so that address?.get() hands the new
        // Address to the repository.
        getRequestDataV2(isPartialCoveredZipcode())
        addressBookRepository.updateUserDeliveryAddressV2(updateAddressLive,
            address?.get(),
            userPreferences.safeCustUuID)
    }

    /**
     * Call this once the address is set. With no matching notes, the instructions become "" and
     * the type becomes UNATTENDED.
     */
    fun setAllData(){
        this.deliveryInstructions = address?.get()?.notes?.firstOrNull {
            it.type.equals(deliveryNote, true)
        }?.value?: ""

        this.selectedDeliveryType = address?.get()?.notes?.firstOrNull {
            it.type.equals(deliveryType, true)
        }?.run{
            // Only a value equal to UNATTENDED, ignoring case, gives unattended. Any other stored
            // value, such as "attended" or "x", maps to ATTENDED.
            if(this.value?.uppercase(Locale.US).equals(DeliveryType.UNATTENDED.toString(), true))
                DeliveryType.UNATTENDED
            else
                DeliveryType.ATTENDED
        }?: DeliveryType.UNATTENDED
    }

    class Factory(private val userPreferences: UserPreferences,
                  private val addressBookRepository: AddressBookRepository)
        : ViewModelProvider.NewInstanceFactory() {
        /**
         * The requested modelClass is ignored, and an AddressCDPViewModel is always built and cast
         * to T.
         */
        override fun <T: ViewModel> create(modelClass: Class<T>): T {
            return AddressCDPViewModel(userPreferences, addressBookRepository) as T
        }
    }

    /**
     * This positional onClick overload does nothing here. Screen clicks are handled by the
     * view-based overload above.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {

    }


}
