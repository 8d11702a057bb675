/*
 * Shows a profile's delivery address and store-pickup address through data binding.
 * fetchFullProfile asks ProfileRepository to fill fullProfileLiveData, and updateAddress must then
 * be called to copy its fields and messages into the bindable string properties, whose setters
 * each send a binding notification. Computed flags such as isDeliveryAddressError read the
 * LiveData's status every time they are read, and notifyVariables re-announces computed
 * properties. The nested Factory builds the view model from the same two dependencies.
 */
package com.gg.uma.feature.addresspreference.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.profile.ProfileData
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel

class AddressPreferenceViewModel constructor(private val profileRepository: ProfileRepository,
                                             private val deliveryTypePreferences: DeliveryTypePreferences) :
                                             BaseObservableViewModel() {

    /**
     * Typed as LiveData but created as MutableLiveData; fetchFullProfile casts it back, so
     * assigning any other LiveData type would make that cast fail.
     */
    var fullProfileLiveData: LiveData<DataWrapper<ProfileData>> = MutableLiveData<DataWrapper<ProfileData>>()

    // Setters notify data binding with the generated property ids
    @get:Bindable
    var deliveryAddressErrorText = ""
        set(value) {
            field = value
            notifyPropertyChanged(385)
        }

    @get:Bindable
    var addressText = ""
        set(value) {
            field = value
            notifyPropertyChanged(49)
        }

    @get:Bindable
    val isDeliveryAddressError: Boolean
        get() = this.isPennzoilNoDeliveryAddress || this.checkLiveData(fullProfileLiveData, false)

    @get:Bindable
    var deliveryAddressType = ""
        set(value) {
            field = value
            notifyPropertyChanged(387)
        }

    @get:Bindable
    var deliveryAddress = ""
        set(value) {
            field = value
            notifyPropertyChanged(383)
        }

    @get:Bindable
    var deliveryZipCode = ""
        set(value) {
            field = value
            notifyPropertyChanged(413)
        }

    @get:Bindable
    var dUGAddressErrorText = ""
        set(value) {
            field = value
            notifyPropertyChanged(361)
        }

    @get:Bindable
    val isDUGAddressError: Boolean
        get() = this.checkLiveData(fullProfileLiveData, false) || this.checkLiveData(fullProfileLiveData, true) && fullProfileLiveData.value?.data?.dugStore == null

    fun fetchFullProfile() {
        profileRepository.fetchProfile(fullProfileLiveData as MutableLiveData<DataWrapper<ProfileData>>,
            refresh = false,
            forDeliveryAddress = false)
    }

    fun isDugAddressExists() = fullProfileLiveData.value?.data?.dugStore != null

    /**
     * Returns an empty string both when there is no dugStore and when its storeId is null.
     */
    fun getDugStoreId() : String = if (isDugAddressExists()) fullProfileLiveData.value?.data?.dugStore?.storeId ?:"" else ""

    fun isInStoreAddressExists() = fullProfileLiveData.value?.data?.inStoreData != null

    @get:Bindable
    val isPennzoilNoDeliveryAddress: Boolean
        get() = this.checkLiveData(fullProfileLiveData, true) && fullProfileLiveData.value?.data?.deliveryData?.address == null

    @Bindable
    fun getDUGAddress(): String {
        return if (this.checkLiveData(fullProfileLiveData, true)) fullProfileLiveData.value?.data?.dugStore?.address?.fullAddress ?: "" else ""
    }

    @Bindable
    fun getDugZipCode(): String {
        // When the store has no zip code, this falls back to whatever deliveryZipCode currently
        // holds.
        return if (this.checkLiveData(fullProfileLiveData, true)) fullProfileLiveData.value?.data?.dugStore?.address?.zipCode ?: deliveryZipCode else ""
    }

    /**
     * With success true, this needs status SUCCESS and non-null data; with success false, only
     * status FAILED. For example, a FAILED value that still carries data gives true for false and
     * false for true, and a null value gives false for both.
     */
    private fun <T : Any?> checkLiveData(liveData: LiveData<DataWrapper<T>>, success: Boolean): Boolean {
        return liveData.value?.status == (if (success) DataWrapper.STATUS.SUCCESS else DataWrapper.STATUS.FAILED) && (!success || liveData.value?.data != null)
    }

    fun updateAddress() {
        // On error, the repository's message is shown, or the default blank-address string when
        // the message is null.
        dUGAddressErrorText = if(isDUGAddressError) fullProfileLiveData.value?.message ?: getString(R.string.dug_address_blank_error) else ""
            // Falls back to getDugZipCode, which itself falls back to deliveryZipCode, so a
            // profile with neither zip code keeps the previous value.
            deliveryZipCode = if(checkLiveData(fullProfileLiveData, true)) fullProfileLiveData.value?.data?.deliveryData?.zipCode  ?: getDugZipCode()  else ""
        deliveryAddress = if(checkLiveData(fullProfileLiveData, true)) fullProfileLiveData.value?.data?.deliveryData?.address?.toString(true) ?: "" else ""
        addressText = if (deliveryTypePreferences.isOnlyDUG) getString(R.string.account_text_home) else getString(R.string.account_deliveryAddress_edit_cancel_title)
        // The no-address message takes precedence; otherwise a failed fetch shows the repository
        // message only when it is non-empty, and every other case clears the text.
        deliveryAddressErrorText = if (isPennzoilNoDeliveryAddress) getString(R.string.account_no_address_error_message) else if (isDeliveryAddressError) if (fullProfileLiveData.value?.message?.isNotEmpty() == true)  fullProfileLiveData.value?.message ?: "" else "" else ""
    }

    override fun notifyVariables() {
        // The parent's notifications run first, then the computed properties are re-announced.
        super.notifyVariables()
        // Refresh the computed bindable properties
        notifyPropertyChanged(1149)
        notifyPropertyChanged(360)
        notifyPropertyChanged(359)
    }

    class Factory (private val profileRepository: ProfileRepository, private val deliveryTypePreferences: DeliveryTypePreferences)
        : ViewModelProvider.NewInstanceFactory() {

        @Override
        override fun <T : ViewModel> create(modelClass: Class<T>): T = AddressPreferenceViewModel(profileRepository, deliveryTypePreferences) as T
    }
}
