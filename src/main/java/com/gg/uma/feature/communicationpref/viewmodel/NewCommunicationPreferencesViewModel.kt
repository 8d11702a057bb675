/*
 * Backs the communication preferences screen. It splits the server's preference list into orders
 * and offers lists and builds the bindable text for the selected preference. It also builds
 * push-channel requests, sends them through CommunicationPrefRepository on an IO thread, and posts
 * each response to a LiveData for observers. Replies are handled in savePushNotificationInfo and
 * updateOptChoiceInfo/updateOptChoiceInfoV2, which match the server opt choice, the per-type
 * choice stored in UserPreferences and the system notification setting. The flags
 * isGetPushPrefInfo, isGetApiCallFromHome and isDeviceLevelSettingOpened carry state between a
 * request and the handling of its reply.
 */
package com.gg.uma.feature.communicationpref.viewmodel

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.view.MotionEvent
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.api.util.Utils
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.model.WebviewData
import com.gg.uma.feature.communicationpref.repository.CommunicationPrefRepository
import com.gg.uma.feature.communicationpref.request.NewOptChoices
import com.gg.uma.feature.communicationpref.request.OptChoiceRequest
import com.gg.uma.feature.communicationpref.request.PushNotificationPreferences
import com.gg.uma.feature.communicationpref.request.PushNotificationRequest
import com.gg.uma.feature.communicationpref.request.UpdatedPreferences
import com.gg.uma.feature.communicationpref.response.NewPreferences
import com.gg.uma.feature.communicationpref.response.OptChoices
import com.gg.uma.feature.communicationpref.response.PushInfoOptChoices
import com.gg.uma.feature.communicationpref.response.PushInfoPreferences
import com.gg.uma.feature.communicationpref.response.PushNotificationInfoResponse
import com.gg.uma.feature.communicationpref.utils.CommunicationPreferenceWrapper
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.OneTimePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.asClickableSpan
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.pharmacy.util.isNotNullOrEmpty

/**
 * Also serves as the OnClick target for the legal-text spans. userPreferences holds the locally
 * stored push choices, the "initiate" flags and the contact numbers read below.
 */
