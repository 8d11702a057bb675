/*
 * Backs the progressive-profiling rewards screen, where a user opts in to marketing by email or by
 * phone. Bindable getters choose screen text from resources using isEmailProgressiveProfile, the
 * points-allocation feature flag and two flags shared through the fragment's companion.
 * getNewCommunicationPreferences fetches preferences into communicationPrefsLiveData.
 * handlePreferencesList must then run on that list, because getUpdateRequestObj builds its request
 * from the def id and the two OFFERS preferences it caches. getUpdateRequestObj also writes the
 * new choice back into those cached preferences, so later calls and
 * checkIfAllChannelsOfOffersAreOptOut see earlier toggles.
 */
package com.gg.uma.feature.progressiveprofiling.viewmodel

import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.communicationpref.repository.CommunicationPrefRepository
import com.gg.uma.feature.communicationpref.request.NewOptChoices
import com.gg.uma.feature.communicationpref.request.PushNotificationPreferences
import com.gg.uma.feature.communicationpref.request.PushNotificationRequest
import com.gg.uma.feature.communicationpref.response.NewPreferences
import com.gg.uma.feature.communicationpref.response.PushNotificationInfoResponse
import com.gg.uma.feature.communicationpref.utils.CommunicationPreferenceWrapper
import com.gg.uma.feature.progressiveprofiling.ui.ProgressiveProfilingBaseFragment.Companion.isEmailVerificationFlow
import com.gg.uma.feature.progressiveprofiling.ui.ProgressiveProfilingBaseFragment.Companion.launchPointsAllocationBottomSheet
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.doInIo

