/*
 * Backs a zip-code entry screen for new or guest users through data-binding properties and
 * LiveData streams. Editing zipCode clears any shown error, and validateZipCode asks
 * StoreRepository to check it. The repository's shared validation LiveData is re-wrapped into
 * Event values in liveData, which handleZipCodeDataWrapper consumes to run postZipValidation on a
 * valid response. getStoreData loads pickup stores for the same zip into dugStores,
 * findCurrentBannerDugStore picks one as dugObject, and updatePreference saves that store. Two A/B
 * test callbacks fill fields that later choose the fulfillment code and the elevated-user delay,
 * so those fields must be filled before they are read.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.obdaria.core.analytics.audit.logDebug
import com.obdaria.core.analytics.audit.logError
import com.dornerel.core.component.data.Event
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.abtesting.ABTestingResponseV2
import com.dornerel.mcommerce.android.model.erumsstore.ZipValidationResponse
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.PreBookRepository
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AbTestingCallBack
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.text.Regex

class NewToSafewayViewModel(
        private val mRepository: StoreRepository,
        private val preBookRepository: PreBookRepository,
        private val selectServiceTypeRepository: SelectServiceTypeRepository,
        private val userPreferences: UserPreferences
) : BaseObservableViewModel(), ZipValidationViewModelMethods {

    /**
     * Prefixes for the debug and error log lines below; only MESSAGE_EXPERIENCE is visible outside
     * the class.
     */
    companion object {
        private const val TAG = "NewToSafewayViewModel"
        private const val VALIDATE_ZIP_CODE_V2_INIT = "VALIDATE_ZIP_CODE_V2_INIT"
        private const val VALIDATE_ZIP_CODE_V2_SUCCESS = "VALIDATE_ZIP_CODE_V2_SUCCESS"
        private const val VALIDATE_ZIP_CODE_V2_FAILURE = "VALIDATE_ZIP_CODE_V2_FAILURE"
        const val MESSAGE_EXPERIENCE = "zipcode"
        private const val STORE_RESOLVER_V2_ZIP_CODE_SUCCESS = "STORE_RESOLVER_V2_ZIP_CODE_SUCCESS"
        private const val STORE_RESOLVER_V2_ZIP_CODE_FAILURE = "STORE_RESOLVER_V2_ZIP_CODE_FAILURE"
    }

    /**
     * The setter notifies BR.guestFlow on every assignment, even when the value is unchanged;
     * isNewUserOrGuestUser reads this flag together with isNewUser.
     */
    @get:Bindable
    var isGuestFlow = false
        set(isGuestFlow) {
            field = isGuestFlow
            notifyPropertyChanged(BR.guestFlow)
        }

    @get:Bindable
    var isNewUser = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.newUser)
        }

    /**
     * The zipCode setter clears this whenever the zip changes, so an error shown for one entry
     * disappears as soon as the user edits it.
     */
    @get:Bindable
    var zipCodeError = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.zipCodeError)
        }

    @get:Bindable
    var zipCode = ""
        set(value) {
            field = value
            // Writes only when an error is showing, so BR.zipCodeError is notified only on an
            // actual clear, and before the zipCode notification.
            if (zipCodeError) zipCodeError = false
            notifyPropertyChanged(BR.zipCode)
        }

    /**
     * getStoreData fills this from a background coroutine, so values arrive through postValue.
     */
    val dugStores = MutableLiveData<DataWrapper<List<DugObject>>>()

    /**
     * Handed to selectServiceTypeRepository.updateUCADeliveryPrefs in updatePreference; this class
     * never writes to it itself.
     */
    val ucaDeliveryPrefsLiveData = MutableLiveData<DataWrapper<ProfileResponse>>()

    /**
     * Function to validate zipcode
     */
    fun validateZipCode() {
        // Nothing is returned here; the result arrives through
        // mRepository.zipcodeValidationLiveData and reaches observers through liveData.
        logDebug(TAG, VALIDATE_ZIP_CODE_V2_INIT, true)
        mRepository.validateZipCodeV2(zipCode, isFromNewToSafeway = true)
    }

    /**
     * Each repository emission gets a new MutableLiveData holding it wrapped in Event. Success is
     * logged at debug level, and failure is logged as an error only while the track-issues flag is
     * off. The zip in that message is whatever zipCode holds when the emission arrives, not
     * necessarily the value that was validated.
     */
    val liveData: LiveData<Event<DataWrapper<ZipValidationResponse>>> =
            mRepository.zipcodeValidationLiveData.switchMap { input: DataWrapper<ZipValidationResponse> ->
                if (input.isSuccess) {
                    logDebug(
                        TAG,
                        VALIDATE_ZIP_CODE_V2_SUCCESS + " :  isSuccess: " + input.isSuccess,
                        true
                    )
                } else {
                    if (!UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled()) {
                        logError(
                            TAG,
                            VALIDATE_ZIP_CODE_V2_FAILURE + " : ZIP CODE  : " + zipCode + " :  " + input.errorCode,
                            true
                        )
                    }
                }
                // postValue hands the value over on the main thread after this source is returned,
                // so it is delivered once switchMap has attached to it.
                val data = MutableLiveData<Event<DataWrapper<ZipValidationResponse>>>()
                data.postValue(Event(input))
                data
            }

    @get:Bindable
    var zipcodeValidationResponse: ZipValidationResponse? = null
        set(value) {
            // An equal response does not re-notify bindings; dugObject below uses the same guard.
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.zipcodeValidationResponse)
            }
        }

    @get:Bindable
    var dugObject: DugObject? = null
        set(dugObject) {
            if (field != dugObject) {
                field = dugObject
                notifyPropertyChanged(BR.dugObject)
            }
        }

    /**
     * Selects the first store of the list that belongs to the current banner
     */
    fun findCurrentBannerDugStore(dugList: List<DugObject>) {
        // An empty list or a list with no store of the current banner yields null, which clears
        // any store chosen before. A store with a null banner is compared as "". Example: [store
        // of another banner, store of this banner] selects the second; [] selects null.
        var foundDugObject: DugObject? = null
        if (dugList.isNotEmpty()) {
            foundDugObject = dugList.firstOrNull { dugObject ->
                BannerUtils.isSameBanner(dugObject.banner ?: "")
            }
        }
        dugObject = foundDugObject
    }

    fun zipCodeValidatedLocally(): Boolean {
        // Needs exactly five characters that are all digits: "94588" passes, while "9458a" and
        // "945880" fail.
        return zipCode.length == 5 && zipCode.matches(Regex("\\d{5}?"))
    }

    fun handleZipCodeDataWrapper(
        dataWrapper: DataWrapper<ZipValidationResponse>?,
        validateOnly: Boolean
    ) {
        logDebug(
            TAG,
            "$VALIDATE_ZIP_CODE_V2_SUCCESS : ${dataWrapper?.status} Is Data Valid = ${dataWrapper?.data?.isValid}",
            true
        )
        // Continues only when the status is SUCCESS and isValid is exactly true; a null wrapper,
        // null data, or a false or null isValid does nothing beyond the log. validateOnly is
        // passed through unchanged, and the third argument is always false.
        if (dataWrapper?.status == DataWrapper.STATUS.SUCCESS && dataWrapper.data?.isValid == true) {
            postZipValidation(mRepository, validateOnly, false, dataWrapper.data)
        }
    }

    fun getStoreData() {
        // Runs on the IO dispatcher inside viewModelScope, so collection stops when the view model
        // is cleared; every flow emission is logged and posted in turn.
        viewModelScope.launch(Dispatchers.IO) {
            selectServiceTypeRepository.getStoreResolverData(zipCode, true).collect { dataWrapper ->
                if (dataWrapper.isSuccess) {
                    logDebug(
                        TAG,
                        "$STORE_RESOLVER_V2_ZIP_CODE_SUCCESS :  isSuccess: ${dataWrapper.isSuccess}",
                        true
                    )
                } else {
                    if (!UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled()) {
                        logError(
                            TAG,
                            "$STORE_RESOLVER_V2_ZIP_CODE_FAILURE : ZIP CODE  : $zipCode :  ${dataWrapper.errorCode}",
                            true
                        )
                    }
                }
                // Failures are posted too, so observers of dugStores must check the wrapper's
                // status before using its list.
                dugStores.postValue(dataWrapper as DataWrapper<List<DugObject>>)
            }
        }
    }

    fun updatePreference() {
        // With no dugObject, roNo and zip are sent as "", and the banner falls back to the app
        // banner's host name. The code is 6 only when isNewUser, the default-pickup flag and
        // defaultPickupFulfillmentEOTValue are all true. For example, a new user whose A/B value
        // is still false gets 3.
        selectServiceTypeRepository.updateUCADeliveryPrefs(
            ucaDeliveryPrefsLiveData,
            dugObject?.roNo ?: "",
            dugObject?.banner ?: Settings.GetSingltone().appBanner.hostName,
            dugObject?.zipCode ?: "",
            dugObject?.fullAddress,
            if (isNewUser && UtilFeatureFlagRetriever.isDefaultPickupFulfillment()
                && defaultPickupFulfillmentEOTValue
            ) 6
            else 3,
            isEcomStore = dugObject?.ecomStore
        )
    }

    /**
     * The liveData builder starts only when first observed, so storeId is read at that moment, not
     * when the view model is built.
     */
    val storeDetailsLiveData: LiveData<DataWrapper<String>> =
        androidx.lifecycle.liveData {
            emitSource(preBookRepository.fetchStoreDetails(userPreferences.storeId))
        }

    /**
     * Stays false until the callback below sets it; calling updatePreference before that callback
     * arrives therefore sends 3.
     */
    var defaultPickupFulfillmentEOTValue = false
    fun getDefaultPickupFulfillmentABValue() {
        ABTestingHelper.performAdobeTargetRetrieveWithCallback(
            ABTestingHelper.PrefetchLocation.PREFETCH_DEFAULT_FULFILLMENT_TYPE.campaignId,
            "",
            hasPerformedPrefetch = true,
            callback = object : AbTestingCallBack {
                override fun callRetrieveData(responseV2: ABTestingResponseV2) {
                    // Only a DefaultPrefetch response whose value equals the mbox_content_b
                    // string, ignoring case, gives true; any other response type sets it back to
                    // false.
                    defaultPickupFulfillmentEOTValue = when (responseV2) {
                        is ABTestingResponseV2.DefaultPrefetch -> {
                            responseV2.abTestValue.equals(
                                Settings.GetSingltone().appContext.getString(R.string.mbox_content_b),
                                ignoreCase = true
                            )
                        }
                        else -> {
                            false
                        }
                    }
                }
            })
    }

    /**
     * Filled only by the callback in getIsElevatedUserABTestValue; a response of another type, or
     * one with a null value, stores an empty string.
     */
    var isElevatedUserMboxValue: String = ""
    fun getIsElevatedUserABTestValue() {
        ABTestingHelper.performAdobeTargetRetrieveWithCallback(
            ABTestingHelper.PrefetchLocation.PREFETCH_ELEVATED_FIRST_TIME_USER.campaignId,
            "",
            hasPerformedPrefetch = true,
            callback = object : AbTestingCallBack {
                override fun callRetrieveData(responseV2: ABTestingResponseV2) {
                    isElevatedUserMboxValue =
                        if (responseV2 is ABTestingResponseV2.PrefetchElevatedUserFlow) (responseV2.abTestValue
                            ?: "") else ""
                }
            })
    }

    /**
     * All three conditions must hold: the feature flag is on, LoginPreferences reports a login,
     * and the elevated-new-user preference is set, which resetPreferencesValue clears.
     */
    fun showElevatedUserFlow() : Boolean {
        return UtilFeatureFlagRetriever.isElevatedFirstTimeUser()
                && LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn
                && userPreferences.getElevatedNewUser()
    }

    /**
     * Adds to showElevatedUserFlow the check that the stored test value matches the mbox_content_b
     * or mbox_content_c string, ignoring case.
     */
    fun getElevatedUserFlowMboxValueStatus() =
        showElevatedUserFlow() &&
                isElevatedUserMboxValue.isNotNullOrEmpty() &&
                (isElevatedUserMboxValue.equals(
                    Settings.GetSingltone().appContext.getString(R.string.mbox_content_b),
                    ignoreCase = true) ||
                        isElevatedUserMboxValue.equals(
                            Settings.GetSingltone().appContext.getString(R.string.mbox_content_c),
                            ignoreCase = true
                        ))

    /**
     * Gives 2000 ms for either matching value and 0 otherwise. Unlike the status check, it ignores
     * showElevatedUserFlow, so a matching value yields 2000 even when the flow is not shown.
     */
    fun getElevatedUserFlowDelay() =
        if (isElevatedUserMboxValue.equals(
                Settings.GetSingltone().appContext.getString(R.string.mbox_content_b),
                ignoreCase = true
            )
            || isElevatedUserMboxValue.equals(
                Settings.GetSingltone().appContext.getString(R.string.mbox_content_c),
                ignoreCase = true
            )
        ) 2000L
    else 0L

    fun disableShowPageFlag() {
        // Builds a new DeliveryTypePreferences from the app context on each call and stores false
        // as the drive-up-and-go show flag.
        DeliveryTypePreferences(Settings.GetSingltone().appContext)
            .setDriveUpAndGoShowFlag(false)
    }

    fun resetPreferencesValue() {
        // Clears the elevated-new-user preference only while the feature flag is on; when the flag
        // is off the stored value stays, and showElevatedUserFlow checks the flag first anyway.
        if (UtilFeatureFlagRetriever.isElevatedFirstTimeUser()) {
            userPreferences.setElevatedNewUser(false)
        }
    }

    /**
     * Function to get new user flow flag
     */
    fun isNewUserOrGuestUser() = isGuestFlow || isNewUser

    class Factory(
        private val repo: StoreRepository,
        private val preBookRepository: PreBookRepository,
        private val selectServiceTypeRepository: SelectServiceTypeRepository,
        private val userPreferences: UserPreferences
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and always builds NewToSafewayViewModel, so this factory must be
         * asked only for that class or a supertype of it.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return NewToSafewayViewModel(
                repo,
                preBookRepository,
                selectServiceTypeRepository,
                userPreferences
            ) as T
        }
    }
}
