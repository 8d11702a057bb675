/*
 * Backs the profile and preferences screen by building lists of card UI models for the profile
 * sections, the programs rows and the legal/help rows, and publishing them through LiveData.
 * Network loads start from initiateAPICalls and the individual fetch methods, which post raw
 * repository results to their own LiveData. Public methods such as updateProfileData,
 * saveAddressData, handlePreferencesList and refreshDiscountProgramsUI take those results, update
 * local state and rebuild the card list with getProfile. runningCalls holds each load's state
 * keyed by ProfileApiCall and serves as a duplicate-request guard, a progress-bar source and a
 * failure flag, while cardMap records which cards are expanded. onClick routes each tapped model
 * type either to expand/collapse bookkeeping or to an item index posted for navigation.
 */
package com.gg.uma.feature.newmember.viewmodel

import android.os.Bundle
import android.view.View
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.cache.SelectedStoreInfo
import com.gg.uma.common.Resource
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.communicationpref.repository.CommunicationPrefRepository
import com.gg.uma.feature.communicationpref.request.NewOptChoices
import com.gg.uma.feature.communicationpref.request.OptChoiceRequest
import com.gg.uma.feature.communicationpref.request.PushNotificationPreferences
import com.gg.uma.feature.communicationpref.request.PushNotificationRequest
import com.gg.uma.feature.communicationpref.request.UpdatedPreferences
import com.gg.uma.feature.communicationpref.response.NewPreferences
import com.gg.uma.feature.communicationpref.response.OptChoices
import com.gg.uma.feature.communicationpref.response.PushNotificationInfoResponse
import com.gg.uma.feature.dietarypreferences.DietaryPreferencesUtils
import com.gg.uma.feature.dietarypreferences.model.DietaryPreferencesResponse
import com.gg.uma.feature.dietarypreferences.repository.DietaryPreferencesRepository
import com.gg.uma.feature.discountprogram.DiscountProgramUtils
import com.gg.uma.feature.discountprogram.repository.DiscountProgramRepository
import com.gg.uma.feature.newmember.components.DiscountProgramsStateFlow
import com.gg.uma.feature.newmember.model.CommPrefSubscribeUiModel
import com.gg.uma.feature.newmember.model.CommPrefSubtitleUiModel
import com.gg.uma.feature.newmember.model.DietaryPrefAction
import com.gg.uma.feature.newmember.model.DietaryPrefUiModel
import com.gg.uma.feature.newmember.model.DiscountProgramUiModel
import com.gg.uma.feature.newmember.model.DiscountPrograms
import com.gg.uma.feature.newmember.model.ProfileItemUiModel
import com.gg.uma.feature.newmember.model.ProfileLegalHelpUiModel
import com.gg.uma.feature.newmember.model.ProfilePreferencesUiModel
import com.gg.uma.feature.newmember.model.ProfileUnexpandUiModel
import com.gg.uma.feature.newmember.ui.ProfileAndPreferencesFragment
import com.gg.uma.feature.newmember.utils.APIState
import com.gg.uma.feature.newmember.utils.isBothIdentityAdded
import com.gg.uma.feature.newmember.utils.isOtherProfileInfoCompleted
import com.gg.uma.feature.newmember.utils.ProfileApiCall
import com.gg.uma.feature.newmember.utils.ProfileConstants
import com.gg.uma.ui.compose.profilepreference.dietarypreferences.DietaryPreferencesGridViewPStateFlow
import com.gg.uma.util.UserUtils
import com.google.gson.Gson
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.coreui.customviews.UMASectionExpandableView
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.SegmentsInfo
import com.dornerel.mcommerce.android.model.UserDiscountProgramInfoResponse
import com.dornerel.mcommerce.android.model.profile.Factor
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AddressBookRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.mcommerce.android.util.doInUI
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.util.toLowerCaseAndCapitalize
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Locale

/**
 * userPreferences is nullable here even though Factory always passes a non-null value, so every
 * reader checks it and falls back to the placeholder strings, to false, or in isProfileComplete to
 * true.
 */