class NewCommunicationPreferencesViewModel(
    internal val mCommunicationPrefRepository: CommunicationPrefRepository,
    internal val userPreferences: UserPreferences
) : BaseViewModel(), OnClick<Any> {

    /**
     * Set through value on the main thread in onSubscribeSwitchClick and through postValue inside
     * IO blocks elsewhere.
     */
    val _isApiLoading = MutableLiveData<Boolean>()
    val isApiLoading: LiveData<Boolean> get() = _isApiLoading

    /**
     * The setter notifies BR.progressBarShowing so a bound layout re-reads it; nothing else in
     * this class writes it.
     */
    @get:Bindable
    var isProgressBarShowing: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.progressBarShowing)
        }

    /**
     * Starts false; any of the four clickable spans in smsText sets it true, and nothing in this
     * class sets it back.
     */
    private val _isNavigateToPersonalInfo = MutableLiveData<Boolean>(false)
    val isNavigateToPersonalInfo: LiveData<Boolean> = _isNavigateToPersonalInfo

    /**
     * Set true by getPushInfo and getPushNotificationChoice(true). savePushNotificationInfo reads
     * it to refresh the switch from local preference and then clears it.
     */
    var isGetPushPrefInfo = false
    /**
     * Receives every response from updatePushNotificationInfo(request, ...), whether the request
     * was a read or a change.
     */
    val pushPreferenceLiveData: MutableLiveData<DataWrapper<PushNotificationInfoResponse>> = SingleLiveEvent()
    /**
     * Only onSubscribeSwitchClick posts here.
     */
    val patchApiResponseLiveData: MutableLiveData<DataWrapper<PushNotificationInfoResponse>> = SingleLiveEvent()
    val getPushOptChoiceLiveData: MutableLiveData<DataWrapper<PushNotificationInfoResponse>> = SingleLiveEvent()
    /**
     * Set together with isGetPushPrefInfo by getPushNotificationChoice; updateOptChoiceInfo and
     * updateOptChoiceInfoV2 clear both when they see it.
     */
    var isGetApiCallFromHome: Boolean = false

    /**
     * The switch value shown to the user, computed by updatePushStateFromLocalPreference as
     * "stored choice is opt-in AND system notifications enabled".
     */
    @get:Bindable
    var isPushSwitchState = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.pushSwitchState)
        }

    /**
     * Queries the system notification setting each time it is read, with no cached value.
     */
    @get:Bindable
    val isPushSwitch: Boolean
        get() = getNotificationStateFromManager()

    /**
     * Set when the user turns push on while system notifications are off and is sent to settings;
     * updatePushNotification checks it and clears it.
     */
    var isDeviceLevelSettingOpened = false

    /**
     * handlePreferencesList refills this list in place, which bypasses the setter, so it notifies
     * BR.ordersList itself.
     */
    @get:Bindable //ordersList
    var ordersList: MutableList<NewPreferences> = arrayListOf()
        set(value) {
            field = value
            notifyPropertyChanged(BR.ordersList)
        }

    /**
     * Besides binding, onSubscribeSwitchClick sends this list in its payload and
     * getOtherOfferPreference searches it.
     */
    @get:Bindable //offersList
    var offersList: MutableList<NewPreferences> = arrayListOf()
        set(value) {
            field = value
            notifyPropertyChanged(BR.offersList)
        }

    /**
     * Reset to false at the start of every handlePreferencesList; it becomes true only when the
     * PROMOTIONAL entry's first choice is "OPT_IN".
     */
    private val _isSubscribeSwitch = MutableLiveData<Boolean>()
    val isSubscribeSwitch: LiveData<Boolean> get() = _isSubscribeSwitch
    /**
     * Written only by onSubscribeSwitchChanged and read by onSubscribeSwitchClick; it is not
     * derived from _isSubscribeSwitch here.
     */
    var isSubscribeToCommunicationsOn = false
    /**
     * The PROMOTIONAL entry picked in handlePreferencesList. Its preferenceDefId is used in the
     * subscribe payload and in the extra opt-out entry of getPushNotificationInfoRequest(checked,
     * optChoice, preference).
     */
    var subscribeToCommunications = NewPreferences()
    /**
     * Only read here, by checkIfAllChannelsOfOffersAreOptOut, as the offers preference whose
     * channels are checked alongside the selected one.
     */
    var otherOfferPreference = NewPreferences()
    var modifiedChannel = ""
    /**
     * Many getters and default arguments below read this value (showPush, contactNumber, smsText,
     * preference type and def id defaults). Results depend on it being set before those members
     * are used.
     */
    @get:Bindable //selectedPreference
    var selectedPreference: NewPreferences? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.selectedPreference)
        }

    /**
     * ORDERS always shows push; any other subcategory, including no selection, shows it only when
     * the marketing push feature flag is on.
     */
    @get:Bindable //showPush
    val showPush: Boolean
        get() = selectedPreference?.subCategory == "ORDERS" || UtilFeatureFlagRetriever.isMarketingPushNotificationEnabled()

    @get:Bindable //showEmail
    val showEmail: Boolean
        get() = selectedPreference?.subCategory == "ORDERS"

    @get:Bindable //showPromotional
    val showPromotional: Boolean
        get() = selectedPreference?.subCategory == promotions

    /**
     * ORDERS formats userContactNumber into str_contact_no; any other subcategory formats
     * phoneNumber into str_primary_phone_number. A missing number is replaced by str_none, for
     * example "Contact no: None".
     */
    @get:Bindable //contactNumber
    val contactNumber: String
        get() {
            return if (selectedPreference?.subCategory == "ORDERS") {
                if (userPreferences.userContactNumber.isNotNullOrEmpty())
                    String.format(BannerUtils.getString(R.string.str_contact_no), userPreferences.userContactNumber)
                else
                    String.format(BannerUtils.getString(R.string.str_contact_no), BannerUtils.getString(R.string.str_none))
            } else {
                if (userPreferences.phoneNumber.isNotNullOrEmpty())
                    String.format(BannerUtils.getString(R.string.str_primary_phone_number), userPreferences.phoneNumber)
                else
                    String.format(BannerUtils.getString(R.string.str_primary_phone_number), BannerUtils.getString(R.string.str_none))
            }
        }

    /**
     * Picks one of four descriptions by subcategory (ORDERS or other) and by whether the matching
     * number is present. Every variant underlines the same clickable phrase, and tapping it sets
     * _isNavigateToPersonalInfo to true.
     */
    @get:Bindable //smsText
    val smsText: SpannableString
        get() {
            return if (selectedPreference?.subCategory == "ORDERS") {
                if (userPreferences.userContactNumber.isNotNullOrEmpty())
                    SpannableString.valueOf(BannerUtils.getString(R.string.str_sms_not_contact_number_desc)
                            .asClickableSpan(textToHighlight = BannerUtils.getString(R.string.str_sms_phone_number_desc_clickable_txt),
                                isUnderlined = true) {
                                //  Navigate to My AccountPersonalInfo Screen for change contact number
                                _isNavigateToPersonalInfo.value = true
                            },
                    )
                else
                    SpannableString.valueOf(BannerUtils.getString(R.string.str_sms_contact_number_desc)
                            .asClickableSpan(textToHighlight = BannerUtils.getString(R.string.str_sms_phone_number_desc_clickable_txt),
                                isUnderlined = true) {
                                //  Navigate to My AccountPersonalInfo Screen for add and change contact number
                                _isNavigateToPersonalInfo.value = true
                            }
                    )

            } else {
                if (userPreferences.phoneNumber.isNotNullOrEmpty())
                    SpannableString.valueOf(BannerUtils.getString(R.string.str_sms_not_primary_phone_number_desc)
                            .asClickableSpan(textToHighlight = BannerUtils.getString(R.string.str_sms_phone_number_desc_clickable_txt),
                                isUnderlined = true) {
                                //  Navigate to My AccountPersonalInfo Screen for change phone number
                                _isNavigateToPersonalInfo.value = true
                            }
                    )
                else
                    SpannableString.valueOf(BannerUtils.getString(R.string.str_sms_primary_phone_number_desc)
                            .asClickableSpan(textToHighlight = BannerUtils.getString(R.string.str_sms_phone_number_desc_clickable_txt),
                                isUnderlined = true) {
                                //  Navigate to My AccountPersonalInfo Screen change for phone number
                                _isNavigateToPersonalInfo.value = true
                            }
                    )
            }
        }

    /**
     * contactNumber is computed on read, so callers must trigger this after the stored numbers
     * change for the binding to re-read it.
     */
    fun updateContactNumber() {
        notifyPropertyChanged(BR.contactNumber)
    }

    /**
     * Same as updateContactNumber, for the smsText span.
     */
    fun updateSmsText() {
        notifyPropertyChanged(BR.smsText)
    }

    /**
     * The payload is built on the calling thread from isSubscribeToCommunicationsOn, the
     * PROMOTIONAL def id and offersList. The loading flag is set synchronously before the IO work
     * starts.
     */
    fun onSubscribeSwitchClick() {
        CommunicationPreferenceWrapper.getCommunicationRequestPayload(
            isSubscribeToCommunicationsOn,
            subscribeToCommunications.preferenceDefId,
            offersList
        ).let { communicationRequestPayload ->
            _isApiLoading.value = true
            // The repository call runs off the main thread, so both results below use postValue;
            // the third argument is false for this path.
            doInIo {
                val response = mCommunicationPrefRepository.updateOrGetPushNotificationInfo(
                    userPreferences.safeCustUuID.orEmpty(),
                    communicationRequestPayload,
                    false
                )
                _isApiLoading.postValue(false)
                patchApiResponseLiveData.postValue(response)
            }
        }
    }

    /**
     * Only records the new value; no request is sent until onSubscribeSwitchClick.
     */
    fun onSubscribeSwitchChanged(isChecked: Boolean) {
        isSubscribeToCommunicationsOn = isChecked
    }

    /**
     * Chains four clickable spans onto one legal string. Each span passes its own string resource
     * id as the dataModel to onClick(View, Any?), which maps that id to the page to open.
     */
    val legalTextUpdated: SpannableString
        get() {
            return SpannableString.valueOf(
                BannerUtils.getString(R.string.str_legal_text_updated_with_flag)
                    .asClickableSpan(
                        textToHighlight = BannerUtils.getString(R.string.terms_of_use_checkbox),
                        isUnderlined = true) {
                        onClick(
                            it,
                            R.string.terms_of_use_checkbox
                        )
                    }
                    .asClickableSpan(
                        textToHighlight = BannerUtils.getString(com.dornerel.andztp.R.string.privacy_policy),
                        isUnderlined = true,
                        onClick = {
                            onClick(
                                it,
                                com.dornerel.andztp.R.string.privacy_policy
                            )
                        }
                    ).asClickableSpan(
                        textToHighlight = BannerUtils.getString(R.string.notice_link),
                        isUnderlined = true,
                        onClick = {
                            onClick(
                                it,
                                R.string.notice_link
                            )
                        }
                    ).asClickableSpan(
                        textToHighlight = BannerUtils.getString(com.dornerel.andztp.R.string.loyalty_program_link),
                        isUnderlined = true,
                        onClick = {
                            onClick(
                                it,
                                com.dornerel.andztp.R.string.loyalty_program_link
                            )
                        })
            )
        }

    /**
     * promotions and offers are subCategory values matched against NewPreferences, PUSH is the
     * channel name put in requests, and PORT is the first argument of every
     * PushNotificationRequest built here.
     */
    companion object {
        const val PUSH = "PUSH"
        const val promotions = "PROMOTIONAL"
        const val PORT = "PORT"
        const val offers = "OFFERS"
    }

    /**
     * Wraps a single OptChoiceRequest for the given channel in UpdatedPreferences. For example,
     * ("OPT_IN", "OPT_OUT", "EMAIL") gives choice OPT_IN and oldChoice OPT_OUT on channel EMAIL
     * for preferences.preferenceDefId.
     */
    fun getUpdatePreferencePayload(
        preferences: NewPreferences,
        newOptStatus: String,
        odlOptStatus: String,
        emailChannel: String,
    ): UpdatedPreferences {

        val optChoiceRequest = OptChoiceRequest().apply {
            channel = emailChannel
            choice = newOptStatus
            oldChoice = odlOptStatus
        }
        return UpdatedPreferences(
            preferenceDefId = preferences.preferenceDefId,
            optChoices = arrayListOf(optChoiceRequest)
        )
    }

    /**
     * Runs the wrapper on an IO thread and hands it communicationPrefsLiveData, which is where the
     * result is delivered.
     */
    fun getCommunicationPreference() {
        doInIo {
            CommunicationPreferenceWrapper.getCommunicationPreferences(
                communicationPrefsLiveData
            )
        }
    }

    /**
     * Declared after the method that uses it, but property initializers run at construction, so it
     * exists before getCommunicationPreference can be called.
     */
    val communicationPrefsLiveData = MutableLiveData<PushNotificationInfoResponse>()

    /**
     * Returns null when the requested state already equals optChoice.choice, so no request is
     * sent. Otherwise it builds one entry with the new choice and the opposite as oldChoice. For
     * example, checked=false with a current opt_in choice gives choice opt_out and oldChoice
     * opt_in.
     */
    fun getPushNotificationInfoRequest(checked: Boolean, optChoice: OptChoices, preference: NewPreferences?): PushNotificationRequest? {
        val newChoiceStatus = getOptInStatus(checked)
        return if (newChoiceStatus != optChoice.choice) {
            val lstPreferences: ArrayList<PushNotificationPreferences> = arrayListOf()
            // This changes selectedPreference in place before the check below, so the channel just
            // switched off already counts as opted out there.
            selectedPreference?.optChoices?.first { it.channel == optChoice.channel }?.choice = newChoiceStatus
            val optChoices = NewOptChoices(optChoice.channel, newChoiceStatus, getOptInStatus(!checked))
            // When this turn-off leaves no opt-in channel in either offers preference, an opt-out
            // entry for the PROMOTIONAL preference is added first, followed by the channel's own
            // entry.
            if (!checked && checkIfAllChannelsOfOffersAreOptOut()) {
                lstPreferences.add(
                    PushNotificationPreferences(
                        preferenceDefId = subscribeToCommunications.preferenceDefId,
                        optChoices = arrayListOf(NewOptChoices(choice = getOptInStatus(false)))
                    )
                )
            }
            lstPreferences.add(PushNotificationPreferences(preferenceDefId = preference?.preferenceDefId, optChoices = arrayListOf(optChoices)))
            PushNotificationRequest(PORT, lstPreferences)
        } else {
            null
        }
    }

    /**
     * Both lists and the subscribe switch are reset first, so a null input leaves the lists empty
     * and the switch off. Entries with no optChoices are dropped, and each list is sorted by type.
     */
    fun handlePreferencesList(preferences: List<NewPreferences>?) {
        ordersList.clear()
        offersList.clear()
        _isSubscribeSwitch.value = false
        preferences?.run {
            // The first PROMOTIONAL entry becomes the subscribe preference, and its first opt
            // choice alone decides the subscribe switch.
            subscribeToCommunications = this.filter { it.subCategory == promotions }[0]
            if (subscribeToCommunications.optChoices[0].choice == "OPT_IN")
                _isSubscribeSwitch.value = true
            val ordersPreferences = this.filter { it.subCategory == "ORDERS" && it.optChoices.isNotEmpty() }.toMutableList()
            val offersPreferences = this.filter { it.subCategory == offers && it.optChoices.isNotEmpty() }.toMutableList()
            ordersPreferences.sortBy { it.type }
            offersPreferences.sortBy { it.type }
            ordersList.addAll(ordersPreferences)
            offersList.addAll(offersPreferences)
            notifyPropertyChanged(BR.ordersList)
            notifyPropertyChanged(BR.offersList)
        }
    }

    /**
     * Acts only when v.isPressed, so changes made through the isPushSwitchState binding send no
     * request. The selected def id is passed as the first argument, which the builder uses as
     * preferenceDefId.
     */
    fun onPushSwitchChanged(v: View, isChecked: Boolean) {
        // Check if context is null
        v.context?.apply {
            if (v.isPressed) {
                if (!isChecked) {
                    // Turning off always sends an opt-out with a progress indicator;
                    // isNotFromHome=true makes oldChoice the opposite state, opt_in.
                    updatePushNotificationInfo(getPushNotificationInfoRequest(selectedPreference?.preferenceDefId ?: "", false, true), true)
                } else {
                    // With system notifications off, turning on sends nothing. It records the
                    // intent through the initiate flag, opens the settings screen, and leaves
                    // updatePushNotification to finish the change.
                    if (!getNotificationStateFromManager()) {
                        // When device level setting is OFF, keep push state according to opt choice API, no need to make API call
                        updateInitiatePreference(turnOn = true)
                        Utils.openInAppNotificationSettings(v, this)
                        isDeviceLevelSettingOpened = true
                    } else {
                        // This flow is triggered when device level setting is ON so we can make API call acc. to toggle state
                        updatePushNotificationInfo(getPushNotificationInfoRequest(selectedPreference?.preferenceDefId ?: "", true, true), true)
                    }
                }
            }
        }
    }

    /**
     * The touch listener returns true only for ACTION_MOVE, consuming drags; taps fall through to
     * the switch's normal handling. Each call replaces the previous listener.
     */
    fun onPushSwitchClick(view: View) {
        // Consume move events so that dragging does not toggle the switch
        view.setOnTouchListener{ _, event->
            event.actionMasked == MotionEvent.ACTION_MOVE
        }
    }

    /**
     * If the settings screen was opened from the switch, an opt-in is sent when notifications are
     * now enabled. Otherwise the switch is restored from the stored choice and the initiate flag
     * is cleared. The flag is cleared in both cases.
     */
    fun updatePushNotification() {
        if (isDeviceLevelSettingOpened) {
            if (getNotificationStateFromManager()) {
                updatePushNotificationInfo(getPushNotificationInfoRequest(selectedPreference?.preferenceDefId ?: "", true, true), true)
            } else {
                updatePushStateFromLocalPreference()
                updateInitiatePreference()
            }
            isDeviceLevelSettingOpened = false
        } else {
            updatePushStateFromLocalPreference()
        }
    }

    /**
     * A known type sets only its own flag. Any other value, including "" when nothing is selected
     * and "all" from savePushNotificationInfo, sets all three flags.
     */
    private fun updateInitiatePreference(preferenceType: String = selectedPreference?.type ?: "", turnOn: Boolean = false) {
        when (preferenceType) {
            "FDBK_SRVY" -> userPreferences.initiateFeedbackSurveyPushOn = turnOn
            "OFRS_PRMNS" -> userPreferences.initiateOffersPromotionsPushOn = turnOn
            "ORDER_UPDATES" -> userPreferences.initiatePushOn = turnOn
            else -> {
                userPreferences.initiatePushOn = turnOn
                userPreferences.initiateOffersPromotionsPushOn = turnOn
                userPreferences.initiateFeedbackSurveyPushOn = turnOn
            }
        }
    }

    /**
     * The loading flag is posted around the call only when showProgress is true.
     * isNotFromPushToggle is passed straight through as the repository's third argument.
     */
    fun updatePushNotificationInfo(
        request: PushNotificationRequest, showProgress: Boolean = false,
        isNotFromPushToggle: Boolean = false,
    ) {
        doInIo {
            if (showProgress) _isApiLoading.postValue(true)
            val response = mCommunicationPrefRepository.updateOrGetPushNotificationInfo(
                userPreferences.safeCustUuID.orEmpty(),
                request,
                isNotFromPushToggle
            )
            if (showProgress) _isApiLoading.postValue(false)
            pushPreferenceLiveData.postValue(response)
        }
    }

    /**
     * Runs only on a fresh install, as reported by OneTimePreferences, and does nothing when there
     * is no app context. With the marketing flag on, every given preference gets the permission
     * state; otherwise a single fixed preference id is used.
     */
    fun updatePushNotificationInfo(isPermissionAllowed: Boolean, preferences: ArrayList<PushInfoPreferences>) {
        val oneTimePreferences: OneTimePreferences? = Settings.GetSingltone().appContext?.let { OneTimePreferences(it) }
        if (oneTimePreferences?.isFreshInstalled() == true) {
            val request = if (UtilFeatureFlagRetriever.isMarketingPushNotificationEnabled()) {
                getPushNotificationPatchRequestForAllPreferences(preferences, isPermissionAllowed)
            } else {
                getPushNotificationInfoRequest("ebf2fb90-a494-11eb-bcbc-0242ac130002", isPermissionAllowed)
            }
            // The fresh-install mark is cleared before the request is launched, so this runs at
            // most once even if the request then fails.
            oneTimePreferences.setFreshInstalled(false)
            doInIo {
                val customerId = userPreferences.safeCustUuID.orEmpty()
                val response = mCommunicationPrefRepository.updateOrGetPushNotificationInfo(customerId, request, false)
                if (response.status == DataWrapper.STATUS.SUCCESS) {
                    // singleOrNull means nothing is stored when the response has zero or several
                    // ORDER_UPDATES entries, or zero or several PUSH choices.
                    response.data.preferences?.singleOrNull { it.preferenceCode == "ORDER_UPDATES" }?.let {
                        val pushOptChoiceNewChannel = it.optChoices?.singleOrNull { optChoice -> optChoice.channel == "PUSH" }
                        pushOptChoiceNewChannel?.let { pushOptChoice ->
                            updatePushNotificationLocalPreference(
                                it.preferenceCode.orEmpty(),
                                pushOptChoice.choice
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The filter chooses which push choices to store. A reply not from the opt-choice screen
     * stores all three codes when the marketing flag is on; a reply from that screen stores only
     * the selected type. With the flag off, only ORDER_UPDATES is stored. Each preference is
     * stored only if it has exactly one PUSH choice.
     */
    fun savePushNotificationInfo(data: PushNotificationInfoResponse, isPatchAPIFromOptChoiceFragment: Boolean = false) {
        data.preferences?.filter {
            if(isPatchAPIFromOptChoiceFragment.not() && UtilFeatureFlagRetriever.isMarketingPushNotificationEnabled()){
                it.preferenceCode == "ORDER_UPDATES" || it.preferenceCode == "FDBK_SRVY" || it.preferenceCode == "OFRS_PRMNS"
            } else if (isPatchAPIFromOptChoiceFragment && UtilFeatureFlagRetriever.isMarketingPushNotificationEnabled()){
                it.preferenceCode == selectedPreference?.type
            } else {
                it.preferenceCode == "ORDER_UPDATES"
            }
        }?.let { results ->
            if (results.isNotEmpty()) {
                results.forEach {
                    val pushOptChoiceNewChannel = it.optChoices?.singleOrNull { optChoice -> optChoice.channel == "PUSH" }
                    pushOptChoiceNewChannel?.let { pushOptChoice ->
                        updatePushNotificationLocalPreference(
                            it.preferenceCode.orEmpty(),
                            pushOptChoice.choice
                        )
                    }
                }
            }
        }

        // After a read (isGetPushPrefInfo) or an opt-choice reply, the switch is rebuilt from the
        // values just stored, and the read flag is cleared.
        if(isGetPushPrefInfo || isPatchAPIFromOptChoiceFragment){
            isGetPushPrefInfo = false
            updatePushStateFromLocalPreference()
        }
        if(isGetPushPrefInfo.not()) {
            // If the user had started turning push on for the current type, every initiate flag is
            // reset now that the server state is known.
            if(isPushToggleInitiated()) {
                updateInitiatePreference(preferenceType = "all")
            }
        }
    }

    /**
     * The ORDER_UPDATES flag counts whatever the feature flag says; the offers and feedback flags
     * count only when marketing push is enabled. For example, initiateOffersPromotionsPushOn=true
     * with type "OFRS_PRMNS" and the flag off gives false.
     */
    private fun isPushToggleInitiated(preferenceType: String = selectedPreference?.type ?: "") =
        (userPreferences.initiatePushOn && preferenceType == "ORDER_UPDATES") ||
                (UtilFeatureFlagRetriever.isMarketingPushNotificationEnabled() &&
                        ((userPreferences.initiateOffersPromotionsPushOn && preferenceType == "OFRS_PRMNS")
                        || (userPreferences.initiateFeedbackSurveyPushOn && preferenceType == "FDBK_SRVY")))

    /**
     * Any other type stores nothing.
     */
    private fun updatePushNotificationLocalPreference(preferenceType: String, choice: String?) {
        when (preferenceType) {
            "FDBK_SRVY" -> userPreferences.pushPrefFeedbackSurveyInfo = choice
            "OFRS_PRMNS" -> userPreferences.pushPrefOffersPromotionsInfo = choice
            "ORDER_UPDATES" -> userPreferences.pushPrefNotificationInfo = choice
        }
    }

    /**
     * An unknown type or no stored choice gives false. The switch is on only if the stored choice
     * equals the opt_in string and system notifications are enabled.
     */
    fun updatePushStateFromLocalPreference(preferenceType: String = selectedPreference?.type ?: "") {
        val choice = when (preferenceType) {
            "FDBK_SRVY" -> userPreferences.pushPrefFeedbackSurveyInfo
            "OFRS_PRMNS" -> userPreferences.pushPrefOffersPromotionsInfo
            "ORDER_UPDATES" -> userPreferences.pushPrefNotificationInfo
            else -> null
        }
        isPushSwitchState = (choice?.let { getPushStateFromOptChoice(it) } ?: false) && getNotificationStateFromManager()
    }

    /**
     * Returns false when there is no application context; the inner return exits the whole
     * function with the system value.
     */
    fun getNotificationStateFromManager(): Boolean {
        val context: Context? = Settings.GetSingltone().appContext
        return context?.let { return NotificationManagerCompat.from(it).areNotificationsEnabled() } ?: false
    }

    /**
     * Exact string equality against the opt_in resource, the same string getOptInStatus(true)
     * produces.
     */
    private fun getPushStateFromOptChoice(optChoice: String): Boolean =
        optChoice == BannerUtils.getString(R.string.opt_in)

    /**
     * Handles ORDER_UPDATES only. It clears the home-read flags, then decides on at most one
     * patch, sent without a progress indicator.
     */
    fun updateOptChoiceInfo(data: PushNotificationInfoResponse, isAppUpgraded: Boolean? = false) {
        if(isGetApiCallFromHome) {
            isGetApiCallFromHome = false
            isGetPushPrefInfo = false
        }

        // first is the PUSH choice ("" when missing), and second is the preference def id used for
        // the patch.
        val pushOptChoice: Pair<String, String> = getPushOptChoice(data)
        // For example, server opt_in with notifications now disabled falls to the second branch
        // and sends opt_out. Server opt_out with notifications enabled and initiatePushOn set
        // sends opt_in. Anything else sends nothing.
        val request: PushNotificationRequest? = if (isPushNotificationPatchCallRequiredForAppUpgrade(pushOptChoice.first, isAppUpgraded)) {
            // This is triggered when user is AppUpgraded and contact Preference api returns "OPT_CHOICE" as null for "PUSH" channel
             getPushNotificationInfoRequest(pushOptChoice.second, getNotificationStateFromManager(), true)
        } else if (pushOptChoice.first == BannerUtils.getString(R.string.opt_in) && !getNotificationStateFromManager()) {
            // This is triggered when device level setting is OFF so we need to call patch api with opt out as per device level setting state
            getPushNotificationInfoRequest(pushOptChoice.second, false, true)
        } else if (pushOptChoice.first == BannerUtils.getString(R.string.opt_out) &&
            getNotificationStateFromManager() && userPreferences.initiatePushOn) {
            /* This flow is triggered only when device level setting toggle is enabled, local preference of initiatePushOn is true
            which means user toggled push notification once either from WhatsNew dialog or from communication preference screen */
            getPushNotificationInfoRequest(pushOptChoice.second, true, true)
        } else {
            null
        }
        if (request != null) updatePushNotificationInfo(request)
    }

    /**
     * Only an explicit true counts as upgraded; null behaves like false.
     */
    private fun isPushNotificationPatchCallRequiredForAppUpgrade(
        pushOptChoice: String?,
        isAppUpgraded: Boolean? = false
    ) = pushOptChoice.isNullOrEmpty() && isAppUpgraded == true

    /**
     * Same decision as in updateOptChoiceInfo, returned as the state to send: true or false, or
     * null for no patch. The "initiated" test is per preferenceType rather than ORDER_UPDATES
     * only.
     */
    private fun checkIfPatchCallRequired(
        pushOptChoice: String?,
        isAppUpgraded: Boolean? = false,
        preferenceType: String
    ): Boolean? {
        return if (isPushNotificationPatchCallRequiredForAppUpgrade(pushOptChoice, isAppUpgraded)) {
            // This is triggered when user is AppUpgraded and contact Preference api returns "OPT_CHOICE" as null for "PUSH" channel
            getNotificationStateFromManager()
        } else if (pushOptChoice == BannerUtils.getString(R.string.opt_in) && !getNotificationStateFromManager()) {
            // This is triggered when device level setting is OFF so we need to call patch api with opt out as per device level setting state
            false
        } else if (pushOptChoice == BannerUtils.getString(R.string.opt_out) &&
            getNotificationStateFromManager() && isPushToggleInitiated(preferenceType)) {
            /* This flow is triggered only when device level setting toggle is enabled, local preference of initiatePushOn is true
            which means user toggled push notification once either from WhatsNew dialog or from communication preference screen */
            true
        } else {
            null
        }
    }

    /**
     * Gives ("", "") when there is no single ORDER_UPDATES entry, and ("", defId) when that entry
     * lacks a single PUSH choice.
     */
    fun getPushOptChoice(data: PushNotificationInfoResponse): Pair<String, String> {
        // Current preference Type hardcoded for push notifications is "ORDER_UPDATES"
        data.preferences?.singleOrNull { it.preferenceCode == "ORDER_UPDATES" }?.let {
            val pushOptChoice = it.optChoices?.singleOrNull { optChoice -> optChoice.channel == "PUSH" }
            if (pushOptChoice != null) {
                return Pair(pushOptChoice.choice.orEmpty(), it.preferenceDefId.orEmpty())
            } else {
                return Pair("", it.preferenceDefId.orEmpty())
            }
        }
        return Pair("", "")
    }

    /**
     * Checks the three push preference codes and batches every needed change into one request;
     * when no change is needed, no call is made.
     */
    fun updateOptChoiceInfoV2(preferences: ArrayList<PushInfoPreferences>, isAppUpgraded: Boolean? = false) {
        if(isGetApiCallFromHome) {
            isGetApiCallFromHome = false
            isGetPushPrefInfo = false
        }
        val pushNotificationFilteredPreferenceList = arrayListOf<PushNotificationPreferences>()
        preferences.filter {
            it.preferenceCode == "ORDER_UPDATES" || it.preferenceCode == "FDBK_SRVY" || it.preferenceCode == "OFRS_PRMNS"
        }.forEach { results ->
            var pushOptChoiceObj = results.optChoices?.singleOrNull { optChoice -> optChoice.channel == "PUSH" }
            // A missing PUSH choice is treated as opt_out only when isAppUpgraded is exactly
            // false. For example, with notifications enabled and the offers flag initiated under
            // the marketing flag, OFRS_PRMNS without a PUSH choice yields an opt_in entry.
            if (pushOptChoiceObj == null && isAppUpgraded == false) {
                pushOptChoiceObj = PushInfoOptChoices(choice = BannerUtils.getString(R.string.opt_out), channel = "PUSH")
            }
            val pushState: Boolean? = checkIfPatchCallRequired(pushOptChoiceObj?.choice, isAppUpgraded, results.preferenceCode.orEmpty())
            pushState?.let {
                pushNotificationFilteredPreferenceList.add(getPushNotificationInfoRequestV2(preferenceDefId = results.preferenceDefId.orEmpty(), isPermissionAllowed = pushState, isNotFromHome = true))
            }
        }
        val pushNotificationInfoRequest: PushNotificationRequest? = if(pushNotificationFilteredPreferenceList.isNotEmpty()){
            PushNotificationRequest(PORT, pushNotificationFilteredPreferenceList)
        }else { null }
        if (pushNotificationInfoRequest != null) {
            updatePushNotificationInfo(pushNotificationInfoRequest)
        }
    }

    /**
     * Sends a request with an empty preference id and choice and oldChoice both opt_out. The two
     * flags make the reply handlers treat it as a read.
     */
    fun getPushNotificationChoice(getApiCall: Boolean = false) {
        isGetPushPrefInfo = getApiCall
        isGetApiCallFromHome = getApiCall
        updatePushNotificationInfo(getPushNotificationInfoRequest(isPermissionAllowed = false))
    }

    /**
     * preferenceType is placed in preferenceDefId. When isNotFromHome is false, oldChoice is
     * always opt_out: (id, true) gives opt_in/opt_out and (id, false) gives opt_out/opt_out. When
     * it is true, oldChoice is the opposite of the new choice.
     */
    fun getPushNotificationInfoRequest(
        preferenceType: String = "",
        isPermissionAllowed: Boolean, isNotFromHome: Boolean = false,
    ): PushNotificationRequest {
        val newChoiceStatus = getOptInStatus(isPermissionAllowed)
        val oldChoiceChoiceStatus = getOptInStatus(!isPermissionAllowed)
        val lstPreferences: ArrayList<PushNotificationPreferences> = arrayListOf()
        val optChoices = NewOptChoices().apply {
            channel = PUSH
            choice = newChoiceStatus
            oldChoice = if(isNotFromHome.not()) BannerUtils.getString(R.string.opt_out) else oldChoiceChoiceStatus
        }
        lstPreferences.add(PushNotificationPreferences(preferenceDefId = preferenceType, optChoices = arrayListOf(optChoices)))
        return PushNotificationRequest(PORT, lstPreferences)
    }

    /**
     * Builds one entry per input preference, all with the same new choice and oldChoice opt_out,
     * in one request.
     */
    fun getPushNotificationPatchRequestForAllPreferences(convertToPushInfoPreferenceList: ArrayList<PushInfoPreferences>, isPermissionAllowed: Boolean): PushNotificationRequest {
        val listOfPreferences: ArrayList<PushNotificationPreferences> = arrayListOf()
        convertToPushInfoPreferenceList.forEach {
            listOfPreferences.add(getPushNotificationInfoRequestV2(preferenceDefId = it.preferenceDefId.orEmpty(), isPermissionAllowed = isPermissionAllowed))
        }
        return PushNotificationRequest(PORT, listOfPreferences)
    }

    /**
     * Returns only the entry, so callers can combine several into one request; the oldChoice rule
     * matches getPushNotificationInfoRequest.
     */
    private fun getPushNotificationInfoRequestV2(
        preferenceDefId: String = selectedPreference?.preferenceDefId ?: "",
        isPermissionAllowed: Boolean,
        isNotFromHome: Boolean = false
    ): PushNotificationPreferences {
        val newChoiceStatus = getOptInStatus(isPermissionAllowed)
        val oldChoiceChoiceStatus = getOptInStatus(!isPermissionAllowed)
        val optChoices = NewOptChoices().apply {
            channel = PUSH
            choice = newChoiceStatus
            oldChoice = if(isNotFromHome.not()) BannerUtils.getString(R.string.opt_out) else oldChoiceChoiceStatus
        }
        return PushNotificationPreferences(preferenceDefId = preferenceDefId, optChoices = arrayListOf(optChoices))
    }

    /**
     * Every opt-in or opt-out comparison and request value in this class comes from these two
     * resource strings.
     */
    fun getOptInStatus(checked: Boolean): String = when (checked) {
        true -> BannerUtils.getString(R.string.opt_in)
        false -> BannerUtils.getString(R.string.opt_out)
    }

    /**
     * Non-Int models are ignored, and an Int other than the four legal-text ids throws. The same
     * id supplies both the page to load and its title.
     */
    override fun onClick(view: View, dataModel: Any?) {
        (dataModel as? Int)?.run {

            val url = when (this) {
                com.dornerel.andztp.R.string.loyalty_program_link -> BannerUtils.getString(com.dornerel.andztp.R.string.url_loyalty_program_disclosure)
                R.string.notice_link -> BannerUtils.getString(R.string.com_pref_financial_incentive_with_flag)
                com.dornerel.andztp.R.string.privacy_policy -> BannerUtils.getString(R.string.com_pref_privacy_policy)
                R.string.terms_of_use_checkbox -> BannerUtils.getString(R.string.com_pref_terms_use)
                else -> throw IllegalArgumentException("view id: ${view.id} with Model: $this is not handled!")
            }
            // this@run is the string resource id itself, so the link's text becomes the webview
            // title.
            screenNavigationLiveData.value = ScreenNavigation(R.id.umaWebview, Bundle().apply {
                putParcelable(
                    "url",
                    WebviewData(url, BannerUtils.getString(this@run), com.obrelia.sdk.R.color.white)
                )
            })
        }
    }

    /**
     * A null selection gives false. Otherwise it is true only when neither the selected preference
     * nor otherOfferPreference has any opt_in channel.
     */
    fun checkIfAllChannelsOfOffersAreOptOut(): Boolean {
        val selectedPrefItem = selectedPreference?.optChoices?.filter { it.choice == getOptInStatus(true) }
        val otherPrefItem = otherOfferPreference.optChoices.filter { it.choice == getOptInStatus(true) }
        return selectedPrefItem != null && selectedPrefItem.isEmpty() && otherPrefItem.isEmpty()
    }

    /**
     * Sends a read only for ORDERS, or for OFFERS when marketing push is enabled. It sets
     * isGetPushPrefInfo so that savePushNotificationInfo refreshes the switch from the reply.
     */
    fun getPushInfo() {
        selectedPreference?.let { prefs ->
            if (prefs.subCategory == "ORDERS" || (UtilFeatureFlagRetriever.isMarketingPushNotificationEnabled() && prefs.subCategory == offers)) {
                isGetPushPrefInfo = true
                updatePushNotificationInfo(getPushNotificationInfoRequest(isPermissionAllowed = false), true)
            }
        }
    }

    /**
     * Returns the first offers entry that is not equal to the given one, using the class's equals.
     */
    fun getOtherOfferPreference(preferences: NewPreferences): NewPreferences {
        return offersList.filter { ni -> ni != preferences }[0]
    }

    /**
     * The list-item click overload from OnClick does nothing here.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
    }

    /**
     * Builds this ViewModel with the given repository and preferences whatever modelClass is
     * requested.
     */
    class Factory(
        private val communicationPrefRepository: CommunicationPrefRepository,
        private val userPreferences: UserPreferences
    ) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T = NewCommunicationPreferencesViewModel(
            communicationPrefRepository,
            userPreferences
        ) as T
    }

    /**
     * Result of an opt-in change, which the preferences screen observes; the changes of this screen
     * answer through patchApiResponseLiveData, so nothing posts to it yet.
     */
    val optInChangeLiveData: MutableLiveData<DataWrapper<Any?>> = MutableLiveData()
}