class PPEmailRewardsViewModel(
    private val mCommunicationPrefRepository: CommunicationPrefRepository,
    private val userPreferences: UserPreferences,
    ) : BaseViewModel() {
    val linkedEmail = ObservableField<String>()
    val loggedPhoneNumber = ObservableField<String>()
    /**
     * Cached by handlePreferencesList as the OFFERS entry named "Offers & Promotions";
     * getUpdateRequestObj overwrites choices inside it.
     */
    var selectedPreference: NewPreferences? = null
    /**
     * The first OFFERS entry that differs from selectedPreference; its email channel is included
     * only in the email flow.
     */
    var otherOfferPreference: NewPreferences? = null
    val communicationPrefsLiveData = MutableLiveData<PushNotificationInfoResponse>()
    var isEmailProgressiveProfile = ObservableField(false)
    var contentDescForMarketCommunicationCheckboxDescTxt = ObservableField("")
    /**
     * Def id of the first PROMOTIONAL preference; it stays empty if the list has none and is sent
     * as the master-switch entry of every request.
     */
    var globalPreferencesDefId: String = ""
    var isAccountOptimizationSignUpFlow = ObservableField(false)

    @Bindable
    fun getMarketCommunicationCheckboxTitle(): String? {
        // Points-allocation wording takes priority over the email/SMS split and then depends only
        // on the shared email-verification flag, not on isEmailProgressiveProfile.
        return if (UtilFeatureFlagRetriever.isPointsAllocationPhase2Enabled() && launchPointsAllocationBottomSheet) {
            if (isEmailVerificationFlow) {
                BannerUtils.getString(R.string.elevated_user_email_checkbox_message)
            } else {
                BannerUtils.getString(R.string.elevated_user_phone_checkbox_message)
            }
        } else if (isEmailProgressiveProfile.get() == true) {
            BannerUtils.getString(R.string.pp_email_market_communication_checkbox_title)
        } else {
            BannerUtils.getString(R.string.pp_sms_market_communication_checkbox_title)
        }
    }

    @Bindable
    fun getMarketCommunicationCheckboxDesc(): String? {
        return if (showPointsAllocationText) {
            BannerUtils.getString(R.string.elevated_user_email_sub_consent)
        } else if (isEmailProgressiveProfile.get() == true) {
            BannerUtils.getString(R.string.pp_email_market_communication_checkbox_content)
        } else {
            BannerUtils.getString(R.string.pp_sms_market_communication_checkbox_content)
        }
    }

    @Bindable
    fun getMarketCommunicationCheckboxSubText(): String? {
        return if (isEmailProgressiveProfile.get() == true) {
            BannerUtils.getString(R.string.pp_email_market_communication_checkbox_sub_description)
        } else {
            BannerUtils.getString(R.string.pp_sms_market_communication_checkbox_sub_description)
        }
    }

    @Bindable
    fun getProgressiveDescriptionText(): String? {
        return if (isEmailProgressiveProfile.get() == true) {
            String.format(
                BannerUtils.getString(
                    R.string.email_rewards_txt, BannerUtils.getString(R.string.email_header)
                )
            )
        } else {
            String.format(
                BannerUtils.getString(
                    R.string.email_rewards_txt, BannerUtils.getString(R.string.number_header)
                )
            )
        }
    }

    @Bindable
    fun getSignUpFlowDescText(): String? {
        return if (isEmailProgressiveProfile.get() == true) {
            String.format(
                BannerUtils.getString(
                    R.string.sign_up_desc_text,
                    BannerUtils.getString(R.string.email_header)
                )
            )
        } else {
            String.format(
                BannerUtils.getString(
                    R.string.sign_up_desc_text,
                    BannerUtils.getString(R.string.sign_up_number)
                )
            )
        }
    }

    /**
     * The same condition as the title getter uses, shared by the description, subtitle,
     * save-button and content-description logic.
     */
    @get:Bindable
    val showPointsAllocationText: Boolean
        get() = UtilFeatureFlagRetriever.isPointsAllocationPhase2Enabled() && launchPointsAllocationBottomSheet

    @Bindable
    fun isMobilePointsAllocationFlow(): Boolean{
        // Compares with false rather than negating, so a null isEmailProgressiveProfile yields
        // false here.
        return  showPointsAllocationText && isEmailProgressiveProfile.get()==false
    }

    @get:Bindable
    val setClubInfoChanges: Boolean
        get() = true

    /**
     * Returns an empty string when points allocation is off, so the subtitle binds to nothing.
     */
    @Bindable
    fun getPointsAllocationSubTitle(): String? {
        return if (showPointsAllocationText) {
            if (isEmailVerificationFlow) {
                BannerUtils.getString(R.string.pp_rewards_points_email_subtitle)
            } else {
                BannerUtils.getString(R.string.pp_rewards_points_mobile_subtitle)
            }
        } else {
            ""
        }
    }

    @Bindable
    fun getSaveButtonText(): String? {
        // Priority is points allocation first, then the account-optimization sign-up flow, and
        // otherwise the close label.
        return if (showPointsAllocationText)
            BannerUtils.getString(com.dornerel.andztp.R.string.save)
        else if (isAccountOptimizationSignUpFlow.get() == true)
            BannerUtils.getString(R.string.save_and_continue)
        else BannerUtils.getString(R.string.push_error_close)
    }

    fun getNewCommunicationPreferences() {
        // Runs on an IO thread; the result arrives later through communicationPrefsLiveData rather
        // than as a return value.
        doInIo {
            CommunicationPreferenceWrapper.getCommunicationPreferences(
                communicationPrefsLiveData
            )
        }
    }

    /**
     * Function used to set the key valus required for the communication preferences update call
     */
    fun handlePreferencesList(preferences: List<NewPreferences>) {
        // An empty list changes nothing, so values cached by an earlier call remain.
        if (preferences.isNotEmpty()) {
            preferences.filter { it.subCategory == "PROMOTIONAL" }.also {
                if (it.isNotEmpty()) {
                    // Only the first PROMOTIONAL match is used, and a null def id becomes an empty
                    // string.
                    globalPreferencesDefId = it[0].preferenceDefId ?: ""
                }
            }
            preferences.filter { it.subCategory == "OFFERS" }.filter {
                // The display name is compared ignoring case.
                it.displayName.equals(
                    "Offers & Promotions",
                    true
                )
            }.also {
                if (it.isNotEmpty()) {
                    selectedPreference = it[0]
                }
            }
            preferences.filter { it.subCategory == "OFFERS" }.filter {
                // Because selectedPreference was just assigned, this picks a different OFFERS
                // entry. If no named match was found, any earlier or null value is excluded
                // instead.
                it != selectedPreference
            }.also {
                if (it.isNotEmpty()) {
                    otherOfferPreference = it[0]
                }
            }
        }
    }

    /*
    This function used to set opt in/out value based on checkbox status in Email Rewards screen
     */
    fun getOptInStatus(checked: Boolean): String {
        // Returns the localized opt-in or opt-out resource string. The same strings are compared
        // against server choices in checkIfAllChannelsOfOffersAreOptOut.
        return if (checked)
            BannerUtils.getString(R.string.opt_in)
        else
            BannerUtils.getString(R.string.opt_out)
    }

    /*This function used to form request object for opt in/out choice
     */
    fun getUpdateRequestObj(checked: Boolean): PushNotificationRequest? {
        val choiceText = getOptInStatus(checked)
        // Keeps only the email channels in the email flow and only non-email channels otherwise.
        val selectedPreferenceOptChoices =
            selectedPreference?.optChoices?.filter { chanel ->
                if (isEmailProgressiveProfile.get() == true)
                    chanel.channel.equals("email", true)
                else
                    !chanel.channel.equals("email", true)
            }?.toMutableList()

        // For example, with selected [email: out, sms: in] and other [email: out], the email flow
        // gives [selected email, other email]. Phone flows never add the other preference.
        if (isEmailProgressiveProfile.get() == true) {
            otherOfferPreference?.optChoices?.filter {  choice ->
                choice.channel.equals("email", true) }
                ?.also {
                    if (it.isNotEmpty() && !selectedPreferenceOptChoices.isNullOrEmpty())
                        selectedPreferenceOptChoices.add(it.first())
                }
        }

        // The copies are taken before the cached choices are overwritten below, so each oldChoice
        // in the request still holds the prior value.
        val optChoices =
            selectedPreferenceOptChoices?.map {
                it.copy()
            }

        // Returns null when nothing is cached or no channel matches the current flow.
        if (optChoices.isNullOrEmpty()) return null

        val optChoiceArray = ArrayList<PushNotificationPreferences>()

        // Writes the new choice into the cached preference so that the master-switch check below
        // sees the toggle just made.
        selectedPreference?.optChoices?.first {
            it.channel ==  optChoices.firstOrNull()?.channel
        }?.choice = choiceText

        if (isEmailProgressiveProfile.get() == true) {
            otherOfferPreference?.optChoices?.first { choice ->
                choice.channel == optChoices.firstOrNull()?.channel
            }?.choice = choiceText
        }
        // Checking always opts the master switch in. Unchecking opts it out only if no channel of
        // either offer preference is still opted in, e.g. [email: out, sms: out] gives false.
        val masterSwitchStatus = if (checked == true) true else {
            if (checkIfAllChannelsOfOffersAreOptOut()) false else true
        }

        // The request order is the global master switch, then the selected preference's channel,
        // then the other preference's channel when present.
        optChoiceArray.add(
            PushNotificationPreferences(
                globalPreferencesDefId,
                arrayListOf(NewOptChoices(choice = getOptInStatus(masterSwitchStatus)))
            )
        )

        optChoiceArray.add(
            PushNotificationPreferences(
                selectedPreference?.preferenceDefId,
                arrayListOf(
                    NewOptChoices(
                        optChoices.firstOrNull()?.channel,
                        choice = choiceText,
                        oldChoice = optChoices.firstOrNull()?.choice
                    )
                )
            )
        )
            // A second copied choice exists only in the email flow when the other preference had
            // an email channel; in the phone flow extra non-email channels are not sent.
            optChoices.getOrNull(1)?.let {
                if(isEmailProgressiveProfile.get() == true && optChoices.isNotEmpty())
                    otherOfferPreference?.let { otherOfferPreferences ->
                        optChoiceArray.add(
                            PushNotificationPreferences(
                                otherOfferPreferences.preferenceDefId,
                                arrayListOf(
                                    NewOptChoices(
                                        it.channel,
                                        choice = choiceText,
                                        oldChoice = it.choice
                                    )
                                )
                            )
                        )
                    }
            }

        return PushNotificationRequest("PORT", preferences = optChoiceArray)
    }

    /*
    This function used to check the state of other channel for a perticular offer preference
    For example : For OFFER if both  is opt out then - in that case we need to turn parent offer(master switch) to opt out as well
     */
    fun checkIfAllChannelsOfOffersAreOptOut(): Boolean {
        // Reads the cached objects, which getUpdateRequestObj may already have updated in the same
        // call.
        val selectedPrefStatus =
            selectedPreference?.optChoices?.filter { it ->
                it.choice == getOptInStatus(true)
            }
        val otherOfferPrefStatus =
            otherOfferPreference?.optChoices?.filter { it ->
                it.choice == getOptInStatus(true)
            }
        // Also true when either preference is null or has no opt choices.
        return (selectedPrefStatus.isNullOrEmpty() && otherOfferPrefStatus.isNullOrEmpty())
    }

    /*
    This function used to call opt in/out update response
     */
    fun updateOptInChoice(request: PushNotificationRequest) {
        // Passes a new MutableLiveData that this view model keeps no reference to, so the update's
        // outcome is not exposed here.
        doInIo {
            CommunicationPreferenceWrapper.updateCommunicationPreferences(
                request,
                MutableLiveData()
            )
        }
    }

    /**
     * Sets the accessibility description for the collapsed state, filling the template with the
     * current state word and the action word.
     */
    fun setContentDescForCollapsedLearnMore() {
        if (showPointsAllocationText) {
            contentDescForMarketCommunicationCheckboxDescTxt.set(
                BannerUtils.getString(
                    R.string.elevated_user_email_sub_consent
                )
            )
        } else if (isEmailProgressiveProfile.get() == true) {
            contentDescForMarketCommunicationCheckboxDescTxt.set(
                BannerUtils.getString(
                    R.string.pp_email_market_communication_checkbox_content_desc,
                    BannerUtils.getString(R.string.collapsed),
                    BannerUtils.getString(com.dornerel.andztp.R.string.expand)
                )
            )
        } else {
            contentDescForMarketCommunicationCheckboxDescTxt.set(
                BannerUtils.getString(
                    R.string.pp_sms_market_communication_checkbox_content_desc,
                    BannerUtils.getString(R.string.collapsed),
                    BannerUtils.getString(com.dornerel.andztp.R.string.expand)
                )
            )
        }
    }

    /**
     * Mirrors the collapsed version with the expanded state and collapse action; in points
     * allocation both states share the sub-consent text.
     */
    fun setContentDescForExpandedLearnMore() {
        if (showPointsAllocationText) {
            contentDescForMarketCommunicationCheckboxDescTxt.set(
                BannerUtils.getString(
                    R.string.elevated_user_email_sub_consent
                )
            )
        } else if (isEmailProgressiveProfile.get() == true) {
            contentDescForMarketCommunicationCheckboxDescTxt.set(
                BannerUtils.getString(
                    R.string.pp_email_market_communication_checkbox_content_desc,
                    BannerUtils.getString(R.string.expanded),
                    BannerUtils.getString(R.string.collapse)
                )
            )
        } else {
            contentDescForMarketCommunicationCheckboxDescTxt.set(
                BannerUtils.getString(
                    R.string.pp_sms_market_communication_checkbox_content_desc,
                    BannerUtils.getString(R.string.expanded),
                    BannerUtils.getString(R.string.collapse)
                )
            )
        }
    }

    class Factory(
        private val communicationPrefRepository: CommunicationPrefRepository,
        private var userPreferences: UserPreferences
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * Ignores modelClass and casts unchecked, so it only works when PPEmailRewardsViewModel is
         * requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PPEmailRewardsViewModel(
                communicationPrefRepository,
                userPreferences
            ) as T
        }
    }
}