class ProfileAndPreferencesViewModel(
    private val userPreferences: UserPreferences? = null,
    private val addressBookRepository: AddressBookRepository,
    private val deliveryTypePreferences: DeliveryTypePreferences,
    private val profileRepository: ProfileRepository,
    private val mCommunicationPrefRepository: CommunicationPrefRepository,
    private val discountProgramRepository: DiscountProgramRepository,
    private val mDietaryPreferencesRepository: DietaryPreferencesRepository,
) : BaseObservableViewModel(), OnClick<Any> {
    var isProfileFragmentVisible = false
    /**
     * Main card list, always replaced whole by a fresh getProfile() result; background paths use
     * postValue and onClick uses value, which must run on the main thread.
     */
    private val _profileLiveData = MutableLiveData<List<BaseUiModel>>()
    val profileLiveData = _profileLiveData as LiveData<List<BaseUiModel>>

    /**
     * Rows from getPrograms, set in init and refreshed by updatePrograms.
     */
    private val _programsLiveData = MutableLiveData<List<BaseUiModel>>()
    val programsLiveData = _programsLiveData as LiveData<List<BaseUiModel>>
    /**
     * Rows from getLegalHelpList, built once in init and not rebuilt anywhere in this class.
     */
    private val _legalHelpLiveData = MutableLiveData<List<BaseUiModel>>()
    val legalHelpLiveData = _legalHelpLiveData as LiveData<List<BaseUiModel>>
    /**
     * Receives item indices (and a few fixed numbers from onClick) that the observer maps to
     * destinations.
     */
    private val _navigationLiveData = MutableLiveData<Int>()
    val navigationLiveData = _navigationLiveData as LiveData<Int>

    /**
     * One-shot event carrying a dietary model already switched to the shared state flow and
     * selectable mode by openDietaryBottomSheet.
     */
    val dietaryBottomSheetLivedata = SingleLiveEvent<DietaryPrefUiModel>()

    /**
     * Filled by addressBookRepository.getUserDeliveryAddress, started from getAddress.
     */
    private val _fetchAddressLiveData = MutableLiveData<DataWrapper<ProfileResponse>>()
    val fetchAddressLiveData = _fetchAddressLiveData as LiveData<DataWrapper<ProfileResponse>>

    /**
     * Filled by profileRepository.fetchFullProfile, started from fetchFullProfile.
     */
    private val _fullProfileLiveData = MutableLiveData<DataWrapper<ProfileResponse>>()
    val fullProfileLiveData = _fullProfileLiveData as LiveData<DataWrapper<ProfileResponse>>

    /**
     * Item index of the card onClick treats as open, or -1 when none is; a second card opening
     * uses it to collapse the first.
     */
    var expandedPos = -1
    /**
     * Requested marketing-switch state recorded by setToggleButtonInfo and read by
     * updateSubscriptionPayload, so the two must be called in that order.
     */
    private var isSubscribeToCommunicationsOn: Boolean = false
    /**
     * Overwritten on every shouldShowDiscountProgram call with the store's matching segments, or
     * null.
     */
    private var matchingTribes: List<SegmentsInfo>? = null

    /**
     * Within this class only updatePointsAllocationUI writes this, and only lowers it while it is
     * already true.
     */
    var showPointsAllocationStatus = false
    /**
     * The four text fields start as "add ..." placeholders; the update methods swap in real values
     * and getPersonalInfoList compares against the same placeholders to flag default text.
     */
    var fullNameText = ObservableField(BannerUtils.getString(R.string.add_name))
    var emailText = ObservableField(BannerUtils.getString(R.string.add_email))
    var phoneNumberText = ObservableField(BannerUtils.getString(R.string.add_number_to_redeem))
    var contactNumberText = ObservableField(BannerUtils.getString(R.string.add_contact_number))
    /**
     * Starts empty rather than as the birthday placeholder, so until updateBirthday runs the
     * birthday row is not marked as default text.
     */
    var birthdayText = ObservableField("")
    var isFullNameExist = ObservableField(false)
    var isEmailExist = ObservableField(false)
    var isPhoneNumberExist = ObservableField(false)
    var isContactNumberExist = ObservableField(false)
    var isBirthdayExist = ObservableField(false)

    /**
     * Empty until updateProfileData sets it; getAddressList shows it as the pickup row.
     */
    private var pickupAddress: String = ""

    /**
     * Written only by constructAndSetAddress and shown through getDeliveryAddress.
     */
    var deliveryAddressText = ObservableField(BannerUtils.getString(R.string.add_address_sentence_case))

    var isDeliveryAddressExist = ObservableField(false)
    /**
     * The three lists are cleared and refilled by handlePreferencesList and turned into rows by
     * getCommPrefList.
     */
    var ordersList: MutableList<NewPreferences> = mutableListOf()
    var offersList: MutableList<NewPreferences> = mutableListOf()
    var inStoreReceiptList: MutableList<NewPreferences> = mutableListOf()
    /**
     * Last non-null preference list, kept so getCurrentPreference still works when
     * handlePreferencesList receives null.
     */
    private var preferencesList: List<NewPreferences> = emptyList()
    /**
     * Marketing switch state; handlePreferencesList resets it to false and turns it on only for an
     * OPT_IN promotional choice.
     */
    private val _isSubscribeSwitch = MutableLiveData<Boolean>()
    val isSubscribeSwitch: LiveData<Boolean> get() = _isSubscribeSwitch
    /**
     * First PROMOTIONAL preference; its preferenceDefId is the first entry of the subscription
     * payload.
     */
    var subscribeToCommunications = NewPreferences()
    /**
     * Both verification flags are set by verificationStatus and only change when the profile has
     * at least one email or phone.
     */
    var isEmailVerified = ObservableField(false)
    var isPhoneVerified = ObservableField(false)
    /**
     * One-shot result of the request made by getNewCommunicationPreferences.
     */
    val preferenceWithPushChannelLiveData: MutableLiveData<DataWrapper<PushNotificationInfoResponse>> =
        SingleLiveEvent<DataWrapper<PushNotificationInfoResponse>>()
    /**
     * One-shot result of callCommPreferencePatchApi.
     */
    val patchApiResponseLiveData: MutableLiveData<DataWrapper<PushNotificationInfoResponse>> =
        SingleLiveEvent<DataWrapper<PushNotificationInfoResponse>>()
    /**
     * Keys are item indices of expanded cards and every stored value is true, so a collapsed card
     * is a missing key and isCardExpanded returns null for it, not false.
     */
    val cardMap = HashMap<Int, Boolean>()
    /**
     * A key is present from the moment its load starts until removeService drops it, whatever its
     * state; fetch methods skip while their key exists, and LinkedHashMap keeps start order.
     */
    val runningCalls: MutableMap<ProfileApiCall, APIState> = LinkedHashMap()
    /**
     * Posted with a card's item index when that card is tapped while its load is in FAILURE.
     */
    private val _itemIndex = MutableLiveData<Int>()
    val itemIndexLiveData = _itemIndex as LiveData<Int>

    /**
     * Last model passed to saveExpandedCard; null when checkForCommPrefCard reopens the personal
     * info card without a model.
     */
    private val _analyticCallLiveData = MutableLiveData<ProfilePreferencesUiModel?>()
    val analyticCallLiveData: LiveData<ProfilePreferencesUiModel?> get() = _analyticCallLiveData
    /**
     * Only disableBonusPath writes it in this class, and only from true to false.
     */
    var isBonusPath = ObservableField(false)

    var isCommPrefDeepLink = ObservableField(false)

    /**
     * True only when constructAndSetAddress finds a first street line; getAddressList marks the
     * delivery row as default text when it is false.
     */
    private var isAddressAvailable = ObservableField(true)

    /**
     * Error models from dietary fetch and update, each carrying a lambda that repeats the failed
     * call.
     */
    private val _DietPrefApiStatusLiveData = SingleLiveEvent<DietaryPreferencesUtils.DietaryPrefServiceErrorModel>()

    //Discount Programs
    val discountProgramUiState = MutableStateFlow(DiscountProgramsStateFlow())
    /**
     * Emits the chosen segment when a discount program row that is not in SUCCESS is tapped.
     */
    val discountWebViewNavigationLiveData = SingleLiveEvent<SegmentsInfo>()

    /**
     * Raw discount program response from callUserDiscountProgramInfoApi, passed later to
     * refreshDiscountProgramsUI.
     */
    private val _nativeDiscountProgramLiveData =
        MutableLiveData<Resource<out UserDiscountProgramInfoResponse>?>()
    val nativeDiscountProgramLiveData = _nativeDiscountProgramLiveData as LiveData<Resource<out UserDiscountProgramInfoResponse>?>

    /**
     * Must stay below every property getProfile reads, because Kotlin runs initializers in textual
     * order; at this point runningCalls and cardMap are empty, so all cards start collapsed with
     * no progress bar and placeholder texts.
     */
    init {
        // value (not postValue) delivers synchronously, which requires construction on the main
        // thread.
        _profileLiveData.value = getProfile()
        _programsLiveData.value = getPrograms()
        _legalHelpLiveData.value = getLegalHelpList()
    }

    /**
     * Skips whenever the PROFILE key exists, finished or failed included, so a reload needs
     * removeService(ProfileApiCall.PROFILE) first; IN_PROGRESS is set before the request so the
     * next getProfile shows the personal info spinner.
     */
    fun fetchFullProfile() {
        if (!runningCalls.containsKey(ProfileApiCall.PROFILE)) {
            setAPIState(ProfileApiCall.PROFILE, APIState.IN_PROGRESS)
            profileRepository.fetchFullProfile(_fullProfileLiveData, true)
        }
    }

    /**
     * Acts only when the phase 2 points flag is on and the bundle marks the email factor
     * verification flow.
     */
    fun callCommunicationPreferencesApi(bundle: Bundle) {
        if (UtilFeatureFlagRetriever.isPointsAllocationPhase2Enabled()
            && bundle.containsKey(ProfileAndPreferencesFragment.IS_EMAIL_FACTOR_VERIFICATION_FLOW)) {
            // Dropping the entry first is what lets getNewCommunicationPreferences pass its
            // running-call guard and issue a fresh request.
            removeService(ProfileApiCall.COMMUNICATION_PREFERENCE)
            getNewCommunicationPreferences()
        }
    }

    /**
     * Null profile or missing lists leave both flags untouched; only the first email's factor is
     * checked, and phone status is delegated to ProfileConstants.isPhoneFactorVerified over the
     * whole list.
     */
    private fun verificationStatus(profile: ProfileResponse?) {
        profile?.let { it ->
            val emails = it.profile?.emails
            emails?.let { emailList ->
                if (emailList.isNotEmpty()) {
                    val emailFactorStatus = getFactorStatus(emails[0].factor)
                    // Exact, case-sensitive match; an empty status from getFactorStatus makes the
                    // email unverified.
                    isEmailVerified.set("ACTIVE" == emailFactorStatus)
                }
            }
            val phones = it.profile?.phones
            phones?.let { phoneList ->
                if (phoneList.isNotEmpty()) {
                    isPhoneVerified.set(ProfileConstants.isPhoneFactorVerified(phones))
                }
            }
        }
    }

    /**
     * Each load posts to its own LiveData, so the calls can run in any order; profile, address,
     * communication and discount loads are guarded by runningCalls, the dietary fetch is not.
     */
    fun initiateAPICalls() {
        fetchFullProfile()
        getAddress()
        getNewCommunicationPreferences()
        if (UtilFeatureFlagRetriever.isMemberDietaryPreferencesEnabled()) {
            fetchDietaryPreferences()
        }
        // Requests only when the native flag is on and the store has matching segments.
        callUserDiscountProgramInfoApi()
    }

    /**
     * Removing the key both lets the matching fetch run again and clears its spinner and failure
     * flag on the next getProfile.
     */
    fun removeService(service: ProfileApiCall) {
        runningCalls.remove(service)
    }

    /**
     * When the dietary card (index 25) is open, the retry reopens the matching bottom sheet after
     * success; otherwise it only refreshes data.
     */
    fun handleDietPrefApiRetry(isDietaryPreferences: Boolean = false) {
        removeService(ProfileApiCall.DIETARY_PREFERENCE)
        // Compared with true because isCardExpanded returns null for collapsed cards.
        if (isCardExpanded(25) == true) {
            fetchDietaryPreferences(isFromRetry = true, isDietaryPreferences = isDietaryPreferences)
        } else {
            fetchDietaryPreferences()
        }
    }

    /**
     * True only once every key has been removed; entries left in SUCCESS or FAILURE still count as
     * running.
     */
    fun checkAPICallsDone(): Boolean {
        return runningCalls.isEmpty()
    }

    /**
     * Returns an empty string when either the factor or its status is null.
     */
    private fun getFactorStatus(factor: Factor?): String {
        return if (factor != null && factor.status != null) factor.status ?: "" else ""
    }

    /**
     * postValue makes this callable from any thread; the list is rebuilt from the current flags.
     */
    fun updatePrograms(){
        _programsLiveData.postValue(getPrograms())
    }

    /**
     * Returns "" once both checks pass, else the formatted points text, e.g. identity added but
     * other info missing gives "100" and neither gives "200".
     */
    @Bindable
    fun getPointAllocationStatusText(): String {
        val completeProfilePopupPoints = if (bothIdentityAdded() || otherProfileInfoCompleted()) "100" else "200"
        return if (bothIdentityAdded() && otherProfileInfoCompleted()) "" else String.format(
                BannerUtils.getString(R.string.complete_profile_points_text),
                completeProfilePopupPoints
            )
    }

    /**
     * Binding mirror of showPointsAllocationStatus, refreshed by the notifications in
     * updatePointsAllocationUI.
     */
    val isEnablePointsAllocationStatus: Boolean
        @Bindable get() {
            return showPointsAllocationStatus
        }

    /**
     * Once shown, the status is hidden only when both identity and other profile info are
     * complete, and the two bindable properties are notified so the views re-read them.
     */
    fun updatePointsAllocationUI() {
        if (showPointsAllocationStatus) {
            showPointsAllocationStatus = !bothIdentityAdded() || !otherProfileInfoCompleted()
            notifyPropertyChanged(1194)
            notifyPropertyChanged(541)
        }
    }

    /**
     * False when userPreferences is null.
     */
    fun bothIdentityAdded(): Boolean {
        return userPreferences != null && userPreferences.isBothIdentityAdded()
    }

    /**
     * False when userPreferences is null; completeness also depends on deliveryTypePreferences.
     */
    fun otherProfileInfoCompleted(): Boolean {
        return userPreferences != null
                && userPreferences.isOtherProfileInfoCompleted(deliveryTypePreferences)
    }

    /**
     * True when the stored home delivery address is null or empty.
     */
    @get:Bindable
    val isNoDeliveryAddress: Boolean
        get() {

            val deliveryHomeAddress =  deliveryTypePreferences.deliveryHomeAddress
            return deliveryHomeAddress.isNullOrEmpty()
        }

    @get:Bindable
    val getDeliveryZipcode: String
        get() {
            val homeAddressZipCode = deliveryTypePreferences.homeAddressZipCode
            return homeAddressZipCode
        }

    /**
     * Falls back to the home address zip when no pickup store zip is stored or it is empty.
     */
    @get:Bindable
    val getDugStoreZip: String
        get() {
            val dugStoreZip: String =
                if (!deliveryTypePreferences.selectedDugStoreZip.isNullOrEmpty()) {
                    deliveryTypePreferences.selectedDugStoreZip ?: ""
                } else {
                    deliveryTypePreferences.homeAddressZipCode
                }
            return dugStoreZip
        }

    /**
     * Same guard as fetchFullProfile under the ADDRESS key; the customer id may be null when
     * userPreferences is.
     */
    fun getAddress() {
        if (!runningCalls.containsKey(ProfileApiCall.ADDRESS)) {
            setAPIState(ProfileApiCall.ADDRESS, APIState.IN_PROGRESS)
            addressBookRepository.getUserDeliveryAddress(
                _fetchAddressLiveData,
                userPreferences?.safeCustUuID
            )
        }
    }

    /**
     * An empty first name shows the placeholder even if a last name exists; otherwise it joins
     * first and last with a space, leaving a trailing space when the last name is empty.
     */
    private fun updateFullName() {
        if (userPreferences != null) {
            fullNameText.set(
                if (userPreferences.firstName.isEmpty())
                    BannerUtils.getString(R.string.add_name)
                else {
                    var fullName: String = userPreferences.firstName + " " + userPreferences.lastName
                    fullName
                }
            )
        } else {
            fullNameText.set(BannerUtils.getString(R.string.add_name))
        }
    }

    /**
     * Placeholder when there is no userPreferences or the stored email is empty.
     */
    private fun updateEmail() {
        if (userPreferences != null) {
            emailText.set(
                if (userPreferences.email.isEmpty())
                    BannerUtils.getString(R.string.add_email)
                else {
                    userPreferences.email
                }
            )
        } else {
            emailText.set(BannerUtils.getString(R.string.add_email))
        }
    }

    /**
     * Stored unformatted; getPrimaryPhoneNumber formats it for display.
     */
    private fun updatePhoneNumber() {
        if (userPreferences != null) {
            phoneNumberText.set(
                if (userPreferences.phoneNumber.isEmpty())
                    BannerUtils.getString(R.string.add_number_to_redeem)
                else {
                    userPreferences.phoneNumber
                }
            )
        } else {
            phoneNumberText.set(BannerUtils.getString(R.string.add_number_to_redeem))
        }
    }

    /**
     * Same fallback rule as the primary phone, using its own placeholder.
     */
    private fun updateContactNumber() {
        if (userPreferences != null) {
            contactNumberText.set(
                if (userPreferences.userContactNumber.isEmpty())
                    BannerUtils.getString(R.string.add_contact_number)
                else {
                    userPreferences.userContactNumber
                }
            )
        } else {
            contactNumberText.set(BannerUtils.getString(R.string.add_contact_number))
        }
    }


    /**
     * Picks the first selected address whose banner equals the app banner host name ignoring case
     * and which has a delivery purpose, then saves the full address with the same id.
     */
    fun saveAddressData(profile: ProfileResponse) {
        profile.selectedAddresses?.let { selectedAddresses ->
            // Find first delivery Address matching banner
            val deliveryAddressId = selectedAddresses.find { it ->
                it.banner?.lowercase(Locale.ROOT) == Settings.GetSingltone().appBanner.hostName.lowercase(Locale.ROOT)
                        && ProfileConstants.containsDeliveryPurpose(it.purposes)
            }

            deliveryAddressId?.let {
                // Compare Address ids then find the delivery Address that matched the ID
                profile.addresses?.let { addresses ->
                    addresses.firstOrNull { address ->
                        it.addressId == address.addressId
                    }?.let { address ->
                        addressBookRepository.saveDeliveryAddress(address, null, addresses.isNotEmpty()
                        )
                    }
                }
            }
        }

        // Runs even when no address matched, so the delivery text and cards are rebuilt from the
        // current delivery preferences either way.
        constructAndSetAddress()
        _profileLiveData.postValue(getProfile())
    }

    /**
     * Name, email, phones and birthday come from userPreferences; the profile response supplies
     * only verification status and the pickup store.
     */
    fun updateProfileData(profile: ProfileResponse) {
        updateFullName()
        updateBirthday()
        updateEmail()
        updatePhoneNumber()
        updateContactNumber()
        verificationStatus(profile)

        // Uses the profile's pickup store for the app banner when it has a full address, otherwise
        // the locally stored store or the select-store prompt.
        pickupAddress = profile.getDugStoreForProfileScreen(Settings.GetSingltone().appBanner.hostName)?.address?.fullAddress ?: getPickupStoreFromLocal()

        _profileLiveData.postValue(getProfile())
    }

    /**
     * The stored pickup address counts only when a pickup store zip is also stored; otherwise the
     * select-store prompt is returned.
     */
    fun getPickupStoreFromLocal() : String {
        if (!deliveryTypePreferences.selectedDugStoreZip.isNullOrEmpty()) {
            deliveryTypePreferences.driveUpAndGoAddress?.let {
                return it
            }
        }
        return(BannerUtils.getString(R.string.select_store))
    }

    /**
     * Chooses the first available of: full home address, delivery text with the home zip, delivery
     * text with the selected store's zip, or the add-address prompt; only the first case marks the
     * address as available.
     */
    fun constructAndSetAddress() {
        val formattedText: String

        // A full address becomes "line1 line2" then a newline then "city, state zip"; an empty
        // second line still leaves the space after the first.
        val fullAddress = if (deliveryTypePreferences.deliveryHomeAddress1.isNotEmpty()) {
            isAddressAvailable.set(true)
            (deliveryTypePreferences.deliveryHomeAddress1
                + " " + deliveryTypePreferences.deliveryHomeAddress2 + "\n"
                    + deliveryTypePreferences.deliveryHomeAddressCity + ", " + deliveryTypePreferences.deliveryHomeAddressState + " " + deliveryTypePreferences.homeAddressZipCode)
        } else if (deliveryTypePreferences.homeAddressZipCode.isNotEmpty()) {
            isAddressAvailable.set(false)
            formattedText = String.format(
                BannerUtils.getString(
                    R.string.checkout_delivery,
                    deliveryTypePreferences.homeAddressZipCode
                )
            )
            formattedText
        } else {
            isAddressAvailable.set(false)
            // The selected store is stored as JSON; a null result or empty zip falls through to
            // the add-address prompt.
            val selectStoreInfo = Gson().fromJson(
                UMASystemPreference.getInstance(Settings.GetSingltone().getAppContext()).selectedStore, SelectedStoreInfo::class.java)
            val selectStoreZipcode = selectStoreInfo?.zipcode
            if(selectStoreZipcode.isNotNullOrEmpty()) {
                formattedText = String.format(
                    BannerUtils.getString(
                        R.string.checkout_delivery,
                        selectStoreZipcode.orEmpty()
                    )
                )
                formattedText
            } else {
                BannerUtils.getString(R.string.add_address_sentence_case)
            }
        }

        deliveryAddressText.set(fullAddress)
    }

    /**
     * Builds the cards in a fixed order: personal info (0), refer and earn (27), addresses (1),
     * communication preferences (2), account security (28), dietary (25) and discount programs
     * (30), with 27, 28, 25 and 30 behind flags.
     */
    private fun getProfile(): List<BaseUiModel> {
        val list: MutableList<BaseUiModel> = mutableListOf()
        // Each ProfilePreferencesUiModel takes its expanded state from cardMap, its spinner from
        // runningCalls, its failure flag from isApiFailed and its rows from the matching list
        // builder.
        list.add(
            ProfilePreferencesUiModel(
                R.drawable.ic_profile_and_preferences,
                BannerUtils.getString(R.string.my_account_personal_info_title),
                BannerUtils.getString(R.string.profile_and_preferences_personal_info_subtitle),
                0,
                isCardExpanded(0),
                showProgressBar(ProfileApiCall.PROFILE),
                isApiFailed(0),
                getPersonalInfoList(),
                isProfileComplete(),
                BannerUtils.getString(R.string.complete_your_profile)
            )
        )

        // Refer and earn is a non-expanding row; its new label is shown while the tap count is
        // below 2.
        if (UtilFeatureFlagRetriever.isEnableReferralProgram()) {
            list.add(
                ProfileUnexpandUiModel(
                    R.drawable.ic_refer_earn,
                    BannerUtils.getString(R.string.profile_and_preferences_refer_earn_text),
                    AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext).referralProgram?.referralCellSubTitle ?: BannerUtils.getString(R.string.profile_and_preferences_refer_earn_cell_title),
                    27,
                    newLabelVisibility = getReferAndEarnNewLabelOrEmpty().isNotEmpty()
                )
            )
        }

        // Counted complete when a street line is stored locally or the user flag says a delivery
        // address exists.
        list.add(
            ProfilePreferencesUiModel(
                R.drawable.ic_address_pin,
                BannerUtils.getString(R.string.profile_and_preferences_addresses_title),
                BannerUtils.getString(R.string.profile_and_preferences_addresses_subtitle),
                1,
                isCardExpanded(1),
                showProgressBar(ProfileApiCall.ADDRESS),
                isApiFailed(1),
                getAddressList(),
                deliveryTypePreferences.deliveryHomeAddress1.isNotEmpty() || userPreferences?.isUserDeliveryAddressAvailable == true,
                BannerUtils.getString(R.string.complete_your_profile)
            )
        )
        // Subtitle depends on the paperless receipts flag, which also adds receipt rows in
        // getCommPrefList.
        val commPrefDesc = if (UtilFeatureFlagRetriever.isPaperlessReceiptsEnabled()) {
            BannerUtils.getString(R.string.profile_and_preferences_receipts_comm_prefs_subtitle)
        } else {
            BannerUtils.getString(R.string.profile_and_preferences_comm_prefs_subtitle)
        }

        list.add(
            ProfilePreferencesUiModel(
                R.drawable.ic_comm_prefs,
                BannerUtils.getString(R.string.profile_and_preferences_comm_prefs_title),
                commPrefDesc,
                2,
                isCardExpanded(2),
                showProgressBar(ProfileApiCall.COMMUNICATION_PREFERENCE),
                isApiFailed(2),
                getCommPrefList(),
                true,
                newLabel = getInStoreReceiptNewLabelOrEmpty()
            )
        )

        // No load backs this card, so the spinner is always false and isApiFailed(28) always
        // returns false.
        if(UtilFeatureFlagRetriever.isAccountPasskeyEnabled()){
            list.add(
                ProfilePreferencesUiModel(
                    com.dornerel.andztp.R.drawable.shield_outlined_24,
                    BannerUtils.getString(R.string.profile_and_preferences_account_security_title),
                    BannerUtils.getString(R.string.profile_and_preferences_account_security_subtitle),
                    28,
                    isCardExpanded(28),
                    false,
                    isApiFailed(28),
                    getPassKeysList(),
                    true,
                    newLabel = getPasskeysNewLabelOrEmpty()
                )
            )
        }
        // Spinner uses the DIETARY_PREFERENCE key, but isApiFailed(25) always returns false, so
        // this card never shows a failure state.
        if (UtilFeatureFlagRetriever.isMemberDietaryPreferencesEnabled()) {
            list.add(
                ProfilePreferencesUiModel(
                    R.drawable.ic_dietary_prefs,
                    BannerUtils.getString(R.string.profile_and_preferences_dietary_prefs_title),
                    BannerUtils.getString(R.string.profile_and_preferences_dietary_prefs_subtitle),
                    25,
                    isCardExpanded(25),
                    showProgressBar(ProfileApiCall.DIETARY_PREFERENCE),
                    isApiFailed(25),
                    getDietaryPrefList(),
                    true,
                    newLabel = getDietaryPrefNewLabelOrEmpty()
                )
            )
        }

        // shouldShowDiscountProgram also refreshes matchingTribes as a side effect.
        if(shouldShowDiscountProgram()){
            list.add(
                ProfilePreferencesUiModel(
                    com.dornerel.andztp.R.drawable.deals_outlined_24,
                    BannerUtils.getString(R.string.profile_and_preferences_discount_title),
                    BannerUtils.getString(R.string.profile_and_preferences_discount_subtitle),
                    30,
                    isCardExpanded(30),
                    showProgressBar(ProfileApiCall.DISCOUNT_PROGRAMS_SHEER_ID),
                    isApiFailed(30),
                    listOf(
                        DiscountProgramUiModel(discountProgramUiState)
                    ),
                    true,
                    newLabel = showDiscountProgramNewLabel()
                )
            )
        }

        return list
    }

    /**
     * A single fixed row (index 29) with the no-passkeys text; no passkey data is read here.
     */
    fun getPassKeysList(): List<BaseUiModel> {
        val list: MutableList<BaseUiModel> = mutableListOf()
        list.add(
            ProfileItemUiModel(
                BannerUtils.getString(R.string.passkeys),
                BannerUtils.getString(R.string.no_passkeys_created),
                29
            )
        )
        return list
    }

    /**
     * The old discount row (index 3) needs the snap URL flag on and the native flag off, while the
     * native card in getProfile needs the native flag on, so at most one discount entry appears.
     */
    private fun getPrograms(): List<BaseUiModel> {
        val list: MutableList<BaseUiModel> = mutableListOf()
        if(UtilFeatureFlagRetriever.isSheerIdUpdateURLSnapEnabled()
            && !UtilFeatureFlagRetriever.isNativeSheerIdEnabled()){
            list.add(
                ProfileUnexpandUiModel(
                    R.drawable.ic_discount_programs,
                    BannerUtils.getString(R.string.profile_and_preferences_discount_title),
                    BannerUtils.getString(R.string.profile_and_preferences_discount_subtitle),
                    3
                )
            )
        }
        list.add(
            ProfileUnexpandUiModel(
                R.drawable.ic_my_pet_card_pin,
                BannerUtils.getString(R.string.profile_and_preferences_my_pets_title),
                BannerUtils.getString(R.string.profile_and_preferences_my_pets_subtitle),
                4
            )
        )
        return list
    }

    /**
     * Non-numeric or missing store ids become null before matching; the card shows only with the
     * native flag on and at least one matching segment.
     */
    fun shouldShowDiscountProgram(): Boolean {
        val nativeSheerIdEnabled = UtilFeatureFlagRetriever.isNativeSheerIdEnabled()
        matchingTribes = DiscountProgramUtils.findSegmentName(
            userPreferences?.storeDiscountProgram?.segments,
            userPreferences?.storeId?.toIntOrNull()
        )
        return nativeSheerIdEnabled &&
                !matchingTribes.isNullOrEmpty()
    }

    /**
     * Rows in order: app settings (5), legal (6), privacy policy (26), support (7), optional help
     * (8), optional merge accounts (23), delete account (9).
     */
    fun getLegalHelpList(): List<BaseUiModel> {
        val list: MutableList<BaseUiModel> = mutableListOf()
        list.add(
            ProfileLegalHelpUiModel(
                BannerUtils.getString(R.string.profile_and_preferences_app_settings_title),
                "",
                5
            )
        )
        list.add(
            ProfileLegalHelpUiModel(
                BannerUtils.getString(R.string.profile_and_preferences_legal_title),
                "",
                6
            )
        )
        list.add(
            ProfileLegalHelpUiModel(
                BannerUtils.getString(R.string.profile_and_preference_privacy_policy_title),
                "",
                26
            )
        )
        list.add(
            ProfileLegalHelpUiModel(
                BannerUtils.getString(R.string.profile_and_preferences_support_title),
                "",
                7
            )
        )

        if (Utils.shouldShowChatBot()) {
            list.add(
                ProfileLegalHelpUiModel(
                    BannerUtils.getString(R.string.profile_and_preferences_help_title),
                    BannerUtils.getString(R.string.profile_and_preferences_help_subtitle),
                    8
                )
            )
        }

        ProfileConstants.showMergeAccountsSection().let {
            if (it) {
                list.add(
                    ProfileLegalHelpUiModel(
                        BannerUtils.getString(R.string.profile_and_preferences_merge_account_title),
                        "",
                        23
                    )
                )
            }
        }

        list.add(
            ProfileLegalHelpUiModel(
                BannerUtils.getString(R.string.profile_and_preferences_delete_account_title),
                "",
                9
            )
        )

        return list
    }

    // Item indices double as navigation targets
    override fun onClick( v: View, dataModel: Any?) {
        super.onClick(v, dataModel)
        // Dispatches on the model type; expandable cards only do bookkeeping here, and other types
        // publish an index for navigation.
        when (dataModel) {
            is ProfilePreferencesUiModel -> {
                dataModel.itemIndex?.let {
                    // A failed card is not expanded; its index is posted so the observer can retry
                    // the load.
                    if(isApiFailed(it)){
                        _itemIndex.value = it
                    }
                    else {
                        // Taps on anything other than a UMASectionExpandableView are ignored for
                        // expandable cards.
                        val umaSectionExpandableView: UMASectionExpandableView? =
                            v as? UMASectionExpandableView
                        umaSectionExpandableView?.let { v ->
                            if (v.isExpanded()) {
                                //When 'Card is Expanded'
                                if (isValidNewLabelUiModel(dataModel) && !isMaxTapCountReached(it)) {
                                    // Counts taps only while the card still shows a new label that
                                    // its flag allows and the limit has not been reached.
                                    increaseTapCount(it)
                                }
                                // No card was open, so this one just becomes the tracked open
                                // card.
                                if (expandedPos == -1) {
                                    expandedPos = it
                                    saveExpandedCard(
                                        it,
                                        dataModel
                                    )
                                } else {
                                    // Forgetting the previous card before getProfile makes it
                                    // build collapsed; e.g. card 2 open and card 25 tapped:
                                    // cardMap drops 2, the rebuilt list marks 2 collapsed and 25
                                    // expanded, then expandedPos becomes 25 and cardMap[25] is
                                    // set.
                                    this.removeExpandedCard(expandedPos)

                                    val index = dataModel.itemIndex ?: -1
                                    val profileList = getProfile()
                                    val updatedList = profileList.map { model ->
                                        if (model is ProfilePreferencesUiModel) {
                                            val modelItemIndex = model.itemIndex
                                            if (modelItemIndex == expandedPos) {
                                                // Clear isExpanded for the card at `expandedPos`
                                                model.isExpanded = false
                                            } else if (modelItemIndex == index) {
                                                // Set isExpanded for the clicked card at `index`
                                                model.isExpanded = true
                                            }
                                        }
                                        model
                                    }

                                    // Set synchronously so the adapter sees the new expanded
                                    // states before saveExpandedCard emits analytics.
                                    _profileLiveData.value = updatedList
                                    expandedPos = index

                                    saveExpandedCard(
                                        index,
                                        dataModel
                                    )
                                }
                            } else {
                                // When 'Card is Closed'
                                expandedPos = -1
                                // Only the cardMap entry is removed; the list is rebuilt only when
                                // the new label must disappear.
                                removeExpandedCard(it)
                                // Rebuilding once the limit is reached is what removes the new
                                // label from the card.
                                if (isValidNewLabelUiModel(dataModel)) {
                                    if (isMaxTapCountReached(it)) {
                                        // Redraw UI only the very first time. When user taps on the card enough times. Prevents lag everytime when user opens/closes the card
                                        _profileLiveData.value = getProfile()
                                    }
                                }
                            }
                        }
                    }
                }
            }
            is ProfileUnexpandUiModel -> {
                dataModel.itemIndex?.let { _navigationLiveData.value = it }
            }

            is ProfileLegalHelpUiModel -> {
                dataModel.itemIndex?.let { _navigationLiveData.value = it }
                // Matches by title text, so the analytics call depends on the title string
                // resource staying unchanged.
                if (dataModel.title == BannerUtils.getString(R.string.profile_and_preferences_delete_account_title)) {
                    AnalyticsReporter.reportAction(AnalyticsAction.DELETE_ACCOUNT)
                }
            }
            is ProfileItemUiModel -> {
                dataModel.itemIndex?.let { _navigationLiveData.value = it }
            }
            is CommPrefSubscribeUiModel ->{
                dataModel.itemIndex?.let { _navigationLiveData.value = it }
            }
            is DietaryPrefUiModel -> {
                // Chip taps inside the bottom sheet save immediately; taps on the card row open
                // the sheet.
                if (dataModel.isChipOnClick) {
                    updateDietaryPreferences(dataModel)
                } else {
                    val shelfType = if (dataModel.isDietPref) {
                        "diets-you-shop"
                    } else {
                        "allergies-and-restrictions"
                    }
                    AdobeAnalytics.trackAction(
                        "dietary-preference-add",
                        hashMapOf(DataKeys.MODAL_LINK to "$shelfType|view")
                    )
                    // The state flow value is cast without a check; with no prefs loaded yet, the
                    // fetch runs in retry mode so the sheet opens after success.
                    if ((DietaryPreferencesUtils.dietaryPreferencesStateFlow.value as DietaryPreferencesGridViewPStateFlow).dietaryPrefs.isNullOrEmpty()) {
                        fetchDietaryPreferences(true, dataModel.isDietPref)
                    } else {
                        openDietaryBottomSheet(dataModel)
                    }
                }
            }
            is DiscountProgramUiModel -> {
                if(!dataModel.isNull()){
                    // A segment already in "SUCCESS" navigates to 31; any other state opens the
                    // web view for that segment.
                    if(dataModel.selectedProgramType == "SUCCESS"){
                        _navigationLiveData.value = 31
                    } else {
                        discountWebViewNavigationLiveData.value = dataModel.selectedSegment
                    }
                }
            }
            else ->
                _navigationLiveData.value = 22
        }
    }

    /**
     * True only for a card with a non-empty new label at index 2, 25, 28 or 30 whose feature flag
     * is on; refer and earn (27) is a different model type and never reaches here.
     */
    fun isValidNewLabelUiModel(model: ProfilePreferencesUiModel): Boolean {
        if (model.newLabel.isNotNullOrEmpty()) {
            when (model.itemIndex) {
                2 -> return UtilFeatureFlagRetriever.isPaperlessReceiptsEnabled()
                25 -> return UtilFeatureFlagRetriever.isMemberDietaryPreferencesEnabled()
                28 -> return UtilFeatureFlagRetriever.isAccountPasskeyEnabled()
                30 -> return UtilFeatureFlagRetriever.isNativeSheerIdEnabled()
            }
        }
        return false
    }

    /**
     * Counts are persisted through UserUtils; indices without a counter are ignored.
     */
    fun increaseTapCount(itemIndex: Int) {
        when (itemIndex) {
            2 -> UserUtils.setInStoreReceiptsTapCount(UserUtils.getInStoreReceiptsTapCount() + 1)
            25 -> UserUtils.setDietaryPrefTapsCount(UserUtils.getDietaryPrefTapsCount() + 1)
            30 -> UserUtils.setDiscountProgramTapsCount(UserUtils.getDiscountProgramTapsCount() + 1)
            27 -> UserUtils.setReferAndEarnTapsCount(UserUtils.getReferAndEarnTapsCount() + 1)
            28 -> UserUtils.setPasskeysTapsCount(UserUtils.getPasskeysTapsCount() + 1)
        }
    }

    /**
     * Indices without a counter return false, so they never trigger the rebuild in onClick.
     */
    fun isMaxTapCountReached(itemIndex: Int): Boolean {
        return when (itemIndex) {
            2 -> UserUtils.isInStoreReceiptsTapCountReached()
            25 -> UserUtils.isDietaryPrefTapsCountReached()
            30 -> UserUtils.isDiscountProgramsTapsCountReached()
            27 -> UserUtils.isReferAndEarnTapsCountReached()
            28 -> UserUtils.isPasskeysTapsCountReached()
            else -> { false }
        }
    }

    /**
     * With a limit of 2, tap counts 0 and 1 return the new text and 2 or more return "", as does a
     * disabled flag.
     */
    private fun getNewLabelOrEmpty(esffEnabled: Boolean, tapCount: Int, maxTapCount: Int): String {
        return if (esffEnabled && tapCount < maxTapCount) BannerUtils.getString(R.string.new_text) else ""
    }

    fun getInStoreReceiptNewLabelOrEmpty(): String {
        return getNewLabelOrEmpty(UtilFeatureFlagRetriever.isPaperlessReceiptsEnabled(), UserUtils.getInStoreReceiptsTapCount(), 2)
    }

    fun getReferAndEarnNewLabelOrEmpty(): String {
        return getNewLabelOrEmpty(UtilFeatureFlagRetriever.isEnableReferralProgram(), UserUtils.getReferAndEarnTapsCount(), 2)
    }

    /**
     * Passes true because the dietary card itself only exists behind its flag.
     */
    fun getDietaryPrefNewLabelOrEmpty(): String {
        return getNewLabelOrEmpty(true, UserUtils.getDietaryPrefTapsCount(), 2)
    }

    fun getPasskeysNewLabelOrEmpty(): String {
        return getNewLabelOrEmpty(UtilFeatureFlagRetriever.isAccountPasskeyEnabled(), UserUtils.getPasskeysTapsCount(), 2)
    }

    fun showDiscountProgramNewLabel(): String {
        return getNewLabelOrEmpty(UtilFeatureFlagRetriever.isNativeSheerIdEnabled(), UserUtils.getDiscountProgramTapsCount(), 2)
    }

    /**
     * Guarded by the COMMUNICATION_PREFERENCE key; the request runs on an IO coroutine, sends an
     * empty customer id when userPreferences is null, and posts the raw result.
     */
    fun getNewCommunicationPreferences() {
        if (!runningCalls.containsKey(ProfileApiCall.COMMUNICATION_PREFERENCE)) {
            setAPIState(ProfileApiCall.COMMUNICATION_PREFERENCE, APIState.IN_PROGRESS)
            doInIo {
                val dataWrapper = mCommunicationPrefRepository.updateOrGetPushNotificationInfo(
                    userPreferences?.safeCustUuID ?: "",
                    PushNotificationRequest(), true
                )
                preferenceWithPushChannelLiveData.postValue(dataWrapper)
            }
        }
    }

    /**
     * On success it stores the response and refreshes both diet and restriction flows; on failure
     * it posts an error whose retry goes through handleDietPrefApiRetry with the same sheet type.
     */
    fun fetchDietaryPreferences(
        isFromRetry: Boolean = false,
        isDietaryPreferences: Boolean = true
    ) {
        doInIo {
            val dataWrapper = mDietaryPreferencesRepository.fetchDietaryPreferences(
                userPreferences?.safeCustUuID ?: "",
                false
            )
            if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
                DietaryPreferencesUtils.setDietaryPreferencesResponse(dataWrapper)
                DietaryPreferencesUtils.refreshDietaryPreferencesStateFlows()
                DietaryPreferencesUtils.refreshDietaryRestrictionStateFlows()
                // Switches to the UI thread because opening a sheet sets a LiveData value
                // directly.
                if (isFromRetry) {
                    this@ProfileAndPreferencesViewModel.doInUI {
                        openDietaryPrefBottomSheet(
                            if (isDietaryPreferences) DIETARY_PREFERENCES_BOTTOM_SHEET else DIETARY_RESTRICTIONS_BOTTOM_SHEET
                        )
                    }
                }
            } else {
                _DietPrefApiStatusLiveData.postValue(
                    DietaryPreferencesUtils.DietaryPrefServiceErrorModel(dataWrapper) {
                        handleDietPrefApiRetry(isDietaryPreferences)
                    }
                )
            }
        }
    }

    /**
     * Indexes into getDietaryPrefList, where 0 is diets and 1 is restrictions; an out-of-range
     * index gives null and nothing opens.
     */
    internal fun openDietaryPrefBottomSheet(index: Int) {
        openDietaryBottomSheet(
            dataModel = getDietaryPrefList().getOrNull(index) as? DietaryPrefUiModel
        )
    }

    /**
     * Sends the whole current selection from the model's state flow; on success only the flow
     * matching isDietPref is refreshed, and the failure retry resends the same model.
     */
    fun updateDietaryPreferences(dietaryPrefUiModel: DietaryPrefUiModel) {
        doInIo {
            val dietaryPreferencesResponse = DietaryPreferencesResponse(
                (dietaryPrefUiModel.dietaryStateFlow.value as DietaryPreferencesGridViewPStateFlow).dietaryPrefs
            )
            val dataWrapper = mDietaryPreferencesRepository.updateDietaryPreferences(
                userPreferences?.safeCustUuID ?: "",
                dietaryPreferencesResponse
            )
            if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
                DietaryPreferencesUtils.setDietaryPreferencesResponse(dataWrapper)
                dietaryPrefUiModel.apply {
                    if (isDietPref) {
                        DietaryPreferencesUtils.refreshDietaryPreferencesStateFlows()
                    } else {
                        DietaryPreferencesUtils.refreshDietaryRestrictionStateFlows()
                    }
                }
            } else {
                _DietPrefApiStatusLiveData.postValue(
                    DietaryPreferencesUtils.DietaryPrefServiceErrorModel(dataWrapper) {
                        updateDietaryPreferences(dietaryPrefUiModel)
                    }
                )
            }
        }
    }

    /**
     * Does nothing when no prefs are loaded; saving diets also opens the restrictions sheet, so
     * the two sheets run as one flow.
     */
    fun updateDietaryPreferencesOnSaveClick(dietaryPrefUiModel: DietaryPrefUiModel) {
        if ((dietaryPrefUiModel.dietaryStateFlow.value as DietaryPreferencesGridViewPStateFlow).dietaryPrefs.isNullOrEmpty().not()) {
            updateDietaryPreferences(dietaryPrefUiModel)
            dietaryPrefUiModel.apply {
                if (isDietPref) openDietaryRestrictionsBottomSheet()
            }
            AdobeAnalytics.trackAction(
                "modalClick",
                hashMapOf(
                    DataKeys.MODAL_LINK to when (dietaryPrefUiModel.isDietPref) {
                        true -> "diets-you-shop|save-and-continue"
                        false -> "allergies-and-restrictions|save"
                    }
                )
            )
        }
    }

    fun openDietaryRestrictionsBottomSheet() {
        openDietaryPrefBottomSheet(DIETARY_RESTRICTIONS_BOTTOM_SHEET)
    }

    /**
     * The copy swaps in the shared flow for its type and marks chips as click-to-save, so chip
     * taps in the sheet go through onClick into updateDietaryPreferences.
     */
    fun openDietaryBottomSheet(dataModel: DietaryPrefUiModel?) {
        dataModel?.let {
            dietaryBottomSheetLivedata.value = it.copy(
                dietaryStateFlow = if (it.isDietPref) DietaryPreferencesUtils.dietaryPreferencesStateFlow else DietaryPreferencesUtils.dietaryRestrictionsStateFlow,
                isChipOnClick = true,
                dietaryPrefAction = DietaryPrefAction.SELECTABLE
            )
        }
    }

    /**
     * Both rows use index 25; their order must match DIETARY_PREFERENCES_BOTTOM_SHEET (0) and
     * DIETARY_RESTRICTIONS_BOTTOM_SHEET (1).
     */
    fun getDietaryPrefList(): List<BaseUiModel> {
        val list: MutableList<BaseUiModel> = mutableListOf()

        list.add(
            DietaryPrefUiModel(
                BannerUtils.getString(R.string.dietary_pref_diet_you_shop_for_text),
                25,
                DietaryPreferencesUtils.dietaryPreferencesOptInUiState
            )
        )

        list.add(
            DietaryPrefUiModel(
                BannerUtils.getString(R.string.dietary_pref_diet_restriction_text),
                25,
                DietaryPreferencesUtils.dietaryRestrictionOptInUiState,
                true,
                isDietPref = false
            )
        )

        return list
    }

    /**
     * Moves the open card from communication preferences (2) to personal info (0) without
     * rebuilding the list; the change shows on the next getProfile, and the state is tracked with
     * the current verification flags.
     */
    fun checkForCommPrefCard() {
        if (isCardExpanded(2) == true) { // check if comm Prf card is Expanded
            removeExpandedCard(2)
            saveExpandedCard(0)
            expandedPos = 0
            AnalyticsReporter.trackState(
                AnalyticsScreen.PERSONAL_INFO,
                AnalyticsReporter.mapWith(
                    DataKeys.IMPRESSIONS,
                    com.gg.uma.feature.progressiveprofiling.util.Utils.getImpressionInfo(
                        isEmailVerified.get(),
                        isPhoneVerified.get()
                    )
                )
            )
        }
    }

    /**
     * Null input keeps the previous preferencesList but still empties the three display lists,
     * turns the switch off and rebuilds the cards.
     */
    fun handlePreferencesList(newPrefs: List<NewPreferences>?) {
        newPrefs?.let {
            preferencesList = newPrefs
        }
        ordersList.clear()
        offersList.clear()
        inStoreReceiptList.clear()
        // Set with value, so this method must run on the main thread.
        _isSubscribeSwitch.value = false
        newPrefs?.let { preferencesList ->
            val filterMarketing = preferencesList.filter { it.subCategory == "PROMOTIONAL" }
            if (!filterMarketing.isNullOrEmpty()) {
                subscribeToCommunications = filterMarketing.first()
                val marketingChoice = subscribeToCommunications.optChoices.firstOrNull()
                // Only the first opt choice of the first PROMOTIONAL preference decides the
                // switch.
                if (marketingChoice?.choice != null && marketingChoice.choice == "OPT_IN")
                    _isSubscribeSwitch.value = true
            }
            // Orders need subCategory ORDERS, type ORDER_UPDATES and at least one choice; offers
            // need subCategory OFFERS and a choice; receipts need ORDERS with STORE_RECEIPTS and
            // come only under the paperless flag.
            val tempOrdersList = preferencesList.filter { it.subCategory == "ORDERS" && it.type == "ORDER_UPDATES"
                    && it.optChoices.isNotEmpty() }
                .toMutableList()
            val tempOffersList = preferencesList.filter { it.subCategory == "OFFERS" && it.optChoices.isNotEmpty() }.toMutableList()
            if(UtilFeatureFlagRetriever.isPaperlessReceiptsEnabled()){
                val tempInStoreReceiptList = preferencesList.filter { it.subCategory ==  "ORDERS" && it.type == "STORE_RECEIPTS"
                        && it.optChoices.isNotEmpty() }.toMutableList()
                this.inStoreReceiptList.addAll(tempInStoreReceiptList)
            }
            // Sorted by display name, with nulls first.
            if (tempOrdersList.size > 1) {
                tempOrdersList.sortBy { it.displayName }
            }
            if(tempOffersList.size > 1) {
                tempOffersList.sortBy { it.displayName }
            }
            this.ordersList.addAll(tempOrdersList)
            this.offersList.addAll(tempOffersList)

        }
        _profileLiveData.postValue(getProfile())
    }

    /**
     * Rows in order: purchases or orders header, order rows (11), receipt rows (24), marketing
     * header, subscribe switch row (14), then offer rows (12 or 13).
     */
    fun getCommPrefList(): List<BaseUiModel> {
        val list: MutableList<BaseUiModel> = mutableListOf()
        list.add(
            CommPrefSubtitleUiModel(
                if(UtilFeatureFlagRetriever.isPaperlessReceiptsEnabled()) BannerUtils.getString(R.string.purchases) else BannerUtils.getString(R.string.orders) ,
                if(UtilFeatureFlagRetriever.isPaperlessReceiptsEnabled()) BannerUtils.getString(R.string.purchases_heading)  else BannerUtils.getString(R.string.orders_heading) ,
                true
            )
        )
        for (element in ordersList)
            list.add(
                ProfileItemUiModel(
                    element.displayName?.toLowerCaseAndCapitalize() ?: BannerUtils.getString(R.string.comm_pref_orders_subtitle),
                    BannerUtils.getString(R.string.comm_pref_orders_message),
                    11,
                )
            )

        if(UtilFeatureFlagRetriever.isPaperlessReceiptsEnabled()){
            for(element in inStoreReceiptList)
                list.add(
                    ProfileItemUiModel(
                        BannerUtils.getString(R.string.comm_pref_in_store_receipts_subtitle),
                        getMessageFromPreference(element),
                        24,
                        newLabel = getInStoreReceiptNewLabelOrEmpty()
                    )
                )
        }

        list.add(
            CommPrefSubtitleUiModel(
                BannerUtils.getString(R.string.marketing),
                BannerUtils.getString(R.string.marketing_heading)
            )
        )

        list.add(
            CommPrefSubscribeUiModel(
                BannerUtils.getString(R.string.comm_pref_marketing_subscribe_subtitle),
                BannerUtils.getString(R.string.comm_pref_marketing_subscribe_message),
                isSubscribeSwitch.value?: false,
                14
            )
        )

        // With push shown, choices PUSH opt-in, EMAIL opt-in and SMS opt-out give "Push, Email, ",
        // which trim and dropLast turn into "Push, Email".
        for (element in offersList) {
            //Show push notification status
            var desc = if (UtilFeatureFlagRetriever.isMarketingPushNotificationEnabled()) {
                // singleOrNull drops the push entry when no choice, or more than one, is PUSH and
                // OPT_IN.
                element.optChoices.singleOrNull { it.channel == "PUSH" && it.choice == "OPT_IN" }
                    ?.run {
                        "PUSH".toLowerCaseAndCapitalize() + ", "
                    } ?: ""
            } else ""
            //Show opt-in channels
            desc += element.optChoices.filter { it.choice == "OPT_IN" && it.channel != "PUSH" }
                .joinToString(separator = "") {
                    "${it.channelDescription?.toLowerCaseAndCapitalize() ?: ""}, "
                }
            // No opt-in channel at all shows the off text.
            desc = if (desc.isNotEmpty()) desc.trim().dropLast(1) else BannerUtils.getString(
                coil.compose.base.R.string.off
            )
            list.add(
                ProfileItemUiModel(
                    element.displayName?.toLowerCaseAndCapitalize(),
                    desc,
                    if(element.displayName.equals(BannerUtils.getString(R.string.comm_pref_marketing_offers_subtitle), true)) 12 else 13,
                )
            )
        }

        return list
    }

    /**
     * Lists paperless first when opted in, then opted-in EMAIL or SMS channels that have a
     * description; other channels add nothing, and an empty result shows the off text.
     */
    private fun getMessageFromPreference(preferenceObject: NewPreferences): String {
        // display Paperless channel first
        var desc = preferenceObject.optChoices.singleOrNull { it.channel.equals("PAPERLESS", true) }
            ?.takeIf { it.choice == "OPT_IN" }
            ?.run {
                "PAPERLESS".toLowerCaseAndCapitalize() + ", "
            } ?: ""
        preferenceObject.optChoices.filter { it.choice == "OPT_IN" && !it.channel.equals("PAPERLESS", true) }
            .forEach { optChoice ->
                val channelDescription = getChannelDescription(optChoice)?.let {
                    it.toLowerCaseAndCapitalize() + ", "
                } ?: ""
                desc += channelDescription
            }

        return if (desc.isNotEmpty()) {
            desc.trim().dropLast(1)
        } else {
            BannerUtils.getString(coil.compose.base.R.string.off)
        }
    }

    /**
     * Returns the description only for EMAIL or SMS (case-insensitive) with a non-null
     * description; everything else gives null.
     */
    fun getChannelDescription(optChoice: OptChoices?): String? {
        if (optChoice != null && (optChoice.channel.equals("EMAIL", ignoreCase = true) || optChoice.channel.equals("SMS", ignoreCase = true)) && optChoice.channelDescription != null) {
            return optChoice.channelDescription
        }
        return null
    }

    /**
     * Delivery row (15) uses the text from constructAndSetAddress and pickup row (16) the text
     * from updateProfileData.
     */
    fun getAddressList(): List<BaseUiModel> {
        val list: MutableList<BaseUiModel> = mutableListOf()
        list.add(
            ProfileItemUiModel(
                BannerUtils.getString(R.string.delivery_address),
                getDeliveryAddress(),
                15,
                isDefaultText = isAddressAvailable.get() == false
            )
        )
        list.add(
            ProfileItemUiModel(
                BannerUtils.getString(R.string.pickup_store_address),
                pickupAddress,
                16
            )
        )
        return list
    }

    fun getDeliveryAddress(): String {
        return "${deliveryAddressText.get()}"
    }

    /**
     * Each isDefaultText compares against the same placeholder its update method sets; the phone
     * comparison uses the raw text while the row shows the formatted one.
     */
    fun getPersonalInfoList(): List<BaseUiModel> {
        val list: MutableList<BaseUiModel> = mutableListOf()
        list.add(
            ProfileItemUiModel(
                BannerUtils.getString(R.string.full_name).toLowerCaseAndCapitalize(),
                getFullName(),
                17,
                isDefaultText = getFullName() == BannerUtils.getString(R.string.add_name),
            )
        )
        list.add(
            ProfileItemUiModel(
                BannerUtils.getString(R.string.personal_info_email_address).toLowerCaseAndCapitalize(),
                getEmailAddress(),
                18,
                isVerified = isEmailVerified.get() ?: false,
                isDefaultText = emailText.get()== BannerUtils.getString(R.string.add_email),
                verifyUnVerifyLabel = getVerifiedUnverifiedLabel(isEmailVerified.get() ?: false),
                isDeliveryVerificationRequired = true
            )
        )
        list.add(
            ProfileItemUiModel(
                BannerUtils.getString(R.string.primary_phone_number).toLowerCaseAndCapitalize(),
                getPrimaryPhoneNumber(),
                19,
                isVerified = isPhoneVerified.get() ?: false,
                isDefaultText = phoneNumberText.get() == BannerUtils.getString(R.string.add_number_to_redeem),
                verifyUnVerifyLabel = getVerifiedUnverifiedLabel(isPhoneVerified.get() ?: false),
                isPurchasingVerificationRequired = true
            )
        )
        list.add(
            ProfileItemUiModel(
                BannerUtils.getString(R.string.personal_info_contact_number).toLowerCaseAndCapitalize(),
                getContactNumber(),
                20,
            )
        )
        list.add(
            ProfileItemUiModel(
                BannerUtils.getString(R.string.birthday).toLowerCaseAndCapitalize(),
                getBirthDay(),
                21,
                isDefaultText = getBirthDay() == BannerUtils.getString(R.string.add_birthday_treat)
            )
        )

        return list
    }

    /**
     * String templates turn a null field into the text "null" rather than failing.
     */
    fun getFullName(): String {
        return "${fullNameText.get()}"
    }

    fun getEmailAddress(): String {
        return "${emailText.get()}"
    }

    fun getPrimaryPhoneNumber(): String {
        return StringUtils.formatPhoneNumber("${phoneNumberText.get()}")
    }

    fun getContactNumber(): String {
        return StringUtils.formatPhoneNumber("${contactNumberText.get()}")
    }

    fun getBirthDay(): String {
        return "${birthdayText.get()}"
    }

    /**
     * An empty or null date of birth shows the birthday placeholder; otherwise the display
     * formatter decides the text.
     */
    private fun updateBirthday() {
        if (userPreferences != null) {
            val birthDate = userPreferences.dateOfBirth
                ?.takeIf {
                    it.isNotEmpty()
                }
                ?.run {
                    com.gg.uma.feature.progressiveprofiling.util.Utils.getDisplayDateOfBirth(this)
                } ?: BannerUtils.getString(R.string.add_birthday_treat)

            birthdayText.set(birthDate)
        } else {
            birthdayText.set(BannerUtils.getString(R.string.add_birthday_treat))
        }
    }

    /**
     * Returns null when no preference of that type has choices, or when more than one does.
     */
    fun getCurrentPreference(type: String): NewPreferences? {
        return preferencesList.filter { it.type == type && it.optChoices.isNotEmpty() }
            .singleOrNull()
    }

    /**
     * Returns the first offer that compares unequal to currentPref.
     */
    fun getOtherOfferPreference(currentPref: NewPreferences): NewPreferences {
        return offersList.filter { it != currentPref }[0]
    }

    /**
     * Builds the payload from the state stored by setToggleButtonInfo, the promotional preference
     * id and the current offers.
     */
    fun updateSubscriptionPayload() {
        val request = getPushNotificationInfoRequest(
            isSubscribeToCommunicationsOn,
            subscribeToCommunications.preferenceDefId,
            offersList
        )
        callCommPreferencePatchApi(request)
    }

    /**
     * Stores the state the switch is moving to, e.g. a switch that is off or not yet set gives
     * true.
     */
    fun setToggleButtonInfo() {
        isSubscribeToCommunicationsOn = isSubscribeSwitch.value != true
    }

    /**
     * Same value as setToggleButtonInfo but without storing it.
     */
    fun getToggleButtonInfo(): Boolean {
        return isSubscribeSwitch.value != true
    }

    /**
     * A null request is ignored and no result is posted.
     */
    fun callCommPreferencePatchApi(preference: PushNotificationRequest?) {
        if (preference != null) {
            doInIo {
                val dataWrapper = mCommunicationPrefRepository.updateOrGetPushNotificationInfo(
                    userPreferences?.safeCustUuID ?: "",
                    preference
                )
                patchApiResponseLiveData.postValue(dataWrapper)
            }
        }
    }

    /**
     * Guarded by the native flag, matching segments and the DISCOUNT_PROGRAMS_SHEER_ID key; the
     * response is posted from the IO coroutine.
     */
    fun callUserDiscountProgramInfoApi(){
        if(UtilFeatureFlagRetriever.isNativeSheerIdEnabled()
            && shouldShowDiscountProgram()
            && !runningCalls.containsKey(ProfileApiCall.DISCOUNT_PROGRAMS_SHEER_ID)){
                setAPIState(ProfileApiCall.DISCOUNT_PROGRAMS_SHEER_ID, APIState.IN_PROGRESS)
                doInIo {
                    val userDiscountProgramInfo = discountProgramRepository.fetchUserDiscountProgramInfo()
                    _nativeDiscountProgramLiveData.postValue(userDiscountProgramInfo)
                }
        }
    }

    /**
     * Segments not in SUCCESS or EXPIRING_SOON are grayed out; e.g. steps SUCCESS, PENDING,
     * EXPIRING_SOON yield two eligible rows under their heading followed by one grayed row under
     * its own.
     */
    fun refreshDiscountProgramsUI(responseData: UserDiscountProgramInfoResponse?): List<BaseUiModel>{
        val updatedUserProgramsInfoResponse = updateSegmentStatus(responseData)
        var eligibleProgramsList = emptyList<SegmentsInfo>()
        var grayedOutProgramsList = emptyList<SegmentsInfo>()
        updatedUserProgramsInfoResponse?.segments?.apply {
            val partitionResult =  this.partition {
                !(it.currentStep.equals(DiscountProgramUtils.CurrentStep.SUCCESS.step, true)
                        || it.currentStep.equals(DiscountProgramUtils.CurrentStep.EXPIRING_SOON.step, true))
            }
            grayedOutProgramsList = partitionResult.first
            eligibleProgramsList = partitionResult.second
        }

        val eligibleProgramsListStateUI =
            buildDiscountProgramsList(eligibleProgramsList, R.string.sheer_id_enjoy_your_offers)
        val grayedProgramsListStateUI =
            buildDiscountProgramsList(grayedOutProgramsList, R.string.sheer_id_verify_your_status)

        // Only the list inside the shared state flow changes, which the discount card child reads.
        discountProgramUiState.value =
            discountProgramUiState.value.copy(eligibleProgramsListStateUI + grayedProgramsListStateUI)

        return listOf(
            DiscountProgramUiModel(discountProgramUiState)
        )
    }

    /**
     * With no matching store segments the response keeps no segments; otherwise server fields are
     * copied onto the store's matching segment objects and those objects become the segment list,
     * so store segments without a server match keep their defaults and unmatched server segments
     * are dropped.
     */
    private fun updateSegmentStatus(userPrograms: UserDiscountProgramInfoResponse?): UserDiscountProgramInfoResponse? {
        val matchingTribeSegments = DiscountProgramUtils.findSegmentName(
            userPreferences?.storeDiscountProgram?.segments,
            userPreferences?.storeId?.toIntOrNull()
        )

        // A null userPrograms yields null on both paths.
        if (matchingTribeSegments == null) {
            return userPrograms?.copy(segments = emptyList())
        } else {
            userPrograms?.segments?.forEach { segment ->
                matchingTribeSegments.find { it.segment.equals(segment.segment, true) }?.apply {
                    ctaLink = DiscountProgramUtils.getCTALink(segment.currentStep ?: "")
                    currentStep = segment.currentStep
                    subTitle = DiscountProgramUtils.getSubtitle(segment)
                    subSegment = segment.subSegment
                    verificationId = segment.verificationId
                    docUploadReasonCount = segment.docUploadReasonCount
                    segmentProfile = segment.segmentProfile
                    docUploadRejectionReason = segment.docUploadRejectionReason
                    rejectionReasons = segment.rejectionReasons
                    statuses = segment.statuses
                    expiresAt = segment.expiresAt
                }
            }

            return userPrograms?.copy(segments = matchingTribeSegments)
        }
    }

    /**
     * Returns a heading followed by one row per segment, with a divider on all but the last; e.g.
     * three segments give four items and dividers on the first two rows.
     */
    fun buildDiscountProgramsList(
        list: List<SegmentsInfo>,
        headingResId: Int
    ): List<DiscountPrograms> {
        if (list.isEmpty()) {
            return emptyList()
        }
        return listOf(
            DiscountPrograms(
                BannerUtils.getString(headingResId)
            )
        ) + list.mapIndexed { index, segment ->
            DiscountPrograms(
                title = DiscountProgramUtils.getSegmentTitle(segment.segment),
                subTitle = segment.subTitle,
                linkText = segment.ctaLink,
                showDivider = index != list.lastIndex,
                programType = DiscountProgramUtils.mapCurrentStepToProgramType(segment.currentStep).name,
                segment = segment
            )
        }
    }

    /**
     * The first entry sets the marketing preference; when turning on, each offer also gets an
     * EMAIL channel choice moving from opt-out to opt-in, e.g. two offers give three entries and
     * turning off gives one.
     */
    fun getPushNotificationInfoRequest(
        isChecked: Boolean,
        preferenceDefId: String?,
        offersList: List<NewPreferences>
    ): PushNotificationRequest {
        val newList = ArrayList<PushNotificationPreferences>()
        val newOptChoices = NewOptChoices()
        newOptChoices.choice = getOptInStatus(isChecked)
        val pushPrefMarketing =
            PushNotificationPreferences(preferenceDefId, arrayListOf(newOptChoices))
        newList.add(pushPrefMarketing)

        if (isChecked) {
            val emailChannelKey = BannerUtils.getString(R.string.email_channel)
            for (offerPref in offersList) {
                val newOfferOptChoices = NewOptChoices()
                newOfferOptChoices.channel = emailChannelKey
                newOfferOptChoices.choice = getOptInStatus(true)
                newOfferOptChoices.oldChoice = getOptInStatus(false)
                val pushPrefOffers =
                    PushNotificationPreferences(offerPref.preferenceDefId, arrayListOf(newOfferOptChoices))
                newList.add(pushPrefOffers)
            }
        }
        return PushNotificationRequest("PORT", newList)
    }

    /**
     * Builds a single email-channel change for one preference from the given new and old choices.
     */
    fun getUpdatePreferencePayload(
        preferences : NewPreferences, newOptStatus : String, odlOptStatus : String, emailChannel : String
    ): UpdatedPreferences {
        val offerPref = preferences
        val newOfferOptChoices = OptChoiceRequest()
        newOfferOptChoices.channel = emailChannel
        newOfferOptChoices.choice = newOptStatus
        newOfferOptChoices.oldChoice = odlOptStatus
        return UpdatedPreferences(offerPref.preferenceDefId, arrayListOf(newOfferOptChoices))
    }

    /**
     * Both values come from string resources, so these must match what the service expects.
     */
    fun getOptInStatus(isChecked: Boolean): String {
        return if (isChecked) {
            BannerUtils.getString(R.string.opt_in)
        } else {
            BannerUtils.getString(R.string.opt_out)
        }
    }

    /**
     * Overwrites any earlier state for the service without removing the key.
     */
    fun setAPIState(service: ProfileApiCall, state: APIState) {
        runningCalls[service] = state
    }

    /**
     * Only IN_PROGRESS shows a spinner; a missing key shows none.
     */
    private fun showProgressBar(service: ProfileApiCall): Boolean {
        return runningCalls[service] == APIState.IN_PROGRESS
    }

    /**
     * Maps card indices 0, 1, 2 and 30 to their loads; any other index is never treated as failed.
     */
    fun isApiFailed(key: Int): Boolean {
        return when (key) {
            0 -> getApiState(ProfileApiCall.PROFILE)
            1 -> getApiState(ProfileApiCall.ADDRESS)
            2 -> getApiState(ProfileApiCall.COMMUNICATION_PREFERENCE)
            30 -> getApiState(ProfileApiCall.DISCOUNT_PROGRAMS_SHEER_ID)
            else -> false
        }
    }

    private fun getApiState(service: ProfileApiCall): Boolean {
        return runningCalls[service] == APIState.FAILURE
    }

    /**
     * Emits the model for analytics even when it is null, then marks the card expanded.
     */
    fun saveExpandedCard(
        key: Int,
        dataModel: ProfilePreferencesUiModel? = null
    ) {
        _analyticCallLiveData.value = dataModel
        cardMap[key] = true
    }
    fun removeExpandedCard(key: Int) {
        cardMap.remove(key)
    }

    fun isCardExpanded(key: Int): Boolean? {
        return cardMap[key]
    }

    /**
     * Also posts a rebuilt list, unlike removeExpandedCard; expandedPos is left unchanged.
     */
    fun closeExpandedCard(key: Int) {
        cardMap.remove(key)
        updateProfileUI()
    }

    fun updateProfileUI() {
        _profileLiveData.postValue(getProfile())
    }


    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        TODO("Not yet implemented")
    }

    /**
     * Changes the field only when it is true.
     */
    fun disableBonusPath() {
        if (isBonusPath.get() == true) {
            isBonusPath.set(false)
        }
    }

    /**
     * Requires name, email, phone, birthday and both verifications; with no userPreferences it
     * reports complete so the prompt is hidden.
     */
    private fun isProfileComplete(): Boolean{
        userPreferences?.let {
            return it.firstName.isNotEmpty() &&
                    it.email.isNotEmpty() &&
                    it.phoneNumber.isNotEmpty() &&
                    !it.dateOfBirth.isNullOrEmpty() &&
                    it.isPhoneFactorVerified == true &&
                    it.isEmailFactorVerified == true
        }
        return true
    }

    private fun getVerifiedUnverifiedLabel(isVerified: Boolean): String{
        return if(isVerified) BannerUtils.getString(R.string.verified_txt ) else BannerUtils.getString(R.string.unverified_txt)
    }

    /**
     * Exposes the error stream for the observer to show a retry.
     */
    fun getDietPrefApiStatusLiveData(): SingleLiveEvent<DietaryPreferencesUtils.DietaryPrefServiceErrorModel> =
        _DietPrefApiStatusLiveData

    companion object {
        /**
         * Positions in getDietaryPrefList passed to openDietaryPrefBottomSheet.
         */
        private const val DIETARY_PREFERENCES_BOTTOM_SHEET = 0
        private const val DIETARY_RESTRICTIONS_BOTTOM_SHEET = 1
    }

    /**
     * Passes the seven dependencies in constructor order; create returns this view model for
     * whatever class is requested, through an unchecked cast.
     */
    class Factory(
        private val userPreferences: UserPreferences,
        private val addressBookRepository: AddressBookRepository,
        private val deliveryTypePreferences: DeliveryTypePreferences,
        private val profileRepository: ProfileRepository,
        private val communicationPrefRepository: CommunicationPrefRepository,
        private val discountProgramRepository: DiscountProgramRepository,
        private val mDietaryPreferencesRepository: DietaryPreferencesRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return (ProfileAndPreferencesViewModel(
                userPreferences,
                addressBookRepository,
                deliveryTypePreferences,
                profileRepository,
                communicationPrefRepository,
                discountProgramRepository,
                mDietaryPreferencesRepository
            )) as T
        }
    }
}
